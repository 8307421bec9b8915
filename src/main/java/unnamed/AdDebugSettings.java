/*
 * Position filtering by platform is allowed exactly when the SDK runs in debug mode.
 */
package unnamed;

/**
 * 调试设置：调试模式下可按平台过滤代码位
 */
public class AdDebugSettings {

    public static boolean isPositionFilterEnabled() {
        return MainSdkFacade.isDebugMode();
    }
}
