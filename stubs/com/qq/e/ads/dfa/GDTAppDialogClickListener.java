// Stand-in for Tencent GDT (YLH) SDK com.qq.e.ads.dfa.GDTAppDialogClickListener: the open/install dialog's button callback.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
