/*
 * Pool entry snapshot of one ad, made from an AdLoader or copied from another AdInfoHolder, that
 * answers the holder queries from its own public fields.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 池中一条广告的信息：名称、代码位与价格
 */
public class AdInfo4 implements AdInfoHolder {
    public String adName;
    public String placementId;
    public double price;
    public int adType;
    public int index;
    public AdLoader loader;

    public AdInfo4(AdLoader loader) {
        this.loader = loader;
        // With a null loader, name and placement stay null and price stays 0.
        if (loader != null) {
            this.adName = loader.getSourceName();
            this.placementId = loader.getPositionId();
            this.price = loader.getEcpm();
        }
    }

    /**
     * Copies name, placement and ecpm from the holder unless it is null, and records the given
     * type and index; the loader field stays null in this form.
     */
    public AdInfo4(AdInfoHolder holder, int adType, int index) {
        if (holder != null) {
            this.adName = holder.getAdName();
            this.placementId = holder.getPlacementId();
            this.price = holder.getEcpm();
        }
        this.adType = adType;
        this.index = index;
    }

    @Override
    public String getAdName() {
        return adName;
    }

    @Override
    public double getEcpm() {
        return price;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
