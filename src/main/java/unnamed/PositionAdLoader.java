/*
 * Turns the result of a position config request into one ad callback that always runs on the main
 * thread. When the config has items, the first item's ad id goes to onAdLoaded. An empty or
 * missing config and onAdFailed both go through dispatchAd, which reports success with the id
 * given to setAdId when it is non-empty, and otherwise reports failure.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位分组的广告加载
 */
public final class PositionAdLoader implements PositionConfigCallback {
    private final String logPrefix;
    private final AdCallback listener;
    private String logTag;
    private String adId;

    /**
     * A null listener is allowed; results are then only logged and never delivered.
     */
    public PositionAdLoader(String logPrefix, AdCallback listener) {

        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean bean) {
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().isEmpty()) {
            AppLog.error(logTag, logPrefix + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            dispatchAd(-1, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            return;
        }
        AppLog.debugChunked(logTag, logPrefix + IiIIii.iIiil1(new byte[]{}, new byte[]{}));

        // Only the first item is used, and this local shadows the field, so the id from setAdId is
        // not changed.
        final String adId = ((PositionConfigBean.PositionConfigItem) bean.getAdConfig().get(0)).getAdId();

        if (listener != null) {
            ThreadHelper.runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onAdLoaded(adId);
                }
            });
        }
    }

    public void setLogTag(String logTag) {

        this.logTag = logTag;
    }

    /**
     * Any non-empty id set here turns later failures into onAdLoaded with this id; for example,
     * code -1 with id "x" gives onAdLoaded("x").
     */
    public void setAdId(String adId) {

        this.adId = adId;
    }

    @Override
    public void onAdFailed(int code, String msg) {
        AppLog.error(logTag, logPrefix + msg);

        // 上报事件
        EventTracker2.getInstance(MainSdkFacade.getApplicationContext()).reportAdLoad(3, logPrefix, "", "", msg);
        dispatchAd(code, msg);
    }

    private void dispatchAd(final int statusCode, final String message) {
        if (listener == null) {
            return;
        }
        // 切换到主线程执行
        ThreadHelper.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    listener.onAdFailed(statusCode, message);
                } else {
                    listener.onAdLoaded(adId);
                }
            }
        });
    }

    /**
     * Subclasses cannot override onConfigLoaded, so they must implement onAdLoaded, and failures
     * are ignored unless they override onAdFailed.
     */
    public static abstract class AdCallback implements PositionConfigCallback {

        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean bean) {
            // NO-OP 请调用其他方法
        }

        @Override
        public void onAdFailed(int statusCode, String message) {
        }

        public abstract void onAdLoaded(String adId);
    }
}
