/*
 * Loads one draw-style feed ad through the KsAdSDK load manager and hands the result to the
 * KsBiddingAd base class. onPrepare defers requestDrawAd until runWhenSdkReady lets it run. The
 * load callback stores the first returned ad in drawAd, passes its media extra info to
 * handleExtras, builds an interaction listener that forwards clicks and shows to adListener, and
 * only then reports onAdLoaded. Empty results and load errors both call loadNext and then
 * loadFailed. onShow adds the stored ad's view to the adParams container, and createReflectTarget
 * pulls the first AdInfo out of the stored ad, so both depend on a successful load having set
 * drawAd first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手draw信息流对接适配
 */
public class DrawAdAdapter extends KsBiddingAd {
    /**
     * Null until the first successful load; written only through setDrawAd in the load callback
     * and read by onShow, createReflectTarget and handleExtras' caller.
     */
    private KsDrawAd drawAd;
    /**
     * Built in the load callback and kept here so onShow can register it on the ad again right
     * before the view is attached.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener;

    /**
     * Passes every argument to KsBiddingAd unchanged; no request is made here, loading starts only
     * when onPrepare runs.
     */
    public DrawAdAdapter(
            Context context,
            DataSource2 dataSource,
            PositionConfigBean.PositionConfigItem config,
            AdListener2 listener,
            AdSlotState asw,
            String logTag
    ) {
        super(context, dataSource, config, listener, asw, logTag);
    }

    /**
     * Returns true on every path, whether or not drawAd has been loaded, so callers cannot use it
     * to learn that an ad is ready.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        // The request is handed to runWhenSdkReady instead of being issued directly, so loading
        // waits on whatever readiness that base-class method checks; requestDrawAd itself returns
        // before the ad arrives.
        runWhenSdkReady(this::requestDrawAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a non-public field of the runtime KsDrawAd object, named by a StringDecoder value,
     * expecting it to hold an AdTemplate, and returns that template's first AdInfo or null.
     * Requires a prior successful load: with drawAd null, getClass throws NullPointerException,
     * and a missing field raises NoSuchFieldException, both passed to the caller through the
     * throws clause.
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the exact runtime class, not its superclasses, so the
        // field must be declared on the implementation class the SDK actually returns.
        Field adTemplateField = drawAd
                .getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed to read a non-public field; without it the get call below throws
        // IllegalAccessException.
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(drawAd);
        // Uses only the first entry: a template with two AdInfo entries yields entry 0, an empty
        // list or null template yields null; adInfoList itself is assumed non-null, otherwise
        // size() throws.
        AdInfo adInfo = (adTemplate != null && adTemplate.adInfoList.size() > 0) ? adTemplate.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 拉取Draw广告
     */
    private void requestDrawAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the base class's buildSceneBuilder; the outcome arrives later in
        // exactly one of the two listener methods below, onDrawAdLoad or onError.
        KsAdSDK.getLoadManager().loadDrawAd(
                buildSceneBuilder().build(),
                new KsLoadManager.DrawAdListener() {
                    @Override
                    public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                        long loadStartTime = System.currentTimeMillis();
                        AppLog.error(getLoadLogTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // A null list, an empty list, or a null first element all go to the
                        // failure branch; when several ads arrive, only index 0 is kept and the
                        // rest are ignored.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            // 保存广告对象
                            setDrawAd(DrawAdAdapter.this, list.get(0));

                            // 处理额外信息
                            DrawAdAdapter adapter = DrawAdAdapter.this;
                            // Must follow setDrawAd, because the extras are read back through
                            // getDrawAd; in the other order this would read the previous ad or
                            // null.
                            adapter.handleExtras(getDrawAd(adapter).getMediaExtraInfo());

                            //设置监听-注意此处应为Draw广告交互回调
                            setInteractionListener(DrawAdAdapter.this, new KsDrawAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    long startTime = System.currentTimeMillis();
                                    AppLog.info(getClickLogTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // The null check and the call read the same adListener field
                                    // through two accessors, so the checked object is the one
                                    // called unless the field changes in between.
                                    if (getCallbackForNull(DrawAdAdapter.this) != null) {
                                        getCallbackForClick(DrawAdAdapter.this).onAdClicked();
                                    }
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1710731372903L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    long startTime = System.currentTimeMillis();
                                    AppLog.info(getShowLogTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // Same pattern as clicks: a null adListener means the show is
                                    // only logged and not forwarded.
                                    if (getCallback(DrawAdAdapter.this) != null) {
                                        getCallbackForShow(DrawAdAdapter.this).onAdShow();
                                    }
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1710731372903L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    long startTime = System.currentTimeMillis();
                                    // The video start, error, end, pause and resume events are
                                    // only logged; none of them reaches adListener.
                                    AppLog.info(getPlayStartLogTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1710731372903L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onVideoPlayError() {
                                    long startTime = System.currentTimeMillis();
                                    AppLog.info(getPlayErrorLogTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1710731372903L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    long startTime = System.currentTimeMillis();
                                    AppLog.info(getPlayEndLogTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1710731372903L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onVideoPlayPause() {
                                    long startTime = System.currentTimeMillis();
                                    AppLog.info(getPauseLogTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1710731372903L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                                @Override
                                public void onVideoPlayResume() {
                                    long startTime = System.currentTimeMillis();
                                    AppLog.info(getResumeLogTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1710731372903L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });

                            // 设置交互监听
                            getDrawAd(DrawAdAdapter.this).setAdInteractionListener(getInteractionListener(DrawAdAdapter.this));

                            // onAdLoaded fires only after drawAd and the interaction listener are
                            // both set, so a listener that shows the ad straight away finds them
                            // in place.
                            if (getCallbackForCheck(DrawAdAdapter.this) != null) {
                                getCallbackForLoad(DrawAdAdapter.this).onAdLoaded();
                            }
                        } else {
                            // The empty-result path stores nothing, so drawAd keeps whatever ad an
                            // earlier load left there; loadNext runs before loadFailed reports the
                            // decoded message.
                            resetState(DrawAdAdapter.this);
                            reportEmptyResult(DrawAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long loadElapsed = System.currentTimeMillis() - loadStartTime;
                        if (loadElapsed > 1710731372903L) {
                            System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        long startTime = System.currentTimeMillis();
                        // The log line and the failure message are built from the SDK's numeric
                        // code i and its text s joined by decoded separators.
                        AppLog.error(getErrorLogTag(DrawAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                        // Same order as the empty branch: loadNext first, then loadFailed; for
                        // code 40003 and text "no ad" the message passed on is "40003", a decoded
                        // separator, then "no ad".
                        resetStateOnError(DrawAdAdapter.this);
                        reportLoadError(DrawAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1710731372903L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 复原请求状态，以便下次重新请求
     */
    public static void resetState(DrawAdAdapter adapter) {
        // Only calls loadNext on the adapter; whatever request state loadNext restores is managed
        // by the base class.
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告发生错误时复原请求状态，以便下次重新请求
     */
    public static void resetStateOnError(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        // Body matches resetState exactly; the empty and error paths differ only in the message
        // later handed to loadFailed.
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the composed code-and-text message to loadFailed unchanged.
     */
    public static void reportLoadError(DrawAdAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.loadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the decoded empty-result message to loadFailed unchanged; the base class cannot
     * tell it apart from an SDK error except by its text.
     */
    public static void reportEmptyResult(DrawAdAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.loadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the five callback getters below all return the same adListener field, so any of
     * them may return null when no listener was supplied.
     */
    public static AdListener2 getCallback(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Used by the click handler after getCallbackForNull has already checked the same field.
     */
    public static AdListener2 getCallbackForClick(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Used for the onAdLoaded report after getCallbackForCheck has checked the same field.
     */
    public static AdListener2 getCallbackForLoad(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener2 getCallbackForNull(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Used by the show handler after getCallback has checked the same field.
     */
    public static AdListener2 getCallbackForShow(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener2 getCallbackForCheck(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * This and the other log tag getters all return the same logTag given to the constructor, so
     * every event logs under one tag.
     */
    public static String getLoadLogTag(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickLogTag(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowLogTag(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Also used for the onError log line, the only load-path line logged at error level besides
     * the load result.
     */
    public static String getErrorLogTag(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getResumeLogTag(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPauseLogTag(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlayErrorLogTag(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlayStartLogTag(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlayEndLogTag(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Overwrites any ad from an earlier load and returns the argument, so the previous ad is no
     * longer reachable from this adapter.
     */
    public static KsDrawAd setDrawAd(DrawAdAdapter adapter, KsDrawAd ad) {
        long startTime = System.currentTimeMillis();
        adapter.drawAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns null before the first successful load; the load callback calls it only after
     * setDrawAd, so there it is non-null.
     */
    public static KsDrawAd getDrawAd(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsDrawAd ad = adapter.drawAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Replaces any earlier listener; the old one stays registered on an earlier ad object, not on
     * the new one.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(DrawAdAdapter adapter, KsDrawAd.AdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        adapter.adInteractionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns null before a successful load, in which case onShow registers a null listener on the
     * ad.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(DrawAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = adapter.adInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void onShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // 广告view尚未有父布局时才添加
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // With no adParams or no container, onShow returns without registering the listener or
            // adding the view, and nothing is reported.
            if (adParams != null && adParams.getContainer() != null) {
                // Registers the stored listener again before the view is attached, so show and
                // click callbacks are in place by the time the view is displayed.
                drawAd.setAdInteractionListener(adInteractionListener);
                adParams.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
