/*
 * Holds a RequestConfig together with the time it was wrapped. Sessions are built only through
 * create, which rejects a null config or one with an empty tag. The tag is copied at creation to
 * serve as the ad id.
 */
package unnamed;

import android.text.TextUtils;

public class AdSession {

    private final String adId;
    /**
     * Wall-clock milliseconds at the moment create built the session.
     */
    private final long createTime;
    public final RequestConfig ad;
    private AdSession(RequestConfig ad, long createTime) {
        this.createTime = createTime;
        // The tag is read once here, so later changes to the config's tag do not change adId.
        this.adId = ad.getTag();
        this.ad = ad;
    }

    /**
     * Returns null for a null config or an empty tag, so callers must check the result. Otherwise
     * the session records the tag and the current time.
     */
    public static AdSession create(RequestConfig ad) {
        long start = System.currentTimeMillis();
        if (ad == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1710731372457L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(ad.getTag())) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1710731372457L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSession adSession = new AdSession(ad, System.currentTimeMillis());
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372457L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSession;
    }

    public long getCreateTime() {
        long start = System.currentTimeMillis();
        long createTime = this.createTime;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372457L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createTime;
    }

    public String getAdId() {
        long start = System.currentTimeMillis();
        String adId = this.adId;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372457L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

}
