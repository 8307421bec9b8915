/*
 * Holds a named ad slot with a manager reference and a rate, and exposes four string keys that the
 * static initializer fills once when the class loads.
 */
package unnamed;

public class AdSlotHolder {
    /**
     * Set once in the constructor; the other instance fields stay mutable and start as null and
     * 0.0.
     */
    public final String slotName;
    public AbstractAdManager extraInfo;
    public double rate;
    public static final String keyApp;
    public static final String keyUser;
    public static final String keyCount;
    public static final String keyLast;

    public AdSlotHolder(String slotName) {
        this.slotName = slotName;
    }

    static {
        keyApp = IiIIii.iIiil1(new byte[]{},
                new byte[]{});
        keyUser = IiIIii.iIiil1(new byte[]{},
                new byte[]{});
        keyCount = IiIIii.iIiil1(new byte[]{},
                new byte[]{});
        keyLast = IiIIii.iIiil1(new byte[]{},
                new byte[]{});
    }
}
