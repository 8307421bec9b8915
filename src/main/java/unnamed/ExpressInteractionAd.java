/*
 * Loads and shows one template-rendered interstitial ad from the com.bytedance.sdk.openadsdk SDK
 * for a configured ad position, and reports the outcome to the base loader's AdListener2.
 * onPrepare builds an AdSlot sized by adStyle and requests one ad. The load callback keeps the
 * first ad, attaches listeners and renders it. Only a successful render reports onAdLoaded; a load
 * error reports a failure and then calls loadNext, while an empty result or a render failure only
 * calls loadNext. expressAd and interactionListener are set in that callback and read later by
 * onShow, createReflectTarget and destroy, so a load must finish before those calls do anything
 * useful. The static helpers let the anonymous callbacks reach adListener, logTag,
 * notifyLoadFailed and loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 信息流插屏广告.
 */
@Deprecated
public class ExpressInteractionAd extends AbstractCsjAdLoader {
    /**
     * The single ad kept from the last successful load. It is null before a load completes and
     * after destroy, and onShow and destroy test for that.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Style code taken from the position config. buildAdSlot2 maps 52, 53 and 54 to view heights
     * and maps any other value to 0.
     */
    public int adStyle;
    /**
     * Callback set built in the load callback. onShow attaches it again before showing, and
     * destroy does not clear it.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public ExpressInteractionAd(
            Context context,
            DataSource2 dataSource,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 listener,
            AdSlotState adSlotState,
            String requestSource) {
        super(context, dataSource, positionConfigItem, listener, adSlotState, requestSource);
        // Read once here, so later changes to the config item do not change the slot size this
        // loader requests.
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Returns adListener as it stands. onAdShow calls it after getListenerForShow has null-checked
     * the same field.
     */
    public static AdListener2 getListenerFromAd(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the text to notifyLoadFailed. onError builds that text from the error code, a
     * separator and the SDK message.
     */
    public static void reportLoadError(ExpressInteractionAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed(message);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for render-failure entries.
     */
    public static String getAdTagForRender(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Only calls loadNext, with no notifyLoadFailed call, unlike the onError path.
     */
    public static void handleRenderFail(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same adListener field as the other listener getters; onAdShow uses it for its null
     * check.
     */
    public static AdListener2 getListenerForShow(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for load-error entries.
     */
    public static String getAdTagForError(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used by onRenderSuccess to deliver onAdLoaded after getListenerForRender has checked the
     * field.
     */
    public static AdListener2 getListenerForLoad(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Null check for the render-success path.
     */
    public static AdListener2 getListenerForRender(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onAdDismiss to deliver onAdClosed.
     */
    public static AdListener2 getListenerForClose(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Only calls loadNext; no failure is reported to the listener for an empty result.
     */
    public static void handleNoAd(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check for the dismiss path.
     */
    public static AdListener2 getListenerForDismiss(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Only calls loadNext and leaves expressAd untouched; the ad itself is released in destroy.
     */
    public static void releaseAd(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for show entries.
     */
    public static String getAdTagForShow(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Null check for the click path.
     */
    public static AdListener2 getListenerForClickCallback(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onAdClicked to deliver onAdClicked to the listener.
     */
    public static AdListener2 getListenerForClick(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = ad.adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for dismiss entries.
     */
    public static String getAdTagForDismiss(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies the log tag for click entries.
     */
    public static String getAdTagForClick(ExpressInteractionAd ad) {
        long startTime = System.currentTimeMillis();
        String logTag = ad.logTag;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        // A new slot is built on each call, so it picks up the current codeId and bidMarkup.
        AdSlot adSlot = buildAdSlot2();
        // The load is asynchronous. onPrepare returns before either callback runs, and results
        // arrive only through this listener.
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AppLog.error(getAdTagForError(ExpressInteractionAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message);

                // Reports the failure before moving on. For example, code 20001 with message m
                // becomes "20001", then the separator, then m. releaseAd then calls loadNext.
                reportLoadError(ExpressInteractionAd.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                releaseAd(ExpressInteractionAd.this);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1710731372836L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null list and an empty list are handled the same way: no failure is reported,
                // loadNext is called, and expressAd keeps its previous value.
                if (ads == null || ads.size() == 0) {
                    handleNoAd(ExpressInteractionAd.this);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1710731372836L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used, which matches the setAdCount(1) request in
                // buildAdSlot2.
                expressAd = ads.get(0);
                // The SDK's media extra info is handed to the base class before rendering, so it
                // is in place before onAdLoaded can fire.
                applyExtras(expressAd.getMediaExtraInfo());
                // A download listener is attached here and again in onShow.
                expressAd.setDownloadListener(new AppDownloadListener());
                interactionListener =
                        new TTNativeExpressAd.AdInteractionListener() {

                            @Override
                            public void onAdDismiss() {
                                long startTime = System.currentTimeMillis();
                                AppLog.info(getAdTagForDismiss(ExpressInteractionAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Both getters read the same adListener field, so this check
                                // guards the onAdClosed call.
                                if (getListenerForDismiss(ExpressInteractionAd.this) != null) {
                                    getListenerForClose(ExpressInteractionAd.this).onAdClosed();
                                }
                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1710731372841L) {
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdClicked(View view, int type) {
                                long startTime = System.currentTimeMillis();
                                AppLog.info(getAdTagForClick(ExpressInteractionAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Same pattern as dismiss: both getters return adListener, so the
                                // check guards onAdClicked.
                                if (getListenerForClickCallback(ExpressInteractionAd.this) != null) {
                                    getListenerForClick(ExpressInteractionAd.this).onAdClicked();
                                }
                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1710731372841L) {
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                long startTime = System.currentTimeMillis();
                                AppLog.info(getAdTagForShow(ExpressInteractionAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Both getters return adListener, so the check guards onAdShow.
                                if (getListenerForShow(ExpressInteractionAd.this) != null) {
                                    getListenerFromAd(ExpressInteractionAd.this).onAdShow();
                                }
                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1710731372841L) {
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                long startTime = System.currentTimeMillis();
                                AppLog.error(getAdTagForRender(ExpressInteractionAd.this),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                                // A render failure is logged and passed to loadNext; the listener
                                // is not told the load failed.
                                handleRenderFail(ExpressInteractionAd.this);
                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1710731372841L) {
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                long startTime = System.currentTimeMillis();

                                // onAdLoaded fires only after rendering succeeds, not when the SDK
                                // returns the ad, so a listener sees "loaded" only for ads that
                                // rendered.
                                if (getListenerForRender(ExpressInteractionAd.this) != null) {
                                    getListenerForLoad(ExpressInteractionAd.this).onAdLoaded();
                                }
                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1710731372841L) {
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };
                // The listener must be attached before render so that render results reach
                // onRenderSuccess or onRenderFail above.
                expressAd.setExpressInteractionListener(interactionListener);
                // The outcome of render comes back through the onRenderSuccess or onRenderFail
                // callbacks defined above.
                expressAd.render();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1710731372836L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 通过反射读取广告内部对象的额外信息 */
    @Override
    public Object createReflectTarget() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Needs a loaded expressAd; if it is null, getClass throws NullPointerException, which the
        // throws clause passes to the caller. getDeclaredField searches only the runtime class
        // itself, not its superclasses, and throws NoSuchFieldException if the field is absent.
        Field mNativeExpressAdapterField =
                expressAd
                        .getClass()
                        .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets get read the field whatever its access modifier.
        mNativeExpressAdapterField.setAccessible(true);
        Object mNativeExpressAdapter = mNativeExpressAdapterField.get(expressAd);
        // With no parameter types given, this finds only a no-argument method declared directly on
        // the inner object's runtime class.
        Method getExtraInfoMethod =
                mNativeExpressAdapter
                        .getClass()
                        .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException for any non-JSONObject result; a null result is
        // returned as null.
        JSONObject jsonObject = (JSONObject) getExtraInfoMethod.invoke(mNativeExpressAdapter);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base-class cleanup runs first, then the ad is destroyed. Setting expressAd to null turns
        // a second destroy, or a later onShow, into a no-op.
        super.destroy();

        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Does nothing, and reports nothing, when no ad is loaded or the activity is null.
        if (expressAd != null && activity != null) {
            // The download and interaction listeners are attached again right before showing, so
            // the shown ad reports to this loader's callbacks.
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 构造广告位 */
    public final AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        // The width is 350 dp for every style; only the height depends on adStyle.
        final float expressWidth = 350;
        int expressHeight;
        // 按广告样式决定期望高度
        switch (adStyle) {
            // Example: adStyle 53 requests a 350 x 525 dp view, 54 requests 350 x 232, and an
            // unlisted style requests a height of 0.
            case 52:
                expressHeight = 350;
                break;
            case 53:
                expressHeight = 525;
                break;
            case 54:
                expressHeight = 232;
                break;
            default:
                expressHeight = 0;
                break;
        }

        // setAdCount(1) here is why the load callback only reads ads.get(0).
        AdSlot.Builder builder =
                new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(expressWidth, expressHeight) /*期望模板广告view的大小，单位dp*/
                        .setImageAcceptedSize(640, 320); /*图片的大小 */
        // TextUtils.isEmpty is true for both null and "", so a bid is attached only when there is
        // real markup; otherwise the request is a plain load.
        if (!TextUtils.isEmpty(bidMarkup)) {
            builder.withBid(bidMarkup);
        }
        // Applied after the fixed settings and just before build, so base-class options can
        // override the values set above.
        applyBuilderOptions(builder);
        AdSlot adSlot = builder.build();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Builds the same slot that onPrepare would, so the token matches the code id and view
        // size of a later load. Each call builds a new slot.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 2);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372858L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
