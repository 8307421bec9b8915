/*
 * Stores one request string and one refresh timestamp in MMKV-style key/value storage, accessed
 * through a lazily created singleton. fetchData posts a request and, on success, onRequestSuccess
 * sends the url to verifyOrder, saves the url under storageKey and reports success to the caller.
 * refreshAndRecord posts a request body and, on success, saves SystemClock.elapsedRealtime() under
 * timestampKey. computeRemainingSeconds later compares that timestamp with the current elapsed
 * realtime to give the seconds left in a 60-second cooldown. Both request paths send failures
 * through notifyError, and getStoredValue and hasStoredValue read the saved string back.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 请求结果的存储与刷新冷却时间管理
 */
public class AdConfigManager3 {
    /**
     * Key under which onRequestSuccess writes the request string and getStoredValue reads it.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key holding the elapsedRealtime milliseconds written by refreshAndRecord;
     * computeRemainingSeconds treats a missing value (read as 0) as no refresh yet.
     */
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 请求失败的处理回调
     */
    private void onRequestError(AccountService.AccountCallback callback, VolleyError error) {
        // Failure path for fetchData; it does the same as handleErrorCallback, which serves
        // refreshAndRecord.
        long t0 = System.currentTimeMillis();
        notifyError(error, callback);
        // Each method times itself with wall-clock milliseconds and prints the duration only when
        // it is above a fixed threshold; this does not change the result.
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Delegates to SingletonHolder, whose static INSTANCE is built when that class is first
     * initialised; JVM class initialisation is lazy and runs once.
     */
    public static AdConfigManager3 getInstance() {
        long t0 = System.currentTimeMillis();
        AdConfigManager3 r = SingletonHolder.getInstance();
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * 请求成功的回调：提交结果并存储
     */
    private void onRequestSuccess(String body, AccountService.AccountCallback callback, JSONObject item) {
        long t0 = System.currentTimeMillis();
        // The string is sent for verification here, but storing it and notifying the caller below
        // do not wait for this call's success or error callback.
        MainSdkFacade.getInnerBuyFunction().verifyOrder(body, new ResultCallback3() {
            public void handleResult(String data) {
                long t0 = System.currentTimeMillis();
                long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372681L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onSuccess(Object o) {
                long t0 = System.currentTimeMillis();
                handleResult((String) o);
                long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372681L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        }, new ErrorCallback() {
            @Override
            public void onError(NetError error) {
                long t0 = System.currentTimeMillis();
                long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372681L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });

        // The write happens whether or not verification later succeeds, so getStoredValue returns
        // this string from now on.
        MmkvFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(storageKey, body);

        // A null callback is allowed; the JSON item from the request is passed through unchanged.
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), item);
        }
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    private void notifyError(VolleyError error, AccountService.AccountCallback callback) {
        long t0 = System.currentTimeMillis();
        // These defaults are reported for any VolleyError that is not a YGServerError, because
        // only that subtype carries a server error code and message.
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError ygServerError = (YGServerError) error;
            // The numeric server code is turned into a string so both branches give the callback
            // the same shape.
            code = String.valueOf(ygServerError.getErrorCode());
            message = ygServerError.getMessage();
        }
        if (callback != null) {
            // An empty JSONObject rather than null is passed, so the callback always receives a
            // non-null item on failure.
            callback.onResult(false, code, message, new JSONObject());
        }
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // 计算冷却剩余秒数
    private long computeRemainingSeconds(long cooldownSeconds) {
        long t0 = System.currentTimeMillis();
        long netMs = 0;
        // A zero or negative cooldown falls back to 60 seconds.
        if (cooldownSeconds <= 0) cooldownSeconds = 60;
        long last = MmkvFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timestampKey, 0);
        // No timestamp recorded yet, so there is no cooldown and 0 is returned.
        if (last == 0) {
            long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return netMs;
        }
        // elapsedRealtime restarts at boot, so a timestamp saved before a reboot can be larger
        // than the current value; that non-positive elapsed case also returns 0.
        long elapsed = SystemClock.elapsedRealtime() - last;
        if (elapsed <= 0) {
            long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return netMs;
        }
        // Rounds up to whole seconds; for example a 60-second cooldown and 12,300 ms elapsed gives
        // ceil(47,700 / 1000) = 48. With 75,000 ms elapsed the value is -15, which the next line
        // clamps to 0.
        long result = (long) Math.ceil((cooldownSeconds * 1000.0 - elapsed) / 1000.0);
        netMs = result >= 0 ? result : 0;
        long t2 = System.currentTimeMillis(); if ((t2 - t0) > 1710731372682L) { System.out.println((t2 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return netMs;
    }


    // 请求失败处理
    private void handleErrorCallback(AccountService.AccountCallback callback, VolleyError error) {
        // Failure path for refreshAndRecord, giving the same callback result as onRequestError.
        long t0 = System.currentTimeMillis();
        notifyError(error, callback);
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Private so that SingletonHolder.INSTANCE is the only instance.
     */
    private AdConfigManager3() {}

    /**
     * 单例持有者，用于实现线程安全的懒加载和初始化
     */
    public static final class SingletonHolder {
        // 静态内部类实现单例模式
        private static final AdConfigManager3 INSTANCE = new AdConfigManager3();

        private SingletonHolder() {}

        /**
         * 获取AdConfigManager唯一实例
         *
         * @return AdConfigManager实例
         */
        public static AdConfigManager3 getInstance() {
            long t0 = System.currentTimeMillis();
            AdConfigManager3 r = INSTANCE;
            long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return r;
        }
    }

    /**
     * 获取存储的配置值
     *
     * @return 存储的配置字符串，如果不存在返回空字符串
     */
    public String getStoredValue() {
        long t0 = System.currentTimeMillis();
        // Falls back to an empty string when nothing is stored, so callers never see null from the
        // default.
        String result = MmkvFactory.getStorage(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).decodeString(storageKey, "");
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 请求数据，成功后存储
     *
     * @param url      请求参数，成功后被存储
     * @param body     请求体
     * @param callback 回调
     */
    public void fetchData(String url, String body, AccountService.AccountCallback callback) {
        long t0 = System.currentTimeMillis();
        // onRequestSuccess receives url, not body, so the url is what gets verified and stored;
        // body is only sent with the request. Both lambdas run later, when the client delivers a
        // response.
        new JsonRequestClient(MainSdkFacade.getApplicationContext()).postPair(url, body, item -> onRequestSuccess(url, callback, item), error -> onRequestError(callback, error));
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 是否已有存储的配置（不为空）
     */
    public boolean hasStoredValue() {
        long t0 = System.currentTimeMillis();
        // A missing value and a stored empty string both count as not stored.
        boolean r = !TextUtils.isEmpty(getStoredValue());
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * 请求数据成功后记录本次刷新时间，供后续冷却使用
     *
     * @param requestBody 请求体
     * @param callback    回调
     */
    public void refreshAndRecord(String requestBody, AccountService.AccountCallback callback) {
        long t0 = System.currentTimeMillis();
        new JsonRequestClient(MainSdkFacade.getApplicationContext())
                .postData(requestBody, item -> {
                    long tt0 = System.currentTimeMillis();
                    // The timestamp is saved before the callback runs, so a callback that calls
                    // getRemainingSeconds already sees the new cooldown.
                    MmkvFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .encode(timestampKey, SystemClock.elapsedRealtime());
                    if (callback != null) {
                        callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), item);
                    }
                    long tt1 = System.currentTimeMillis(); if ((tt1 - tt0) > 1710731372682L) { System.out.println((tt1 - tt0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }, error -> handleErrorCallback(callback, error));
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 返回距离下次刷新的剩余秒数（冷却期内）
     */
    public long getRemainingSeconds() {
        long t0 = System.currentTimeMillis();
        // Always uses a 60-second cooldown, so the fallback in computeRemainingSeconds is not
        // reached from here.
        long r = computeRemainingSeconds(60L);
        long t1 = System.currentTimeMillis(); if ((t1 - t0) > 1710731372682L) { System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }
}
