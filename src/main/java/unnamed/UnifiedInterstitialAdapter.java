/*
 * Loads and shows an interstitial ad through the SDK's UnifiedInterstitialAD, and passes its
 * callbacks and bidding results on to the inherited listener and bidding hooks. onPrepare builds
 * the ad object with a listener, applies the mute option and starts loading. On success,
 * onADReceive reports the price, handles the extra info, marks the source loaded and notifies
 * adListener; on failure, onNoAD moves the chain on through loadNext and records the error. Later,
 * requestAd sends a win notice, setBidResult sends a loss notice, onShow displays the ad and
 * destroy releases it. The shared state is unifiedAd, which stays null until onPrepare gets past
 * its activity check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 插屏广告接入广点通
 */
public class UnifiedInterstitialAdapter extends RewardVideoBiddingSource {
    /**
     * Created in onPrepare and then read by the listener callbacks, the bid notices, onShow,
     * destroy and getAdInfoJson; every one of these except getAdInfoJson checks it for null first.
     */
    private UnifiedInterstitialAD unifiedAd; //广点通插屏广告

    public UnifiedInterstitialAdapter(Context context, DataSource2 item, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener, AdSlotState adSlotState, String adId) {
        super(context, item, positionConfig, listener, adSlotState, adId);
    }

    @Override
    public void onPrepare() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad needs an Activity to be built, so without one the source fails at once: it
        // logs, hands off to the next source, records the error, and when the config's native flag
        // is on also shows a toast with the source name.
        if (getActivity() == null) {
            String msg = StringCipher.decode(new byte[]{}, new byte[]{});
            AppLog.info(logTag, msg);
            // The chain moves on before the error is recorded; unifiedAd stays null here, so later
            // calls that check it do nothing.
            loadNext();
            setError(msg);
            if (MainSdkFacade.getConfig().isNativeEnabled()) {
                Toast.makeText(context, StringCipher.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372772L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The callbacks read unifiedAd; this works because the field is assigned before loadAD is
        // called below, so it is set before any callback can fire.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                // The eCPM and its level are read from the received ad and handed to reportPrice
                // so the bidding logic has this source's price.
                reportPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                //广告里的透传字段
                handleExtras(unifiedAd.getExtraInfo());
                //回调
                loaded = true;

                // adListener may be null; every forwarding callback checks it before calling it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() { // 视频素材 物料缓存成功
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // This assumes the SDK passes a non-null error, since its message and code are
                // read without a check.
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                //回调
                buildAndRequest("", 0, 3);
                loadNext();
                setError(error.getErrorCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() { // 插屏广告视图打开前回调
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() { // 广告曝光回调
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                //回调
                if (adListener != null) {
                    // The exposure is forwarded as onExposure.
                    adListener.onExposure();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() { // 广告点击回调
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                //回调
                if (adListener != null) {
                    // The click is forwarded as onAdClicked.
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() { // 点击离开应用
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() { // 插屏广告视图关闭回调
                long currentTimeMillis = System.currentTimeMillis();
                // Unlike the other callbacks, this one logs with a null tag instead of logTag.
                AppLog.info(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                //回调
                if (adListener != null) {
                    // The close is forwarded as onAdClosed.
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() { // 广告渲染成功回调
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() { // 广告渲染失败回调
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372771L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // With no positionId the three-argument constructor is used; otherwise the five-argument
        // one passes positionId through to the SDK, with null as its fourth argument.
        if (TextUtils.isEmpty(positionId)) {
            unifiedAd = new UnifiedInterstitialAD(activity, placementId, listener);
        } else {
            //透传
            unifiedAd = new UnifiedInterstitialAD(activity, placementId, listener, null, positionId);
        }
        //设置静音
        applyVideoOption();
        unifiedAd.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372772L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The win notice uses the inherited price field and is sent only if onPrepare got far
        // enough to build the ad.
        if (unifiedAd != null) {
            //发送竞价成功
            unifiedAd.sendWinNotification(price);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372772L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = getAdInfoJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372772L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad; the field is not cleared afterwards.
        super.destroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372772L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (unifiedAd != null) {
            // A muted value of 0 leaves the SDK's default video settings. A value of 1 mutes both
            // autoplay and the detail page. Any other non-zero value, say 2, gives isMute false
            // and turns sound on in both places.
            if (adConfig.getMuted() != 0) {
                //1--静音 其他--不静音
                boolean isMute = adConfig.getMuted() == 1;
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(isMute)
                        .setDetailPageMuted(isMute)
                        .build();
                unifiedAd.setVideoOption(option);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372772L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        // This always returns true, whether or not onADReceive has set loaded.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372772L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void setBidResult(String errorCode, int errorPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loss notice is skipped when the ad was never built. Otherwise it passes errorPrice,
        // a fixed 1 and errorCode to the SDK, after a chunked debug log of the source name,
        // placementId, code and price.
        if (unifiedAd != null) {
            AppLog.debugChunked(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName() + StringCipher.decode(new byte[]{}, new byte[]{}) + placementId +
                    StringCipher.decode(new byte[]{}, new byte[]{}) + errorCode + StringCipher.decode(new byte[]{}, new byte[]{}) + errorPrice);
            unifiedAd.sendLossNotification(errorPrice, 1, errorCode);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372772L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity act) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing does nothing when the ad was never built; the video option is applied again so
        // the current muted setting holds at display time.
        if (unifiedAd != null) {
            applyVideoOption();
            unifiedAd.show(act);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372772L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a chain of eight private fields inside the SDK's ad object by reflection and returns
     * the last one as a JSONObject; each field name comes from StringCipher.decode. Unlike the
     * other methods, it does not check unifiedAd for null. A null anywhere in the chain throws a
     * NullPointerException, and a last value that is not a JSONObject throws a ClassCastException.
     * The path depends on the SDK's internal class layout.
     */
    public JSONObject getAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The first field is looked up on the grandparent class of the ad's runtime class, not on
        // the class itself.
        Object firstLevel = ReflectionUtils.getFieldValue(unifiedAd,
                unifiedAd.getClass().getSuperclass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        // The next five lookups each search the runtime class of the object found in the step
        // before.
        Object secondLevel = ReflectionUtils.getFieldValue(firstLevel, firstLevel.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object thirdLevel = ReflectionUtils.getFieldValue(secondLevel, secondLevel.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object fourthLevel = ReflectionUtils.getFieldValue(thirdLevel, thirdLevel.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));

        Object fifthLevel = ReflectionUtils.getFieldValue(fourthLevel, fourthLevel.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        Object sixthLevel = ReflectionUtils.getFieldValue(fifthLevel, fifthLevel.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));

        // From here on, the field is looked up on the superclass of the holder's runtime class.
        Object seventhLevel = ReflectionUtils.getFieldValue(sixthLevel, sixthLevel.getClass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));

        // The final field is cast to JSONObject; this is the object returned to
        // createReflectTarget.
        JSONObject json = (JSONObject) ReflectionUtils.getFieldValue(seventhLevel, seventhLevel.getClass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372772L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
