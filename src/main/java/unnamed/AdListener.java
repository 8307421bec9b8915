/*
 * Internal ad callback whose defaults are empty or forward to a few sinks: onAdPreloaded to
 * onAdPreload, the AdEvent forms to onEvent, debug and request-sent to onDebug, request-finished
 * to onDebugEnd, and the error forms to onAdEvent(DebugItem).
 */
package unnamed;

/**
 * 广告回调（SDK 内部）：在 AdEventListener 之上加请求、预加载与调试事件
 */
public interface AdListener extends AdEventListener {

    default void onAdOpened() {
    }

    default void onAdPreload() {
    }

    default void onAdPreloaded() {
        onAdPreload();
    }

    default void onEvent(AdEvent event) {
    }

    default void onAdEvent(AdEvent event) {
        onEvent(event);
    }

    default void onAdStateChanged(AdEvent event) {
        onEvent(event);
    }

    /**
     * Redeclares the inherited empty default; since AdEvent extends DebugItem, a call with an
     * argument typed AdEvent picks onAdEvent(AdEvent) and reaches onEvent instead of this.
     */
    default void onAdEvent(DebugItem item) {
    }

    default void onDebug(DebugItem item) {
    }

    default void onDebugEnd(DebugItem item) {
    }

    default void onAdDebug(DebugItem item) {
        onDebug(item);
    }

    default void onAdRequestSent(DebugItem item) {
        onDebug(item);
    }

    default void onAdRequestFinished(DebugItem item) {
        onDebugEnd(item);
    }

    /**
     * The error forms take a DebugItem, so even an AdEvent passed through them lands in
     * onAdEvent(DebugItem), not in onEvent.
     */
    default void onAdError(DebugItem item) {
        onAdEvent(item);
    }

    default void onError(DebugItem item) {
        onAdEvent(item);
    }

    default void onLoadFailed(DebugItem item) {
        onAdEvent(item);
    }

    default void onRewardError(DebugItem item) {
        onAdEvent(item);
    }

    default void onShowError(DebugItem item) {
        onAdEvent(item);
    }
}
