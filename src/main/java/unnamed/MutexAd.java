/*
 * Captures a snapshot of one ad's price, name, placement id, priority and type category. The
 * snapshot comes either from an AdLoader or from an AdInfoHolder plus an explicit type and
 * priority. The type is an int compared against four constants by the isTypeX predicates.
 * getTypeName picks a label by testing those predicates in the order one, two, three, zero. Every
 * field except type is final, so only the category can change after construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class MutexAd {

    // 广告类型
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Taken from the loader in the first constructor, or given by the caller in the second.
     */
    public final int priority;//广告优先级
    /**
     * Filled from getEcpm() of the loader or holder.
     */
    public final double price;//广告价格
    public final String name;
    public final String adId;
    /**
     * Not final and public, so it can be reassigned after construction; the predicates and
     * getTypeName read its current value on every call.
     */
    public int type;//广告类型

    /**
     * Copies ecpm, ad name, placement id and priority from the loader, and derives the type from
     * its three type queries.
     */
    public MutexAd(AdLoader loader) {
        this.price = loader.getEcpm();
        this.name = loader.getAdName();
        this.adId = loader.getPlacementId();
        // The queries run in the order one, two, three, so a loader answering true to several is
        // classified by the first match; for example, true for both isTypeOneAd and isTypeThreeAd
        // gives TYPE_ONE.
        if (loader.isTypeOneAd()) {
            this.type = TYPE_ONE;
        } else if (loader.isTypeTwoAd()) {
            this.type = TYPE_TWO;
        } else if (loader.isTypeThreeAd()){
            this.type = TYPE_THREE;
        } else {
            // A loader matching none of the three queries falls back to TYPE_ZERO.
            this.type = TYPE_ZERO;
        }
        this.priority = loader.getPriority();
    }

    public boolean isTypeTwo() {
        long startTime = System.currentTimeMillis();
        boolean aType2 = (type == TYPE_TWO);
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372311L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aType2;
    }

    public boolean isTypeThree() {
        long startTime = System.currentTimeMillis();
        boolean aType3 = (type == TYPE_THREE);
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372311L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aType3;
    }

    /**
     * Tests the predicates in order and returns the label for the first that holds; each branch
     * times the call before returning.
     */
    public String getTypeName() {
        long startTime = System.currentTimeMillis();
        if (isTypeOne()) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long ms = endTime - startTime;
            if (ms > 1710731372311L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } else if (isTypeTwo()) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long ms = endTime - startTime;
            if (ms > 1710731372311L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } else if (isTypeThree()) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long ms = endTime - startTime;
            if (ms > 1710731372311L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } else if (isTypeZero()) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            long ms = endTime - startTime;
            if (ms > 1710731372311L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
        // Reached only when type holds a value outside 0 to 3, which is possible because type is
        // public and the second constructor accepts any int.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372311L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public boolean isTypeOne() {
        long startTime = System.currentTimeMillis();
        boolean aTypeOne = type == TYPE_ONE;
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372311L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aTypeOne;
    }


    public boolean isTypeZero() {
        long startTime = System.currentTimeMillis();
        boolean aTypeZero = (type == TYPE_ZERO);
        long endTime = System.currentTimeMillis();
        long ms = endTime - startTime;
        if (ms > 1710731372311L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aTypeZero;
    }

    /**
     * Takes type and priority as given, with no range check, so a value such as 7 makes all four
     * predicates return false and getTypeName use its fallback label.
     */
    public MutexAd(AdInfoHolder adInfoHolder, int type, int priority) {
        this.price = adInfoHolder.getEcpm();
        this.name = adInfoHolder.getAdName();
        this.adId = adInfoHolder.getPlacementId();
        this.type = type;
        this.priority = priority;
    }
}
