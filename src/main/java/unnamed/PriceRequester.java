/*
 * A singleton that decides once whether a bubble price may be requested, then obtains an ad id and
 * loads that ad. It reads the loaded ad's info and posts its price, ad id, unit id and slot code
 * as JSON through SecureRequestClient. setPending (which supplies the id) and dispatchPending
 * (which checks eligibility) may run in either order. pendingValue holds an id that arrives first,
 * and waitingForResult marks that dispatch came first and is waiting, with a five-second timeout.
 * Every outcome ends in a sticky PriceEvent plus a call to the price provider.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PriceRequester {
    /**
     * Id passed to setPending meaning no ad id will come; both setPending and dispatchPending turn
     * it into a non-waiting failure report instead of a load.
     */
    public static final long NO_RETRY = -1;

    /**
     * Ad currently being loaded. cancelRequest releases it at the start of each loadPrice, and
     * onAdLoaded reads it back.
     */
    public AdInstance pendingRequest;
    /**
     * Id handed to setPending before dispatchPending ran: 0 means none yet, NO_RETRY means give
     * up, and any other value is an ad id to load.
     */
    private final AtomicLong pendingValue = new AtomicLong(0);
    /**
     * True only between dispatchPending finding no id and either setPending or the timeout
     * clearing it.
     */
    private AtomicBoolean waitingForResult = new AtomicBoolean(false);
    private Disposable timeoutDisposable;

    /**
     * 是否有资格去发起请求气泡价格，只判断一次。
     */
    private Boolean canRequestPrice;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private volatile static PriceRequester mIns;


    private PriceRequester() {

    }

    public static PriceRequester getInstance() {

        if (mIns == null) {
            synchronized (PriceRequester.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (mIns == null) {
                    mIns = new PriceRequester();
                }
            }
        }

        return mIns;
    }


    /**
     * The success value becomes the sticky event state, while both flags go to the provider's
     * onPriceResult.
     */
    private void reportResult(boolean waiting, boolean success) {
        notifyPriceState(success);
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getPriceProvider().onPriceResult(waiting, success);
    }

    /**
     * Timeout path: posts the same false event, but tells the provider through onPriceTimeout
     * rather than onPriceResult.
     */
    private void reportFailure() {
        notifyPriceState(false);
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getPriceProvider().onPriceTimeout();
    }

    private void notifyPriceState(boolean waiting) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String stateText = StringDecoder.decode(new byte[]{}, new byte[]{}) + waiting;

        // Sticky posting keeps the latest PriceEvent, so subscribers that register later still
        // receive the current state.
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getNoticeProvider().refresh();
        //发出eventBus通知
        EventBus.getDefault().postSticky(new PriceEvent(waiting));
    }

    private void cancelRequest() {
        if (pendingRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // Releasing the old ad before the field is reused keeps at most one ad held.
            pendingRequest.release();
            pendingRequest = null;
        }
    }


    /**
     * 加载广告，启用这次广告请求，去请求气泡价格
     */
    private void loadPrice(long id) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        //模拟本地气泡价格，用来测试用的
        if (tryLocalPrice()) return;

        // When the debug price was used, no ad is loaded; otherwise any earlier ad is dropped and
        // a new one is built for this id.
        cancelRequest();
        AdRequest2 request = new AdRequest2();
        request.setContext(AppHelper.getApplication());
        request.setAdId(String.valueOf(id));
        pendingRequest = com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getAdProvider().createAd(request);

        // The listener is attached before load() at the end so the load's callbacks reach it.
        pendingRequest.setAdListener(new AdListener4() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // A missing ad or missing ad info counts as a failed, waited-for result; only real
                // info goes on to sendPrice.
                if (pendingRequest == null) {
                    reportResult(true, false);
                    return;
                }
                AdInfo3 data = pendingRequest.getAdInfo();
                if (data == null) {
                    reportResult(true, false);
                    return;
                }
                sendPrice(data);

            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Load errors report the same failure as a missing ad.
                reportResult(true, false);
            }
        });
        /**
         * 开始请求广告
         */
        pendingRequest.load();
    }

    /**
     * 模拟本地气泡价格
     */
    private boolean tryLocalPrice() {
        // Debug-only path: a non-empty debug price that differs from one fixed value is parsed and
        // sent as reward-video ad info, skipping the real load. For example, "1.5" sends price 1.5
        // and returns true, while "abc" throws NumberFormatException and returns false, so the
        // real load runs.
        if (DebugFlags.isDebug()) {
            String debugPrice = InformationEdit.getDebugPrice();
            if (!TextUtils.isEmpty(debugPrice)) {
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugPrice)) {
                    // 如果输入的不是测试广告id,价格有输入，使用输入的价格
                    AdInfo3 data = new AdInfo3();
                    data.setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                    data.setSlotCode(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    double localPrice;
                    try {
                        localPrice = Double.parseDouble(debugPrice);
                    } catch (NumberFormatException e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                    data.setPrice(localPrice);
                    sendPrice(data);
                    return true;
                }
            }
        }
        return false;
    }

    private void sendPrice(AdInfo3 data) {
        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put throws for a NaN or infinite price; the catch below turns that into a
            // failure report.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getPrice());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getAdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getUnitId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getSlotCode());

            StringDecoder.decode(new byte[]{}, new byte[]{});

            String requestText = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();
            // The response callback stores the ad id and reports success; the error callback
            // reports failure.
            SecureRequestClient.getInstance().postSecure(jsonObject, response -> this.onPriceSuccess(data, response),
                    error -> onPriceError(error));
        } catch (Exception e) {
            e.printStackTrace();
            reportResult(true, false);
        }
    }

    /**
     * Any response counts as success: its body is not examined before setting the primary flag and
     * storing the ad id as a string.
     */
    private void onPriceSuccess(AdInfo3 data, JSONObject response) {

        StringDecoder.decode(new byte[]{}, new byte[]{});

        StringDecoder.decode(new byte[]{}, new byte[]{});

        SettingsStore2.getInstance().setPrimaryFlag(true);
        SettingsStore2.getInstance().setStoredString(String.valueOf(data.getAdId()));
        reportResult(true, true);
    }


    private void onPriceError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        reportResult(true, false);
    }


    private void scheduleTimeout() {
        // Fires once on an io thread 5000 ms after dispatchPending starts waiting, unless
        // setPending disposes it first through cancelTimer.
        timeoutDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(id -> this.onTimeout(id));
    }

    private void onTimeout(Long id) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        //没有获取到气泡价格
        waitingForResult.set(false);
        reportFailure();
    }


    /**
     * If dispatchPending is already waiting, this stops the timer and either loads the id or, for
     * NO_RETRY, reports failure. Otherwise it only stores the id for dispatchPending. Either order
     * loads the id: setPending(42) then dispatchPending loads 42, and dispatchPending then
     * setPending(42) within five seconds also loads 42.
     */
    public void setPending(long requestId) {


        if (waitingForResult.get()) {

            waitingForResult.set(false);
            cancelTimer();

            if (requestId != NO_RETRY) {
                loadPrice(requestId);
            } else {
                reportResult(false, false);
            }

        } else {

            pendingValue.set(requestId);

        }


    }


    /**
     * 关闭超时计时
     */
    public void cancelTimer() {

        // A local copy keeps the null check and dispose on the same reference.
        Disposable timeoutDisposable = this.timeoutDisposable;
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }

    }


    /**
     * 检测是否要去请求气泡价格
     */
    public void dispatchPending() {

        // An ineligible device reports a non-waiting failure at once.
        if (isEligible()) {


            StringDecoder.decode(new byte[]{}, new byte[]{});

            String valueStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingValue.get();

            long value = pendingValue.get();
            // 0 means setPending has not run yet, so this waits up to five seconds for it.
            if (value == 0) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waitingForResult.set(true);
                scheduleTimeout();
            } else if (value == PriceRequester.NO_RETRY) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                waitingForResult.set(false);
                reportResult(false, false);
            } else {
                waitingForResult.set(false);
                loadPrice(value);
            }

        } else {

            waitingForResult.set(false);
            reportResult(false, false);
        }


    }

    /**
     * 是否有资格请求气泡价格
     */
    public boolean isEligible() {

        // Checks run in order: feature unavailable gives false, expired gives true even with a
        // token, and a token present or flag off gives false; otherwise true. The first answer is
        // cached for the singleton's lifetime.
        if (canRequestPrice == null) {

            //关闭气泡功能
            if (!SettingsStore2.getInstance().isAvailable()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                canRequestPrice = false;
                return false;
            }

            if (SettingsStore2.getInstance().isExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                canRequestPrice = true;
                return true;
            }

            if (!TextUtils.isEmpty(com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getUserProvider().getToken())
                    || SettingsStore2.getInstance().isFlagOff()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                canRequestPrice = false;
                return false;
            }
            canRequestPrice = true;
        }

        return canRequestPrice;
    }

}
