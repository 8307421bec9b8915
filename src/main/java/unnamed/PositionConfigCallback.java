/*
 * The default methods form chains, so overriding one link catches every name above it. Success
 * names run down to onPositionLoaded, failure names down to onLog, and notifyEmptyConfig enters
 * the success chain. Each chain ends in an empty body, so an implementation that overrides nothing
 * ignores every call.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的回调：成功给配置，失败给错误码与说明。回调的其它名称交给同一件事。
 */
public interface PositionConfigCallback {

    default void onSuccess(PositionConfigBean bean) {
        onConfigLoaded(bean);
    }

    default void onConfigLoaded(PositionConfigBean bean) {
        onAdConfigLoaded(bean);
    }

    default void onAdConfigLoaded(PositionConfigBean bean) {
        onPositionLoaded(bean);
    }

    default void onPositionLoaded(PositionConfigBean bean) {
    }

    default void onError(int code, String msg) {
        onAdFailed(code, msg);
    }

    default void onAdFailed(int code, String msg) {
        onRequestFailed(code, msg);
    }

    default void onRequestFailed(int code, String msg) {
        onLog(code, msg);
    }

    default void onLog(int code, String msg) {
    }

    default void notifyEmptyConfig(PositionConfigBean bean) {
        onSuccess(bean);
    }
}
