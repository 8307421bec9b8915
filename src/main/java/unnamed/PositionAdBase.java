/*
 * Ad loader base for a position-configured ad, built on AdLoadController2. The constructor sets a
 * fixed placeId, names the loader strategy after it and creates an AdPositionLoader, which later
 * receives config updates through setPositionConfig. This class's own positionConfig field starts
 * null, so isLoadingAds reports true until setPositionConfig supplies a non-empty
 * PositionConfigBean. Most methods wrap their work in elapsed-time checks that print only above a
 * fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class PositionAdBase extends AdLoadController2 {
    /**
     * Java runs this initializer after the superclass constructor returns, so adId is read as that
     * constructor left it.
     */
    public final String cacheKey = StringDecoder.decode(new byte[]{},new byte[]{}) + adId;
    public ItemDetails adSource;
    public PositionConfigBean positionConfig;


    public PositionAdBase(ItemDetails source, PositionConfigBean positionConfig) {
        super(source, positionConfig);
        placeId = StringDecoder.decode(new byte[]{},new byte[]{});
        adSource = source;
        loaderStrategy.setSourceName(placeId);
        // Built last so it sees the placeId and source assigned above; isPreloaded() is evaluated
        // only once, here.
        requester = new AdPositionLoader(this,positionConfig, source, isPreloaded());

    }

    @Override
    public String getTag() {
        long e1 = System.currentTimeMillis();
        String s = cacheKey;
        long e2 = System.currentTimeMillis() - e1;
        if (e2 > 1710731372473L) {
            System.out.println(e2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return s;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        // The loader gets the same config object, so both hold the same config.
        requester.setPositionConfig(positionConfig);long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1710731372473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isLoadingAds() {
        long startTime = System.currentTimeMillis();
        boolean result = positionConfig == null || positionConfig.isEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void setWaitTime(long time) {
        long startTime = System.currentTimeMillis();
        setTimeout(time);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void finishLoading() {
        long startTime = System.currentTimeMillis();
        super.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1710731372473L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
