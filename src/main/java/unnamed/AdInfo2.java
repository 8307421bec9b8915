/*
 * Mutable data holder for one ad's configuration, read and written only through plain getters and
 * setters; it has no validation or logic, so every value set is returned unchanged.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告信息数据类，包含广告的完整配置信息
 */
public class AdInfo2 implements AdInfoHolder {
    private String sceneId;
    private String adUnitId;
    /**
     * Stays 0.0 until setEcpm is called.
     */
    private double ecpm;
    private AdSourceType sourceType;
    /**
     * Stays 0 until setPriority is called.
     */
    private int priority;
    private String adName;
    private String adTag;
    private String placementId;
    /**
     * Boxed so it stays null until setPreload is called; getPreload then returns null, and
     * unboxing that result into a boolean would throw.
     */
    private Boolean preload;
    
    // 广告加载状态常量
    public interface AdState {
        /**
         * Load-state codes: -1 unknown, 0 loading, 1 loaded.
         */
        int UNKNOWN = -1;
        int LOADING = 0;
        int LOADED = 1;
    }
    
    /**
     * Starts true, so a new instance counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true; // 广告是否启用
    private int retryCount = 0; // 重试次数

    /**
     * 获取广告Tag
     */
    public String getAdTag() {
        return adTag;
    }

    /**
     * 设置广告Tag
     * @param adTag 广告Tag
     */
    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPreload(Boolean preload) {
        this.preload = preload;
    }

    public Boolean getPreload() {
        return preload;
    }
}
