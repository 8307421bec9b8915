// Stand-in for the Tongdun risk SDK cn.tongdun.mobrisk.TDRiskCallback: receives the black box.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
