/*
 * Ad event carrying a code and label, holding nothing beyond what DebugItem stores.
 */
package unnamed;

/**
 * 广告事件：事件码与说明
 */
public class AdEvent extends DebugItem {

    public AdEvent() {
        super();
    }

    public AdEvent(int code, String label) {
        super(code, label);
    }
}
