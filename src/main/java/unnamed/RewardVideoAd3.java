/*
 * Loads and displays a full-screen video ad from the com.bytedance openadsdk for one ad position,
 * and reports its life cycle to the AdListener2 held by the base loader. onPrepare builds a slot
 * with createAdSlot and asks the TTAdNative from createAdNative2 to load it. On success the ad and
 * one interaction listener are stored in two public fields, and onShow later reuses both to put
 * the ad on screen in a given Activity. The anonymous callbacks read inherited state (tag,
 * listener, codeId, errorMsg, adParams, context) only through the one-field static accessors at
 * the end, several of which return the same field under different names.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告
 */
public class RewardVideoAd3 extends AbstractCsjAdLoader {
    /**
     * Assigned only in onFullScreenVideoAdLoad and null until a load succeeds. onShow and
     * createReflectTarget both read it, and onShow does nothing while it is null.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built inside the load callback and attached to the ad there. onShow attaches the same
     * instance again, so every display of one loaded ad reports through the same set of callbacks.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    /**
     * Hands every argument to the base loader unchanged; this class keeps no state of its own
     * beyond the two fields above, which start out null.
     */
    public RewardVideoAd3(Context context, DataSource2 dataSource,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener2 adListener, AdSlotState adSlotState, String bid) {
        super(context, dataSource, positionConfigItem, adListener, adSlotState, bid);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // The loader reports REWARD_VIDEO as its source type even though it loads and shows a
        // full-screen video ad.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Returns true without looking at fullScreenVideoAd, so callers get true before, during
        // and after a load, whether or not it succeeded.
        return true;
    }

    @Override
    public void onPrepare() {
        long start = System.currentTimeMillis();
        // The slot carries the code id, the fixed express size and any bid markup; see
        // createAdSlot.
        final AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        // The load runs asynchronously: onPrepare returns at once, and exactly one of onError or
        // onFullScreenVideoAdLoad is expected later.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                // Logs under the loader's tag, joining this callback object's toString, the
                // loader's errorMsg and codeId, and the SDK's numeric code and message.
                LogUtil2.error(getTag(RewardVideoAd3.this), toString() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getErrorMessage(RewardVideoAd3.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getCodeIdValue(RewardVideoAd3.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure is reported, so whatever it sets up is already
                // in place when the listener learns of the error.
                clearState(RewardVideoAd3.this);
                // The reported reason is the SDK code and message joined into one string, so a
                // caller sees both values without access to the SDK objects.
                notifyError(RewardVideoAd3.this, code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372834L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                // The success log carries errorMsg and codeId, read through getLoadMessage and
                // getLoadCodeId.
                LogUtil2.info(getLoadTag(RewardVideoAd3.this), toString() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLoadMessage(RewardVideoAd3.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getLoadCodeId(RewardVideoAd3.this));
                // Stored before anything else touches the ad, because the listener set-up below
                // and a later onShow both go through this field.
                fullScreenVideoAd = ad;
                // The SDK's media extra info for this ad is handed to applyExtras before any
                // listener is attached.
                applyExtras(ad.getMediaExtraInfo());
                // A fresh AppDownloadListener is attached here, and onShow attaches another fresh
                // one just before display.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        // The show log joins errorMsg and codeId, read through getShowMessage and
                        // getShowMessageAlt.
                        LogUtil2.info(getShowTagAlt(RewardVideoAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + getShowMessage(RewardVideoAd3.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + getShowMessageAlt(RewardVideoAd3.this));
                        // getShowListener and getRewardListenerAlt both return load.listener, so
                        // the null check guards the same object that receives onAdShowed.
                        if (getShowListener(RewardVideoAd3.this) != null) {
                            getRewardListenerAlt(RewardVideoAd3.this).onAdShowed();
                        }
                        // Logs an event on the app-wide holder with the request id from adParams
                        // when adParams is set, or with an empty string when it is null.
                        // getBidResultAlt and getBidResult read the same field.
                        AppContextHolder2.getInstance(getContext(RewardVideoAd3.this)).logEvent(getBidResultAlt(RewardVideoAd3.this) != null ? getBidResult(RewardVideoAd3.this).getRequestId() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710731372854L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        // Only the loader's tag and a fixed message are logged; no SDK data is
                        // included.
                        LogUtil2.info(getClickTag(RewardVideoAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // getClickListener and getClickListenerAlt both return load.listener, so
                        // the check and the call use the same object.
                        if (getClickListener(RewardVideoAd3.this) != null) {
                            getClickListenerAlt(RewardVideoAd3.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710731372854L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        LogUtil2.info(getCompleteTag(RewardVideoAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // One null check covers both calls, since getCloseCheck,
                        // getCloseListenerAlt and getCloseListener all return load.listener.
                        if (getCloseCheck(RewardVideoAd3.this) != null) {
                            // onRewardFinish is sent before onAdClosed on every close, whether the
                            // video was watched to the end or skipped. A listener that needs the
                            // reward settled before it tears down relies on this order.
                            getCloseListenerAlt(RewardVideoAd3.this).onRewardFinish();
                            getCloseListener(RewardVideoAd3.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710731372854L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        // Logs under the tag through getShowTag.
                        LogUtil2.info(getShowTag(RewardVideoAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // getRewardListener and getCompleteListener both return load.listener.
                        if (getRewardListener(RewardVideoAd3.this) != null) {
                            getCompleteListener(RewardVideoAd3.this).onVideoFinish();
                        }
                        // Flushes the holder obtained for the application context after the
                        // completion callback has run, and whether or not a listener was set.
                        AppContextHolder2.getInstance(getActivityContext(RewardVideoAd3.this)).flush();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710731372854L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        // getName2 returns load.tag, so this log uses the same tag as the other
                        // callbacks.
                        LogUtil2.info(getName2(RewardVideoAd3.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // The skip is forwarded as onSkippedVideo only. onAdClose still delivers
                        // onRewardFinish afterwards, so listeners see both.
                        if (getSkipListener(RewardVideoAd3.this) != null) {
                            getSkipListenerAlt(RewardVideoAd3.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1710731372854L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before onAdLoaded is sent, so if the listener calls
                // onShow from inside onAdLoaded the ad already reports its events.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
                // getLoadAdListener and getLoadListener both return load.listener; without a
                // listener the ad stays stored and can still be shown.
                if (getLoadAdListener(RewardVideoAd3.this) != null) {
                    getLoadListener(RewardVideoAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372834L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                // The no-argument cached callback only logs; it does not notify the listener or
                // change any field.
                LogUtil2.info(getCachedTag(RewardVideoAd3.this), toString() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372834L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1710731372834L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the slot used both for loading and for the bidding token, so the two requests always
     * describe the same placement. Each call creates a new builder, and fields read at call time
     * (codeId, bidMarkup) decide the result.
     */
    public final AdSlot createAdSlot() {
        long start = System.currentTimeMillis();
        // Fixed settings: express view size 500 by 500, deep links enabled, and orientation value
        // 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // Bid markup is added only when it is non-null and non-empty, per TextUtils.isEmpty;
        // otherwise the slot is a plain request by code id.
        if (!TextUtils.isEmpty(bidMarkup)) {
            builder.withBid(bidMarkup);
        }
        // Runs after the fixed settings and the bid markup, so anything applyBuilderOptions sets
        // on the builder is applied last before build.
        applyBuilderOptions(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public void onShow(Activity activity) {
        long start = System.currentTimeMillis();
        // Does nothing unless an ad has loaded and an Activity is given; no callback or error is
        // raised in that case.
        if (fullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are attached again just before showing, so
            // the ad reports to this loader even if they were replaced since the load.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
            // Shows the ad with the GAME_GIFT_BONUS scene constant and no custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSON object out of the loaded ad's internals by reflection.
     */
    @Override
    public Object createReflectTarget() throws Throwable {
        // Walks the loaded ad's internals in three steps: a field of the ad, then a field of that
        // object, then the result of a no-argument method on it. The field and method names come
        // from StringCipher.decrypt. The final value is cast to JSONObject, so a different return
        // type raises ClassCastException. Any reflection failure propagates, because the method
        // declares Throwable.
        long start = System.currentTimeMillis();
        Object innerObject = ReflectUtils.reflect(fullScreenVideoAd).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        Object nestedObject = ReflectUtils.reflect(innerObject).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        JSONObject object = (JSONObject) ReflectUtils.reflect(nestedObject).method(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // Asks the SDK ad manager for a bidding token for a freshly built slot, passing true and 8
        // as given. The token therefore reflects the current codeId and bidMarkup.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns load.tag; onError uses it for its log tag.
     */
    public static String getTag(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372845L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.tag; onSkippedVideo uses it.
     */
    public static String getName2(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onAdClose calls onAdClosed on it as the second of its two
     * notifications.
     */
    public static AdListener2 getCloseListener(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onAdVideoBarClick uses it only for the null check.
     */
    public static AdListener2 getClickListener(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onAdVideoBarClick calls onAdClicked on it.
     */
    public static AdListener2 getClickListenerAlt(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.tag; onVideoComplete logs with it.
     */
    public static String getShowTag(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; the load callback calls onAdLoaded on it.
     */
    public static AdListener2 getLoadListener(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards the joined code and message to reportLoadFailure; onError calls it only after
     * clearState.
     */
    public static void notifyError(RewardVideoAd3 load, String reason) {
        long start = System.currentTimeMillis();
        load.reportLoadFailure(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns load.errorMsg for the onError log line.
     */
    public static String getErrorMessage(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.errorMsg;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.codeId for the success log line.
     */
    public static String getLoadCodeId(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Casts the application context of load.context to Application; onVideoComplete uses it to get
     * the holder it flushes. The cast fails with ClassCastException if that context is not an
     * Application.
     */
    public static Application getActivityContext(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        Application value = (Application) load.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onVideoComplete uses it for the null check.
     */
    public static AdListener2 getRewardListener(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onSkippedVideo uses it for the null check.
     */
    public static AdListener2 getSkipListener(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.errorMsg, not a show-specific message; onAdShow puts it in its log.
     */
    public static String getShowMessage(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.errorMsg;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onSkippedVideo calls onSkippedVideo on it.
     */
    public static AdListener2 getSkipListenerAlt(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.tag; onAdClose logs with it.
     */
    public static String getCompleteTag(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.tag; onAdShow logs with it.
     */
    public static String getShowTagAlt(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onVideoComplete calls onVideoFinish on it.
     */
    public static AdListener2 getCompleteListener(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.adParams; onAdShow reads the request id from it once getBidResultAlt has shown
     * it is non-null.
     */
    public static AdSlotState getBidResult(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdSlotState value = load.adParams;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onAdShow uses it for the null check.
     */
    public static AdListener2 getShowListener(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.codeId for the onError log line.
     */
    public static String getCodeIdValue(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onAdClose uses it as the single null check for both of its
     * notifications.
     */
    public static AdListener2 getCloseCheck(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; the load callback uses it for the null check.
     */
    public static AdListener2 getLoadAdListener(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.adParams; onAdShow uses it only for the null check.
     */
    public static AdSlotState getBidResultAlt(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdSlotState value = load.adParams;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.codeId, which onAdShow appends after errorMsg in its log.
     */
    public static String getShowMessageAlt(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.errorMsg for the success log line.
     */
    public static String getLoadMessage(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.errorMsg;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onAdClose calls onRewardFinish on it first.
     */
    public static AdListener2 getCloseListenerAlt(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.tag for the log in the no-argument cached callback.
     */
    public static String getCachedTag(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.tag for the success log line.
     */
    public static String getLoadTag(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Only calls loadNext on the loader; onError calls it before notifyError.
     */
    public static void clearState(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        load.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns load.tag; onAdVideoBarClick logs with it.
     */
    public static String getClickTag(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        String value = load.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns load.listener; onAdShow calls onAdShowed on it.
     */
    public static AdListener2 getRewardListenerAlt(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        AdListener2 value = load.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same cast as getActivityContext; onAdShow uses it to get the holder that logs the request
     * id.
     */
    public static Application getContext(RewardVideoAd3 load) {
        long start = System.currentTimeMillis();
        Application value = (Application) load.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372846L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
