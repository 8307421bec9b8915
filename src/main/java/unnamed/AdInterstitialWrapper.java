/*
 * Adapts a UnifiedInterstitialAD full-screen ad to the RewardVideoBiddingSource base so it can
 * take part in loading, bidding and showing. onPrepare must run first: it builds one listener,
 * creates the ad for the current activity and starts an asynchronous load. On receipt the listener
 * reports the ECPM price and extras, marks the source loaded, notifies the shared AdListener2 and
 * attaches a video listener; on failure it moves on with loadNext and records the error. After
 * loading, requestAd and setBidResult send win or loss notifications, onShow displays the ad, and
 * readAdJson reaches the ad's JSON through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class AdInterstitialWrapper extends RewardVideoBiddingSource {
    /**
     * Stays null until onPrepare runs with a non-null activity; requestAd, destroy, onShow and
     * setBidResult check for null, but readAdJson does not.
     */
    private UnifiedInterstitialAD ad;

    public AdInterstitialWrapper(Context ctx, DataSource2 src, PositionConfigBean.PositionConfigItem slot, AdListener2 listener, AdSlotState slotState, String positionId) {
        super(ctx, src, slot, listener, slotState, positionId);
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // The reflection target is the ad's JSON object, so any failure inside readAdJson
        // propagates to the caller as a Throwable.
        return readAdJson();
    }

    // Walks the SDK's internal fields by reflection down to the ad's JSON data
    public JSONObject readAdJson() throws Throwable {
        // Each step reads one named field from the object found by the step before. The first
        // lookup uses the grandparent class of the ad's runtime class and the last uses the
        // superclass of the fourth object's class, where those fields are looked up. A null ad or
        // a null intermediate object throws NullPointerException at the next getClass call.
        Object firstLevel = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondLevel = ReflectionUtils.getFieldValue(firstLevel, firstLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdLevel = ReflectionUtils.getFieldValue(secondLevel, secondLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthLevel = ReflectionUtils.getFieldValue(thirdLevel, thirdLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adJson = (JSONObject) ReflectionUtils.getFieldValue(fourthLevel, fourthLevel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adJson;
    }

    @Override
    public void onPrepare() {
        // No ad can be built without an activity, so this path logs, hands over to the next source
        // with loadNext, records the error and returns with ad still null; the toast appears only
        // in debug builds.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(logTag, msg);
            loadNext();
            recordError(msg);
            if (ModuleRegistry.getModule(AppConfig3.class).isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, 0).show();
            }
            return;
        }
        UnifiedInterstitialADListener gdtAdListener = new UnifiedInterstitialADListener(){

            @Override
            public void onADReceive() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price and extras are handled before the loaded flag is set and onAdLoaded
                // fires, so listeners are notified only after the price has been reported.
                reportPrice(ad.getECPM(), ad.getECPMLevel());
                handleExtras(ad.getExtraInfo());
                setLoaded(AdInterstitialWrapper.this, true);
                if (getLoadListenerCheck(AdInterstitialWrapper.this) != null) {
                    getLoadListener(AdInterstitialWrapper.this).onAdLoaded();
                }
                // A new media listener is set on each receipt; its callbacks only log, except
                // onVideoComplete, which forwards to the shared listener.
                ad.setMediaListener(new UnifiedInterstitialMediaListener(){

                    @Override
                    public void onVideoComplete() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both accessors return the same listener field, so this null check guards
                        // the call that follows.
                        if (getVideoListener(AdInterstitialWrapper.this) != null) {
                            getVideoCompleteListener(AdInterstitialWrapper.this).onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // When adError is null only the leading text is logged; otherwise the
                        // message and code are appended.
                        AppLog.info(null, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : "").toString());
                    }

                    @Override
                    public void onVideoInit() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                // The failure path matches the no-activity path: after the request and log,
                // loadNext moves on and recordError stores the code and message joined by a
                // separator.
                buildAndRequest("", 0, 3);
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                cleanUpAfterError(AdInterstitialWrapper.this);
                reportError(AdInterstitialWrapper.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onADExposure() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureListener(AdInterstitialWrapper.this) != null) {
                    getExposureCallback(AdInterstitialWrapper.this).onExposure();
                }
            }

            @Override
            public void onADClicked() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(AdInterstitialWrapper.this) != null) {
                    getClickCallback(AdInterstitialWrapper.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClosed() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(AdInterstitialWrapper.this) != null) {
                    // markClosed runs before onAdClosed on the same listener object, so the
                    // listener already counts as closed when it receives the close event.
                    getCloseCallback(AdInterstitialWrapper.this).markClosed();
                    getClosedListener(AdInterstitialWrapper.this).onAdClosed();
                }
            }
        };
        Activity activity = getActivity();
        // A null or empty positionId selects the three-argument constructor; otherwise the
        // five-argument form passes null and the positionId.
        if (TextUtils.isEmpty(positionId)) {
            ad = new UnifiedInterstitialAD(activity, placementId, gdtAdListener);
        } else {
            ad = new UnifiedInterstitialAD(activity, placementId, gdtAdListener, null, positionId);
        }
        // Loading is asynchronous; the result arrives through gdtAdListener's onADReceive or
        // onNoAD.
        ad.loadFullScreenAD();
    }

    /**
     * Every listener accessor below returns the same listener field, so each check-then-call pair
     * in the callbacks reads one object twice.
     */
    public static AdListener2 getClickListenerCheck(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdListener2 getClickCallback(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdListener2 getExposureListener(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdListener2 getExposureCallback(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdListener2 getCloseListener(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdListener2 getCloseCallback(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdListener2 getClosedListener(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    /**
     * Error cleanup consists only of handing over to the next source.
     */
    public static void cleanUpAfterError(AdInterstitialWrapper wrapper) {
        wrapper.loadNext();
    }

    public static UnifiedInterstitialAD getAd(AdInterstitialWrapper wrapper) {
        return wrapper.ad;
    }

    public static void reportError(AdInterstitialWrapper wrapper, String msg) {
        wrapper.recordError(msg);
    }

    public static AdListener2 getLoadListener(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdListener2 getLoadListenerCheck(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    /**
     * Returns the assigned value, which lets the caller use it as an expression.
     */
    public static boolean setLoaded(AdInterstitialWrapper wrapper, boolean loaded) {
        return wrapper.loaded = loaded;
    }

    public static AdListener2 getVideoListener(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    public static AdListener2 getVideoCompleteListener(AdInterstitialWrapper wrapper) {
        return wrapper.listener;
    }

    @Override
    public void requestAd() {
        // Sends the SDK win notification with the inherited price; before onPrepare has built the
        // ad this does nothing.
        if (ad != null) {
            ad.sendWinNotification(price);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad, if one was built.
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public void onShow(Activity activity) {
        if (ad != null) {
            // The ad is shown on the activity passed in, which may differ from the activity used
            // to build it.
            ad.showFullScreenAD(activity);
        }
    }

    /**
     * Always reports that the ad can be shown, whatever its load state.
     */
    public boolean canShow() {
        return true;
    }

    @Override
    public void setBidResult(String winnerName, int price) {
        if (ad != null) {
            // Logs the slot callback, placement id, winner and winning price before the loss
            // notification is sent.
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSlotState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Passes the winning price, the fixed reason value 1 and the winner's name; nothing is
            // sent if the ad was never built.
            ad.sendLossNotification(price, 1, winnerName);
        }
    }

    @Override
    public boolean isValid() {
        // Always valid, independent of whether a load succeeded.
        return true;
    }
}
