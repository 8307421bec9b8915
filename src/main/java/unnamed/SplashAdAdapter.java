/*
 * Wraps a Tencent splash ad as one bidding source. onPrepare builds a SplashAD with a callback
 * listener and starts a fetch that does not display the ad. The SDK callbacks record state in
 * adLoaded and closeTriggered, report the eCPM and forward events to the shared listener. onShow
 * later puts the fetched ad into the configured container, and requestAd or setBidResult tell the
 * SDK whether this source won or lost the bid. readExtraInfoJson reads an internal JSON object
 * from the SDK by reflection. Each method times itself and prints the elapsed time only when it is
 * above a threshold constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Static accessors at the bottom of the class take the adapter as an explicit receiver, so the
 * anonymous listener in onPrepare reads and writes adapter state through them rather than through
 * the fields directly.
 */
public class SplashAdAdapter extends RewardVideoBiddingSource {

    /**
     * Threshold that the methods of the adapter itself compare with their own measured duration. A
     * duration above it is printed to standard output together with a decoded suffix.
     */
    private static final long BID_TIMEOUT = 1710731372771L;
    /**
     * Threshold used in the same way, but by the SDK listener callbacks created in onPrepare.
     */
    private static final long CLICK_DELAY = 1710731372770L;

    /**
     * Stays null until onPrepare runs. requestAd and setBidResult check it for null first, but the
     * listener callbacks, showSplashAd and readExtraInfoJson dereference it directly.
     */
    private SplashAD splashAd;
    /**
     * Set to true in onADLoaded and never reset in this class. onNoAD reads it to decide between
     * retrying the load and reporting a failure of an ad that had already loaded.
     */
    private boolean adLoaded;
    /**
     * Latch that limits onADTick to forwarding one tick per adapter. Only onADTick sets it, and
     * only to true.
     */
    private boolean closeTriggered;

    public SplashAdAdapter(Context context,
                           DataSource2 dataSource,
                           PositionConfigBean.PositionConfigItem configItem,
                           AdListener2 listener,
                           AdSlotState slotState,
                           String positionKey) {
        super(context, dataSource, configItem, listener, slotState, positionKey);
    }

    @Override
    public void onPrepare() {
        long start = System.currentTimeMillis();
        // Every callback reads adapter state through the static accessors, passing
        // SplashAdAdapter.this as the receiver.
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                AppLog.info(getClickLogTag(SplashAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The "check" listener and the listener that is then called both return the same
                // listener field, so this null check is what protects the onAdClicked call.
                if (getClickCheckListener(SplashAdAdapter.this) != null) {
                    getClickListener(SplashAdAdapter.this).onAdClicked();
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > CLICK_DELAY) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long start = System.currentTimeMillis();
                AppLog.info(getDismissLogTag(SplashAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Same guard pattern as the click callback: a null listener means the dismissal is
                // only logged.
                if (getDismissCheckListener(SplashAdAdapter.this) != null) {
                    getDismissListener(SplashAdAdapter.this).onAdClosed();
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > CLICK_DELAY) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                AppLog.info(getExposureLogTag(SplashAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > CLICK_DELAY) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long start = System.currentTimeMillis();
                // The price is reported before the ad is marked loaded and before the loaded
                // callback runs, so a listener reacting to onAdLoaded already sees the reported
                // eCPM.
                reportPrice(getSplashAd(SplashAdAdapter.this).getECPM(), getSplashAd(SplashAdAdapter.this).getECPMLevel());
                // This flag must be set before any later onNoAD arrives. Otherwise that error
                // would take the reload path instead of the failure path.
                setAdLoaded(SplashAdAdapter.this, true);
                // The SDK's extra-info map is handed to the superclass along with the price data.
                handleExtras(getSplashAd(SplashAdAdapter.this).getExtraInfo());
                // The loaded callback is skipped when no listener is set, but the price and the
                // loaded flag are recorded either way.
                if (getLoadedCheckListener(SplashAdAdapter.this) != null) {
                    getLoadedListener(SplashAdAdapter.this).onAdLoaded();
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > CLICK_DELAY) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long start = System.currentTimeMillis();
                AppLog.info(getPresentLogTag(SplashAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentCheckListener(SplashAdAdapter.this) != null) {
                    getPresentListener(SplashAdAdapter.this).onAdPresent();
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > CLICK_DELAY) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long start = System.currentTimeMillis();
                // Fires once when less than 900 ms of the countdown remain
                if (millisUntilFinished <= 900L && getTickCheckListener(SplashAdAdapter.this) != null && !isCloseTriggered(SplashAdAdapter.this)) {
                    AppLog.info(getTickLogTag(SplashAdAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    // Tick example: for ticks at 1200, 850 and 400 ms remaining, 1200 fails the
                    // threshold test and 850 passes and fires the callback. The tick at 400 is
                    // then blocked by the latch set on the next line.
                    getTickListener(SplashAdAdapter.this).onAdTick();
                    // The latch is set after the callback runs. A listener that throws would
                    // therefore leave it false, and the next qualifying tick would fire again.
                    setCloseTriggered(SplashAdAdapter.this, true);
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > CLICK_DELAY) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long start = System.currentTimeMillis();
                // Defaults used when the SDK passes a null error: code 500 and an empty message.
                int code = 500;
                String msg = "";
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }
                AppLog.error(getErrorLogTag(SplashAdAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                // Marks the load as finished in both branches below; setLoading inverts its
                // argument into loadFinished.
                setLoading(SplashAdAdapter.this, false);
                // With no ad loaded yet, the error is treated as a load failure and the next
                // source is tried. Once an ad has loaded, the error is reported as a failure of
                // that ad instead.
                if (!isAdLoaded(SplashAdAdapter.this)) {
                    // Called with an empty string, 0 and 3 before the failure is reported and
                    // before loadNext runs.
                    buildAndRequest("", 0, 3);
                    reportLoadFailure(SplashAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    // Delegates to loadNext on the superclass, so the chain moves on to the next
                    // source.
                    fallbackToDefault(SplashAdAdapter.this);
                } else {
                    // The code and message go both to notifyError and, concatenated with a decoded
                    // separator, to handleFailure.
                    notifyError(code, msg);
                    notifyFailure(SplashAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > CLICK_DELAY) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // An empty or null positionId selects the constructor without the extra argument.
        // Otherwise positionId is passed as a fifth argument.
        if (TextUtils.isEmpty(positionId)) {
            splashAd = new SplashAD(getActivity(), getAdId(), splashADListener, 5000);
        } else {
            splashAd = new SplashAD(getActivity(), getAdId(), splashADListener, 5000, positionId);
        }
        // Only fetches. Display happens later, when onShow calls showAd with the container, and
        // the fetch result comes back asynchronously through onADLoaded or onNoAD.
        splashAd.fetchAdOnly();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long start = System.currentTimeMillis();
        if (splashAd != null) {
            // Sends a win notice with the price field inherited from the superclass. Nothing is
            // sent if onPrepare has not created the ad yet.
            splashAd.sendWinNotification(price);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = readExtraInfoJson();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return jsonObject;
    }

    /**
     * Shows the fetched ad only when the container exists and is attached to a window and the
     * activity is non-null and not finishing. Otherwise the show is reported as a failure.
     */
    private void showSplashAd(Activity activity) {
        long start = System.currentTimeMillis();
        boolean containerAvailable = adParams != null && adParams.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        // The && short-circuits on containerAvailable, so getContainer() is never dereferenced
        // when adParams or its container is null.
        boolean attachedToWindow = containerAvailable && adParams.getContainer().isAttachedToWindow();
        // Example: a live activity with a detached container gives attachedToWindow false, so the
        // result is false and the error path below runs.
        boolean hasActivity = attachedToWindow && activityAlive;

        AppLog.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + hasActivity);

        if (hasActivity) {
            splashAd.showAd(adParams.getContainer());
        } else {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The failed show is signalled with code -500 and then passed to handleFailure,
            // without any retry.
            notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onShow(Activity activity) {
        long start = System.currentTimeMillis();
        showSplashAd(activity);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return true;
    }

    @Override
    public boolean isCacheEnabled() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return true;
    }

    @Override
    public void setBidResult(String winnerDsp, int winnerPrice) {
        long start = System.currentTimeMillis();
        if (splashAd != null) {
            AppLog.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getUrl()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerDsp
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Passes the winning price, the constant 1 and the winning DSP name through unchanged
            // to the SDK's loss notice.
            splashAd.sendLossNotification(winnerPrice, 1, winnerDsp);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    // Reaches the SDK's internal JSON object through a chain of private fields
    public JSONObject readExtraInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        // The first hop looks up the field on the grandparent class of the SDK object. The next
        // four hops use each intermediate object's runtime class. A null at any hop throws
        // NullPointerException at getClass().
        Object firstField = ReflectionUtils.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondField = ReflectionUtils.getFieldValue(firstField, firstField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdField = ReflectionUtils.getFieldValue(secondField, secondField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthField = ReflectionUtils.getFieldValue(thirdField, thirdField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifthField = ReflectionUtils.getFieldValue(fourthField, fourthField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last hop reads from the superclass of the fifth object, and the cast throws
        // ClassCastException if that field holds anything other than a JSONObject.
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(fifthField, fifthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return jsonObject;
    }

    /**
     * Returns the value it was given, not the previous state.
     */
    public static boolean setCloseTriggered(SplashAdAdapter receiver, boolean value) {
        long start = System.currentTimeMillis();
        receiver.closeTriggered = value;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return value;
    }

    /**
     * Forwards the message to handleFailure on the receiver.
     */
    public static void notifyFailure(SplashAdAdapter receiver, String errorMessage) {
        long start = System.currentTimeMillis();
        receiver.handleFailure(errorMessage);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Thin wrapper over loadNext, used by onNoAD when no ad has loaded.
     */
    public static void fallbackToDefault(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        receiver.loadNext();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Every log-tag accessor in this class returns the same logTag field; the separate names only
     * distinguish call sites.
     */
    public static String getClickLogTag(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        String tag = receiver.logTag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tag;
    }

    public static String getTickLogTag(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        String tag = receiver.logTag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tag;
    }

    /**
     * Every listener accessor returns the same inherited listener field, which may be null.
     */
    public static AdListener2 getTickListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public static String getDismissLogTag(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        String tag = receiver.logTag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tag;
    }

    public static boolean isCloseTriggered(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        boolean result = receiver.closeTriggered;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public static AdListener2 getPresentListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public static AdListener2 getDismissListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public static String getPresentLogTag(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        String tag = receiver.logTag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tag;
    }

    public static String getExposureLogTag(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        String tag = receiver.logTag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tag;
    }

    /**
     * Inverts its argument: setLoading(r, false) sets loadFinished to true. It returns the
     * argument as passed.
     */
    public static boolean setLoading(SplashAdAdapter receiver, boolean loading) {
        long start = System.currentTimeMillis();
        receiver.loadFinished = !loading;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return loading;
    }

    public static AdListener2 getLoadedCheckListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Forwards to handleLoadFailure. onNoAD calls it only when no ad has loaded.
     */
    public static void reportLoadFailure(SplashAdAdapter receiver, String message) {
        long start = System.currentTimeMillis();
        receiver.handleLoadFailure(message);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static AdListener2 getPresentCheckListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public static String getErrorLogTag(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        String tag = receiver.logTag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return tag;
    }

    /**
     * Returns the field without a null check. onADLoaded calls getECPM, getECPMLevel and
     * getExtraInfo on the result.
     */
    public static SplashAD getSplashAd(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        SplashAD result = receiver.splashAd;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public static AdListener2 getTickCheckListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public static AdListener2 getDismissCheckListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public static AdListener2 getClickCheckListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    public static AdListener2 getClickListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Returns the value it was given; onADLoaded is the only caller and always passes true.
     */
    public static boolean setAdLoaded(SplashAdAdapter receiver, boolean loaded) {
        long start = System.currentTimeMillis();
        receiver.adLoaded = loaded;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return loaded;
    }

    public static AdListener2 getLoadedListener(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        AdListener2 result = receiver.listener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }

    /**
     * Read by onNoAD to choose between the reload path and the failure path.
     */
    public static boolean isAdLoaded(SplashAdAdapter receiver) {
        long start = System.currentTimeMillis();
        boolean result = receiver.adLoaded;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > BID_TIMEOUT) {
            System.out.println((duration + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return result;
    }
}
