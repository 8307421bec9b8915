/*
 * Loads a rewarded video through the CSJ SDK's TTAdNative and relays its lifecycle to the caller's
 * AdListener2. onPrepare requests the ad. On success it stores the TTRewardVideoAd, builds one
 * interaction listener, attaches it and reports onAdLoaded. onShow later re-attaches that
 * listener, registers adKey with AdPageVerifier and plays the video in the given Activity. The
 * long run of static accessors hands inherited fields (adListener, statistics, logTag, codeId,
 * positionId, adParams, context) to the anonymous callbacks. The rewardArrived flag is shared by
 * both reward branches, so a holder calls onReward at most once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardVideoAdHolder extends AbstractCsjAdLoader {

    /**
     * Null until onRewardVideoAdLoad runs. onShow and createReflectTarget read it, so both depend
     * on a successful load first; onVideoError null-checks it before reading the expiration time.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built once per successful load. It is attached to the ad right after loading and again in
     * onShow, so both hold the same instance.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    /**
     * Both reward branches in onRewardArrived flip this with compareAndSet(false, true), and
     * nothing in this class resets it. If the SDK delivers two valid rewards, only the first
     * reaches onReward.
     */
    public final AtomicBoolean rewardArrived = new AtomicBoolean(false);

    /**
     * Key under which AdPageVerifier tracks and marks this ad. Appending hashCode() ties it to
     * this instance, so two holders with the same position type get different keys unless their
     * hash codes collide.
     */
    public String adKey;
    /**
     * Holds the single entry added in the constructor and is handed to AdPageVerifier.track on
     * every onShow call.
     */
    public ArrayList<String> trackingList;

    public RewardVideoAdHolder(Context context,
                               DataSource2 tagRepository,
                               PositionConfigBean.PositionConfigItem config,
                               AdListener2 listener,
                               AdSlotState adParams,
                               String pTag) {
        super(context, tagRepository, config, listener, adParams, pTag);
        // Built after super(...) returns, because config and hashCode() are read here and the base
        // constructor must run before any field initialiser.
        adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + hashCode();
        trackingList = new ArrayList<>();
        trackingList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each static accessor from here down returns one inherited field or forwards one call. Many
     * names map to the same field: every listener-style getter returns adListener, the tag-style
     * getters return logTag or codeId, and the three stat getters return statistics. Read the
     * body, not the name, to see which value a call site gets.
     */
    public static String getSlotId(RewardVideoAdHolder holder) {
        return holder.positionId;
    }

    public static AdListener2 getAdListenerOnShow(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static String getPositionType(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static AdListener2 getRewardErrorListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    /**
     * Routes to onLoadFailed, the load-failure path. Compare notifyLoadFailed below, which despite
     * its name goes to handleShowFailed.
     */
    public static void notifyLoadError(RewardVideoAdHolder holder, String message) {
        holder.onLoadFailed(message);
    }

    public static AdListener2 getShowListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static RequestConfig getAdCallback(RewardVideoAdHolder holder) {
        return holder.statistics;
    }

    public static String getAdSlotId(RewardVideoAdHolder holder) {
        return holder.positionId;
    }

    public static String getAdPositionId(RewardVideoAdHolder holder) {
        return holder.positionId;
    }

    public static Application getAppContext(RewardVideoAdHolder holder) {
        return (Application) holder.context.getApplicationContext();
    }

    public static String getAdType(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static AdListener2 getSkipListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static String getAdSource(RewardVideoAdHolder holder) {
        return holder.codeId;
    }

    public static AdListener2 getRewardListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static RequestConfig getAdCallbackHolder(RewardVideoAdHolder holder) {
        return holder.statistics;
    }

    public static AdListener2 getCloseListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static AdListener2 getClickListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static AdSlotState getItemConfig(RewardVideoAdHolder holder) {
        return holder.adParams;
    }

    public static AdListener2 getShowCallback(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static AdListener2 getVideoListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static String getAdFormat(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static RequestConfig getStatCallback(RewardVideoAdHolder holder) {
        return holder.statistics;
    }

    /**
     * Calls handleShowFailed, not onLoadFailed. onVideoError uses it to report a failure during
     * playback.
     */
    public static void notifyLoadFailed(RewardVideoAdHolder holder, String message) {
        holder.handleShowFailed(message);
    }

    public static AdListener2 getErrorListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static String getRequestId(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static String getLogTag(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static AdListener2 getCompleteListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static String getAdName(RewardVideoAdHolder holder) {
        return holder.codeId;
    }

    public static Application getAppInstance(RewardVideoAdHolder holder) {
        return (Application) holder.context.getApplicationContext();
    }

    public static String getSessionId(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static String getRewardVerifyTag(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static String getAdUnitCode(RewardVideoAdHolder holder) {
        return holder.codeId;
    }

    public static AdListener2 getLoadCallback(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static String getReportKey(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static AdListener2 getRewardTypeListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static String getErrorTag(RewardVideoAdHolder holder) {
        return holder.codeId;
    }

    public static RequestConfig getStatCallbackNext(RewardVideoAdHolder holder) {
        return holder.statistics;
    }

    public static String getLoadTag(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static String getVideoErrorSlotId(RewardVideoAdHolder holder) {
        return holder.positionId;
    }

    /**
     * Calls resetState. onError uses it to clear state before the load failure is reported.
     */
    public static void release(RewardVideoAdHolder holder) {
        holder.resetState();
    }

    public static RequestConfig getStatCallbackAlt(RewardVideoAdHolder holder) {
        return holder.statistics;
    }

    // Reports the error through the detailed callback when the listener supports it.
    public static void notifyError(RewardVideoAdHolder holder, int code, String message) {
        AdListener2 listener = holder.adListener;
        if (listener != null) {
            // With a null listener nothing is reported at all. An AdListener gets the numeric code
            // and message wrapped in a DebugItem.
            if (listener instanceof AdListener) {
                ((AdListener) listener).onShowError(new DebugItem(code, message));
            } else {
                // A listener that is only an AdListener2 gets a bare failure signal, so code and
                // message are not passed on.
                listener.onAdShowFailed();
            }
        }
    }

    public static AdListener2 getAdListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static AdListener2 getLoadListener(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static AdListener2 getRewardCallback(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static AdSlotState getConfigAlt(RewardVideoAdHolder holder) {
        return holder.adParams;
    }

    public static AdListener2 getRewardHandler(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static Application getAppContext2(RewardVideoAdHolder holder) {
        return (Application) holder.context.getApplicationContext();
    }

    public static AdListener2 getCloseHandler(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static String getShowTag(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    public static AdListener2 getSkipHandler(RewardVideoAdHolder holder) {
        return holder.adListener;
    }

    public static String getVerifyTag(RewardVideoAdHolder holder) {
        return holder.logTag;
    }

    @Override
    public void onPrepare() {
        // A fresh slot is built for each request. All results come back later through the
        // anonymous listener, not from this call.
        createAdNative2()
                .loadRewardVideoAd(
                        buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
                            @Override
                            public void onError(int errCode, String errMessage) {
                                // Log first, then resetState, then onLoadFailed. The holder is
                                // already reset by the time the listener learns the load failed.
                                AppLog.error(getReportKey(RewardVideoAdHolder.this), RewardVideoAdHolder.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionId(RewardVideoAdHolder.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorTag(RewardVideoAdHolder.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMessage);
                                release(RewardVideoAdHolder.this);
                                notifyLoadError(RewardVideoAdHolder.this, errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMessage);
                            }

                            // Both cache callbacks are empty. Loaded state is reported from
                            // onRewardVideoAdLoad rather than when the video finishes caching.
                            @Override
                            public void onRewardVideoCached() {
                            }

                            @Override
                            public void onRewardVideoCached(TTRewardVideoAd ad) {
                            }

                            @Override
                            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                                AppLog.info(getLoadTag(RewardVideoAdHolder.this), RewardVideoAdHolder.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(RewardVideoAdHolder.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdName(RewardVideoAdHolder.this));
                                // Stored before the interaction listener is built, because
                                // onVideoError reads rewardVideoAd to check expiry.
                                rewardVideoAd = ad;
                                // Passes the SDK's media extra info to the base class's
                                // applyExtras.
                                applyExtras(ad.getMediaExtraInfo());
                                // A new AppDownloadListener is attached for each loaded ad.
                                rewardVideoAd.setDownloadListener(new AppDownloadListener());

                                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                                    @Override
                                    public void onAdShow() {
                                        AppLog.info(getVerifyTag(RewardVideoAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(RewardVideoAdHolder.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource(RewardVideoAdHolder.this));
                                        // The boolean returned by markShown for this holder's
                                        // adKey is written to statistics as the approved flag.
                                        // onShow registers the key with track beforehand.
                                        boolean isFirstShow = AdPageVerifier.getInstance().markShown(adKey);
                                        getStatCallback(RewardVideoAdHolder.this).setApproved(isFirstShow);
                                        // The enabled flag comes from AdPageVerifier.checkEnabled
                                        // with a note read from the same statistics object and is
                                        // written back to it.
                                        boolean enabled = AdPageVerifier.getInstance().checkEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdCallbackHolder(RewardVideoAdHolder.this).getNote2());
                                        getAdCallback(RewardVideoAdHolder.this).setEnabled(enabled);

                                        if (getAdListenerOnShow(RewardVideoAdHolder.this) != null) {
                                            getVideoListener(RewardVideoAdHolder.this).onShow();
                                        }
                                        // getConfigAlt and getItemConfig both return adParams. The
                                        // null check guards the read, and the request id falls
                                        // back to an empty string when adParams is null.
                                        String requestId = getConfigAlt(RewardVideoAdHolder.this) != null ? getItemConfig(RewardVideoAdHolder.this).getRequestId() : "";
                                        // The event is logged even when no listener is set, since
                                        // it sits outside the listener check.
                                        AppContextHolder2.getInstance(getAppContext(RewardVideoAdHolder.this)).logEvent(requestId);
                                    }

                                    @Override
                                    public void onAdVideoBarClick() {
                                        AppLog.info(getShowTag(RewardVideoAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // The verified state is recorded in statistics before
                                        // onAdClicked, so the listener sees the updated statistics
                                        // when it handles the click. With no listener, neither
                                        // step runs.
                                        if (getCloseHandler(RewardVideoAdHolder.this) != null) {
                                            getStatCallbackNext(RewardVideoAdHolder.this).setVerified(AdPageVerifier.getInstance().getCacheState());
                                            getShowCallback(RewardVideoAdHolder.this).onAdClicked();
                                        }
                                    }

                                    @Override
                                    public void onAdClose() {
                                        AppLog.info(getAdType(RewardVideoAdHolder.this), RewardVideoAdHolder.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                                        if (getAdListener(RewardVideoAdHolder.this) != null) {
                                            // onDismiss comes first, then the verified state is
                                            // stamped, then onAdClosed. A listener reading
                                            // statistics in onDismiss sees the value from before
                                            // this update.
                                            getLoadListener(RewardVideoAdHolder.this).onDismiss();
                                            getStatCallbackAlt(RewardVideoAdHolder.this).setVerified(AdPageVerifier.getInstance().getCacheState());
                                            getClickListener(RewardVideoAdHolder.this).onAdClosed();
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        AppLog.info(getPositionType(RewardVideoAdHolder.this), RewardVideoAdHolder.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                                        if (getSkipListener(RewardVideoAdHolder.this) != null) {
                                            getCloseListener(RewardVideoAdHolder.this).onVideoFinished();
                                        }
                                        // The flush runs whether or not a listener is set.
                                        AppContextHolder2.getInstance(getAppInstance(RewardVideoAdHolder.this)).flush();
                                    }

                                    @Override
                                    public void onVideoError() {
                                        // The key is marked shown here as well, even though the
                                        // video failed.
                                        AdPageVerifier.getInstance().markShown(adKey);
                                        AppLog.info(getLogTag(RewardVideoAdHolder.this), RewardVideoAdHolder.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoErrorSlotId(RewardVideoAdHolder.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitCode(RewardVideoAdHolder.this));
                                        AppContextHolder2.getInstance(getAppContext2(RewardVideoAdHolder.this)).flush();
                                        // Expired means the current time is past the ad's
                                        // expiration timestamp. For example, expiration 1000 and
                                        // now 1500 gives true, which adds a second decoded part to
                                        // the message; with no stored ad it is false.
                                        boolean expired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                                        // Two failure paths follow. handleShowFailed gets the
                                        // message, then notifyError reports code -500, so a
                                        // listener can hear of one playback error twice.
                                        notifyLoadFailed(RewardVideoAdHolder.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                                        notifyError(RewardVideoAdHolder.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    @Override
                                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                                        // Reward details are read from extraInfo by key. Bundle
                                        // returns 0 for a missing int or float and null for a
                                        // missing string, so the log and DebugItem may carry those
                                        // defaults.
                                        int code = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        String msg = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        float rewardValue = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));

                                        AppLog.info(getSessionId(RewardVideoAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardValue);
                                        // An invalid reward reaches only a listener that is an
                                        // AdListener, through onRewardError. A plain AdListener2
                                        // is not told at all.
                                        if (!isRewardValid) {
                                            AppLog.warnBlock(getAdFormat(RewardVideoAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                            if (getRewardErrorListener(RewardVideoAdHolder.this) instanceof AdListener)
                                                ((AdListener) getRewardCallback(RewardVideoAdHolder.this)).onRewardError(new DebugItem(code, msg));
                                        } else {
                                            // Both branches call the same onReward through the
                                            // same rewardArrived guard, and only type 0 adds the
                                            // chunked debug log. For example, a type 0 reward
                                            // followed by a type 1 reward calls onReward once.
                                            if (rewardType == 0) {
                                                AppLog.debugChunked(getRequestId(RewardVideoAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                                                if (getCompleteListener(RewardVideoAdHolder.this) != null) {
                                                    // compareAndSet is atomic, so a second reward
                                                    // callback, even on another thread, cannot call
                                                    // onReward again.
                                                    if (rewardArrived.compareAndSet(false, true))
                                                        getErrorListener(RewardVideoAdHolder.this).onReward();
                                                }
                                            } else if (getRewardTypeListener(RewardVideoAdHolder.this) != null) {
                                                if (rewardArrived.compareAndSet(false, true))
                                                    getRewardListener(RewardVideoAdHolder.this).onReward();
                                            }
                                        }
                                    }

                                    // This deprecated verify callback only logs the flag. Granting
                                    // a reward is left to onRewardArrived.
                                    @Deprecated
                                    @Override
                                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                                        AppLog.debugChunked(getRewardVerifyTag(RewardVideoAdHolder.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        // A skip is forwarded only when a listener is set. It does
                                        // not touch rewardArrived, so a later valid reward can
                                        // still be delivered.
                                        if (getSkipHandler(RewardVideoAdHolder.this) != null) {
                                            getRewardHandler(RewardVideoAdHolder.this).onSkippedVideo();
                                        }
                                    }
                                };

                                // Attached at load time as well as in onShow, so SDK callbacks
                                // have a target even if the ad is shown without going through
                                // onShow.
                                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                                // onAdLoaded is reported only after the ad and its interaction
                                // listener are in place, so a listener that shows at once finds
                                // them set.
                                if (getShowListener(RewardVideoAdHolder.this) != null)
                                    getLoadCallback(RewardVideoAdHolder.this).onAdLoaded();
                            }
                        }
                );
    }

    // Reads nested internal fields of the SDK ad object via reflection.
    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads a field of the stored ad, then a field of that value, then calls a method on the
        // result and casts it to JSONObject. Any missing member, a null rewardVideoAd or a
        // non-JSONObject result ends up as a Throwable for the caller.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onShow(Activity activity) {
        // When the ad is not loaded or activity is null, nothing happens and no failure callback
        // is fired.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            // The key is registered with the verifier before the video starts, so it is tracked by
            // the time onAdShow calls markShown.
            AdPageVerifier.getInstance().track(adKey, trackingList);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public String getBidToken() {
        // Asks the SDK's ad manager for a bidding token on a newly built slot, passing true and 7
        // as given.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public boolean isReady() {
        // Returns true whatever the load state. Callers must rely on onAdLoaded, and onShow's own
        // null check, to know whether an ad is actually there.
        return true;
    }
}
