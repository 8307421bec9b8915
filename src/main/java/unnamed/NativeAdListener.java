/*
 * Receives the ad view whose media should be filled and, separately, a ratio value.
 */
package unnamed;

/**
 * 素材渲染：把广告的图片/视频放进样式的素材容器
 */
public interface NativeAdListener {

    void onBindData(AdBaseView<?> adView);

    void setRatio2(float ratio);
}
