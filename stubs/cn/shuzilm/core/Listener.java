// Stand-in for the Shuzilm device-id SDK cn.shuzilm.core.Listener: receives an id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
