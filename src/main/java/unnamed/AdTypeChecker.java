/*
 * Answers, for splash, banner, reward and interstitial ads, whether the config that MainSdkFacade
 * currently holds turns that type on. Each check reads the config afresh and answers false while
 * getConfig returns null.
 */
package unnamed;

/**
 * 当前配置开启了哪类广告
 */
public class AdTypeChecker {

    public static boolean isSplashEnabled() {
        AdConfig2 config = MainSdkFacade.getConfig();
        return config != null && config.isSplashEnabled();
    }

    public static boolean isBannerEnabled() {
        AdConfig2 config = MainSdkFacade.getConfig();
        return config != null && config.isBannerEnabled();
    }

    public static boolean isRewardEnabled() {
        AdConfig2 config = MainSdkFacade.getConfig();
        return config != null && config.isRewardEnabled();
    }

    public static boolean isInterstitialEnabled() {
        AdConfig2 config = MainSdkFacade.getConfig();
        return config != null && config.isInterstitialEnabled();
    }
}
