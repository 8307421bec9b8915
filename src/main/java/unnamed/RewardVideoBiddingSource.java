/*
 * Runs a rewarded-video ad slot that can bid for its price, either server to server through
 * GdtBiddingBidder when sourceMode is 1, or through the base loader's flow otherwise. requestBid
 * starts the round; a successful bid reaches initParams, and a failed one records an error, moves
 * on with loadNext and sends a loss notice through buildAndRequest. onWon, onLost, onRecordPrice
 * and reportPrice then settle the outcome, and they branch on isBidding and sourceMode.
 * createRewardVideoAd builds the SDK ad with the mute setting, an optional bid token and
 * server-side verification data, and getActivity caches the host activity weakly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardVideoBiddingSource extends ChainedAdLoader {
    /**
     * Placeholder text replaced with the price in both onRecordPrice and buildAndRequest; the
     * other two placeholders are used only by buildAndRequest.
     */
    private static final String macroToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tertiaryMacro = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once when the object is built, so a later change to the bid type does not affect this
     * instance; 1 selects server-to-server bidding everywhere below.
     */
    public final int sourceMode = AdConfigManager.getInstance().getBidType();
    /**
     * Weak so that holding this loader does not keep a finished activity alive; getActivity fills
     * it again once the referent is cleared.
     */
    public WeakReference<Activity> activityRef;

    public RewardVideoBiddingSource(Context context, DataSource2 adInfo, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState callback, String token) {
        super(context, adInfo, configItem, listener, callback, token);
        // Resolves and caches the activity now, while the context passed in is at hand.
        this.getActivity();
    }

    private void reportSuccess(String responseStr) {
        String str = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.debugChunked(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportRequestError(VolleyError error) {
        AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridges that let the anonymous bid callback reach the instance's setBidError,
     * loadNext and initParams.
     */
    public static void invokeReport(RewardVideoBiddingSource source, String errorMsg) {
        source.setBidError(errorMsg);
    }

    public static void invokeFinish(RewardVideoBiddingSource source) {
        source.loadNext();
    }

    private void reportLoadError(VolleyError error) {
        String str = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.debugChunked(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportResponse(String responseStr) {
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void notifyBidResult(RewardVideoBiddingSource source, String token, Double price, String nurl, String lurl) {
        source.initParams(token, price, nurl, lurl);
    }

    @Override
    public void reportReflectedFields() {
        // Stays null when there is no reflected object, and the finally block then reports
        // nothing.
        JSONObject jsonObject = null;
        try {
            JSONObject responseData = (JSONObject) this.createReflectTarget();
            if (responseData != null) {
                jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested object is parsed from a string field of the response, with a decoded
                // default used when that field is absent; a parse failure ends the try, and
                // whatever was copied before it is still reported in finally.
                JSONObject advJson = new JSONObject(responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            if (MainSdkFacade.isDebugMode()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(jsonObject != null ? jsonObject.toString() : StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.info(this.logTag, sb.toString());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs even after an exception, so the fields copied before the failure are still sent
            // to AdReporter2.
            if (jsonObject != null) {
                AdReporter2.reportTitle(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter2.reportDesc(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter2.reportPrice(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter2.setCorporationName(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdReporter2.reportUrl(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    public void notifyError(int errorCode, String message) {
        // Listeners that implement AdListener receive a coded AdEvent; any other listener only
        // learns that showing failed, and the code and message are dropped.
        AdListener2 listener = this.listener;
        if (listener == null) return;
        if (listener instanceof AdListener) {
            AdListener adListener = (AdListener) listener;
            adListener.onAdEvent(new AdEvent(errorCode, message));
        } else {
            listener.onAdShowFailed();
        }
    }

    @Override
    public void requestBid() {
        // Without bidding, the stored position id and ecpm are cleared and the normal prepare path
        // runs; the same happens at the end for any sourceMode other than 1.
        if (!this.isBidding()) {
            this.positionId = null;
            this.ecpm = null;
            this.onPrepare();
            return;
        }
        if (this.sourceMode == 1) {
            // An empty buyer id means no bid request can be made, so the code falls through to
            // record a bid error and hand over to the next loader.
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
            if (!TextUtils.isEmpty(buyerId)) {
                GdtBiddingBidder.getInstance().requestBid(this.getPlacementId(), this.adId, buyerId, this.adConfig.getIp(), new ResultCallback2<GDTS2SBiddingBean.Resp>() {
                    // Every failure path comes through here, so the error is handled on the main
                    // thread whichever thread the callback ran on.
                    private void postFailure(String code, final String message) {
                        ThreadHelper.postToMain(() -> this.finishBidding(code, message));
                    }

                    private void finishBidding(String code, String msg) {
                        // The next loader is started before the error is recorded; the loss notice
                        // then goes out with no price, an empty hash and position 4.
                        invokeFinish(RewardVideoBiddingSource.this);
                        String errorMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                        invokeReport(RewardVideoBiddingSource.this, errorMsg);
                        RewardVideoBiddingSource.this.buildAndRequest("", 0, 4);
                    }

                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBidList = resp.getSeatbidList();
                        // Only the first bid of the first seat is used; an empty seat or bid list
                        // falls to the error code below.
                        if (!seatBidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        // The bid price is divided by 100, so a bid of 1250
                                        // becomes 12.5 when passed to initParams.
                                        Double price = bid.getPrice() / 100.0;
                                        notifyBidResult(RewardVideoBiddingSource.this, token, price, bid.getNurl(), bid.getLurl());
                                        return;
                                    } catch (Exception e) {
                                        // ignore, fall through to error handling
                                    }
                                }
                            }
                        }
                        // 512 marks a response without a usable bid; a non-empty nbr field from
                        // the response replaces it, and a decoded suffix is added to the message
                        // when the code matches one of the known values.
                        String code = String.valueOf(512);
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});

                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            code = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        postFailure(String.valueOf(code), message);
                    }

                    public void handleBid(GDTS2SBiddingBean.Resp resp) {
                        ThreadHelper.postToMain(() -> this.handleResponse(resp));
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // 510 marks a transport failure, as against 512 for a response without a
                        // usable bid, and the callback's text becomes the message.
                        String errorCode1 = String.valueOf(510);
                        postFailure(errorCode1, errorCode);
                    }

                    @Override
                    public void onSuccess(GDTS2SBiddingBean.Resp resp) {
                        handleBid((GDTS2SBiddingBean.Resp) resp);
                    }
                });
                return;
            }
            this.setBidError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loadNext();
            return;
        }
        this.positionId = null;
        this.ecpm = null;
        this.onPrepare();
    }

    @Override
    public void onReport() {
        // Sends the won notice: the device id is hashed, the stored ecpm is used as the price and
        // the position placeholder is set to 1.
        this.buildAndRequest(HashUtil.digestHex(DeviceInfoUtils2.getDeviceId(MainSdkFacade.getApplicationContext())), this.ecpmValue, 1);
    }

    @Override
    public void onRecordPrice() {
        // Only server-to-server bidding with a notice URL posts a price notice.
        if (this.adSourceId != null && this.isBidding() && this.sourceMode == 1) {
            // A price of 0 fills the placeholder with an empty string rather than "0", and the
            // stored URL is overwritten, so later calls find the placeholder already replaced.
            String macro = this.adSourceId.replace(macroToken, this.price == 0 ? "" : String.valueOf(this.price));
            this.adSourceId = macro;
            ApiRequest3.create(MainSdkFacade.getApplicationContext()).setUrl(this.adSourceId).setSuccessListener(response -> reportResponse(response)).setErrorListener(error -> reportRequestError(error)).build().send();
        }
    }

    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener adListener, String token) {
        RewardVideoAD rewardVideoAD;
        Boolean volumeOn = null;
        // Muted value 0 leaves volumeOn null, so the SDK's default applies; 1 gives volume off and
        // any other non-zero value gives volume on.
        if (this.adConfig.getMuted() != 0) {
            volumeOn = this.adConfig.getMuted() != 1;
        }
        // A bid token is passed only when one is present; with a token and no mute setting, volume
        // is turned on explicitly.
        if (!TextUtils.isEmpty(token)) {
            if (volumeOn != null) {
                rewardVideoAD = new RewardVideoAD(context, posId, adListener, volumeOn.booleanValue(), token);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, adListener, true, token);
            }
        } else if (volumeOn != null) {
            rewardVideoAD = new RewardVideoAD(context, posId, adListener, volumeOn.booleanValue());
        } else {
            rewardVideoAD = new RewardVideoAD(context, posId, adListener);
        }
        // User id and custom data from the loader go along so that reward verification on the
        // server can tie the reward to the user.
        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        ServerSideVerificationOptions options = builder
                .setUserId(this.getUserId())
                .setCustomData(this.getCustomData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    @Override
    public void onWon(final AdLoader source) {
        super.onWon(source);
        // Server-side bidding already reported its result through the bid notices, so only the
        // client-side flow reports the winner here.
        if (!this.isEnabled() || this.isServerBidding()) {
            return;
        }
        // The status sent depends on whether the winning loader's source name equals a decoded
        // name; the stored ecpm goes with it as the price.
        String result = source.getSource().getSourceName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        this.setBidResult(result, this.ecpmValue);
    }

    public boolean hasActivity() {
        return this.getActivity() != null;
    }

    @Override
    public AdView2 wrapAdListener(AdView2 listener) {
        return new NativeAdWrapper(listener);
    }

    public void buildAndRequest(String md5Hash, int fallbackEcpm, int posId) {
        // Needs a notice URL, active bidding and server-to-server mode; any other case sends
        // nothing.
        if (this.extraTag != null && this.isBidding() && this.sourceMode == 1) {
            String priceStr;
            // A zero price fills the placeholder with an empty string; failures from requestBid
            // pass 0 and position 4, onReport passes the stored ecpm and position 1.
            if (fallbackEcpm == 0) {
                priceStr = "";
            } else {
                priceStr = String.valueOf(fallbackEcpm);
            }
            String replaced = this.extraTag
                    .replace(macroToken, priceStr)
                    .replace(secondaryMacro, md5Hash)
                    .replace(tertiaryMacro, String.valueOf(posId));
            // The filled URL replaces the stored template, so a second call finds the placeholders
            // already replaced.
            this.extraTag = replaced;
            String logMsg = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
            String logDetail = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extraTag;
            AppLog.debugChunked(logMsg, logDetail);
            ApiRequest3.create(MainSdkFacade.getApplicationContext()).setUrl(this.extraTag).setSuccessListener(response -> reportSuccess(response)).setErrorListener(error -> reportLoadError(error)).build().send();
        }
    }

    @Override
    public boolean isServerBidding() {
        return this.sourceMode == 1;
    }

    public void handleExtras(Map<String, Object> extras) {
        if (extras != null) {
            // Only a String value under the decoded key is reported as the tag id; other types and
            // a missing key are ignored.
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            Object value = extras.get(key);
            if (value instanceof String) {
                AdReporter2.setTagid((String) value);
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceResolver.resolveSourceType(this);
    }

    public String getPlacementId() {
        // Assumes the source is a GdtInitializer; any other type throws a ClassCastException.
        return ((GdtInitializer) this.getSource()).getGdtAppId();
    }

    public Activity getActivity() {
        // A cached activity that has not been collected is returned without looking it up again.
        if (this.activityRef != null && this.activityRef.get() != null) {
            return this.activityRef.get();
        }
        Activity result = ActivityUtils.getActivityByContext(this.context);
        // When the context does not belong to an activity, the top activity is used; the weak
        // reference may then hold null, and the lookup runs again on the next call.
        Activity finalResult = result == null ? ActivityUtils.getTopActivity() : result;
        this.activityRef = new WeakReference<>(finalResult);
        return this.activityRef.get();
    }

    public AdView2 wrapNetworkCallback(AdView2 callback) {
        return new NativeAdWrapper(callback);
    }

    @Override
    public void onLost(AdLoader source) {
        super.onLost(source);
        if (!this.isEnabled()) {
            return;
        }
        // Server-side bidding takes no further action on a loss; client-side bidding goes on to
        // request the ad.
        if (this.isServerBidding()) {
            return;
        }
        this.requestAd();
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    public void reportPrice(int ecpm, String fallbackError) {
        if (this.isBidding()) {
            // Server-to-server mode uses the ecpm stored from the bid, if one is stored; client
            // mode divides the given ecpm by 100 (850 becomes 8.5), and -1 means no price, so
            // nothing is set.
            if (this.sourceMode == 1) {
                if (this.ecpm != null) {
                    this.setPrice(this.ecpm);
                }
            } else if (ecpm != -1) {
                this.setPrice(ecpm / 100.0);
            }
        } else {
            try {
                // Without bidding, the price is parsed from the string argument, and a value that
                // is not a number leaves the price unchanged.
                this.setPrice(Double.valueOf(fallbackError));
            } catch (Exception e) {
                // ignore parse failure
            }
        }
    }

    /**
     * Load states of the slot; the numbers do not follow the order of the stages.
     */
    public interface AdState {
        int STATE_FAILED = 3;
        int STATE_PENDING = 2;
        int STATE_LOADING = 1;
        int STATE_READY = 5;
        int STATE_NONE = -1;
        int STATE_BIDDING = 4;
    }

    public abstract void setBidResult(String status, int price);

    public abstract void requestAd();
}
