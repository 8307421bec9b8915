/*
 * Debug switch of the ad chain, which follows the SDK's debug mode.
 */
package unnamed;

/**
 * 广告链的调试开关
 */
public class AdConfig7 {

    public static boolean isEnabled() {
        return MainSdkFacade.isDebugMode();
    }
}
