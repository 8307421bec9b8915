/*
 * Ad listener that also hears SDK init results and debug events; notifyFailed reports a failure
 * with an empty message.
 */
package unnamed;

/**
 * 广告事件回调：广告回调之外，还收 SDK 初始化结果与调试事件
 */
public interface AdEventListener extends AdListener2 {

    default void onResult(boolean success, String token) {
    }

    default void notifyFailed() {
        onAdFailed("");
    }

    default void onAdEvent(DebugItem item) {
    }
}
