/*
 * Mutable bean describing one loaded ad: network ad id and name, unit id, url, price, ecpm, source
 * type and format. Every field is set and read through plain accessors with nothing validated or
 * derived, so unset strings stay null and unset numbers stay zero.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * What the app knows about a loaded ad: the network's id (adId) and name (slotCode) for it, its price and kind.
 */
public class AdInfo3 {

    private String adId;
    private String unitId;
    private String slotCode;
    private String url;
    /**
     * price and ecpm are separate fields; setting one does not change the other.
     */
    private double price;
    private double ecpm;
    private AInfoAdSourceType sourceType;
    private int adFormat;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getSlotCode() {
        return slotCode;
    }

    /**
     * getSourceId and getSourceName read the same fields as getAdId and getSlotCode, so setAdId or
     * setSlotCode changes both readings.
     */
    public String getSourceId() { return adId; }
    public String getSourceName() { return slotCode; }

    public void setSlotCode(String slotCode) {
        this.slotCode = slotCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setAdFormat(int adFormat) {
        this.adFormat = adFormat;
    }
}
