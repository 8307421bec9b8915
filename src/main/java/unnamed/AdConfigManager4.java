/*
 * Keeps one shared UserDetails config, loaded from the network at most once at a time and cached
 * both in memory and in MMKV, plus a separately fetched CacheInfo cached the same way. load hands
 * requestConfig to ThreadHelper.dispatchOnMain; callers that arrive while a request is in flight
 * join the callbacks list, and the AtomicBoolean lets only the first of them start a request. A
 * successful reply is posted to the main thread, parsed, saved, and delivered to every queued
 * callback before the list is cleared; each failure path does the same with onFailure. The
 * remaining methods forward login and authorization callbacks, record the user id, and read a
 * stored key for the onConfigFetched hook.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdConfigManager4 {

    /**
     * Looked up once in the constructor; after reset() the next getInstance looks it up again.
     */
    private final IPushService pushService;
    /**
     * Null until a load succeeds or getConfig restores it from MMKV; once set, requestConfig
     * answers from it and starts no request.
     */
    private UserDetails config;

    /**
     * Callers waiting on the request in flight; every completion path notifies them and then
     * empties the list, so each callback fires at most once.
     */
    private List<ResultCallback2<UserDetails>> callbacks = new ArrayList<>();
    /**
     * True while a request is in flight; each completion path must set it back to false, or later
     * loads would queue forever without starting a request.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private CacheInfo cacheInfo;

    private AdConfigManager4(){
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Resets the loading flag first so a callback that calls load again starts a fresh request;
     * the message passed on may be null.
     */
    private void notifyFailure(VolleyError error) {
        loading.set(false);
        for (ResultCallback2<UserDetails> callback : callbacks) {
            if (callback != null) {
                callback.onFailure(error.getMessage());
            }
        }
        callbacks.clear();
    }

    private void postFailure(VolleyError error) {
        ThreadHelper.postToMain(() -> notifyFailure(error));
    }

    /**
     * Memory is updated before the disk write, so getConfig returns the new value even if the MMKV
     * write fails.
     */
    private void saveConfig(String config, UserDetails adConfig) {
        this.config = adConfig;
        AnalyticsTracker.setProfileOnce(adConfig.profileId);
        MMKV grandpa = MMKVManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String s = JSON.toJSON(adConfig).toString();
        // With an empty server string, the key falls back to the device prefix, which is the same
        // string getConfig hashes when reading back.
        if(TextUtils.isEmpty(config)){
            config = DeviceInfoHelper.getPrefix(DebugFlags.isDebug());
        }
        grandpa.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.hashString(config) , s);
    }

    /**
     * Locks the same class monitor as getInstance; references obtained earlier still point at the
     * old instance with its config and queued callbacks.
     */
    public synchronized static void reset() {
        if (null != instance) {
            instance = null;
        }
    }

    /**
     * Volatile is what makes the double-checked locking in getInstance correct, so no thread sees
     * a half-built instance.
     */
    private static volatile AdConfigManager4 instance = null;

    public static AdConfigManager4 getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager4.class) {
                if (instance == null) {
                    instance = new AdConfigManager4();
                }
            }
        }
        return instance;
    }

    public void load(ResultCallback2<UserDetails> callback) {
        ThreadHelper.dispatchOnMain(() -> requestConfig(callback), false);
    }

    /**
     * Reads disk only while the in-memory copy is null, and returns null when neither stored key
     * holds parseable JSON.
     */
    public UserDetails getConfig() {
        if (null == config) {
            String prefix = DeviceInfoHelper.getPrefix(DebugFlags.isDebug());
            MMKV grandpa = MMKVManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config = JSON.parseObject(grandpa.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.hashString(prefix), null), UserDetails.class);
            // Second lookup under the prefix's hashCode key, for entries written under that form
            // rather than the hashed one.
            if (null == config) {
                config = JSON.parseObject(grandpa.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix.hashCode(), null), UserDetails.class);
            }
        }
        return config;
    }

    /**
     * Cached lazily; it reads the same key form that saveCacheInfo writes, prefix.hashCode().
     */
    public CacheInfo getCacheInfo() {
        if (null == cacheInfo) {
            String prefix = DeviceInfoHelper.getPrefix(DebugFlags.isDebug());
            MMKV grandpa = MMKVManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String jason = grandpa.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix.hashCode(), null);
            cacheInfo = JSON.parseObject(jason, CacheInfo.class);
        }
        return cacheInfo;
    }

    public void refreshConfig() {
        try {
            // 尝试读取已保存的值
            String savedMainKey = SharedPrefs.openAuxiliary(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

            if (TextUtils.isEmpty(savedMainKey)) {
                // 为空时延迟2秒后再读取一次
                ThreadHelper.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String mainKeyLater = SharedPrefs.openAuxiliary(AppHelper.getApplication())
                                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        AdConfigManager4.this.onConfigFetched(mainKeyLater);
                    }
                }, 2000L);
            } else {
                // 已存在时直接回调
                onConfigFetched(savedMainKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取到值后的回调；默认空实现
     */
    public void onConfigFetched(String key) {
    }


    /**
     * A null uid is ignored entirely; an empty uid is still stored but raises no tracking event.
     */
    public void setUserId(String uid) {

        if (null == uid) {
            return;
        }
        String lastUid = ComponentManager.Companion.getInstance().getUserProvider().getUserId();
        // Tracks only when the uid differs from the user provider's current id, so repeating the
        // same uid stores it without another event.
        if (!TextUtils.isEmpty(uid) && !uid.equals(lastUid)) {
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Written and committed on every non-null call, regardless of whether tracking happened.
        SharedPrefs anotherPrefs = SharedPrefs.openSecondary(AppHelper.getApplication());
        anotherPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
        anotherPrefs.commit2();
    }

    /**
     * Forwards each result unchanged to listener, which must be non-null by the time a result
     * arrives.
     */
    public void authenticateAlipay(Context context, final AlipayListener listener) {
        LoginManager.getInstance().startLogin(context, new AlipayListener() {
            @Override
            public void onSuccess(AlipayAuthBean alipayAuthBean) {
                listener.onSuccess(alipayAuthBean);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Same pass-through shape as authenticateAlipay, with callback required non-null once a result
     * arrives.
     */
    public void authorize(Context context, final LoadCallback callback) {
        LoginManager.getInstance().authorize(context, new LoadCallback() {
            @Override
            public void onResult(ApiResult apiResult) {
                callback.onResult(apiResult);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * A cached config answers immediately without queueing; otherwise the callback is queued
     * before the flag check, so late callers still receive the shared result.
     */
    private void requestConfig(ResultCallback2<UserDetails> callback) {
        if (config != null) {
            if (callback != null) {
                callback.onSuccess(config);
            }
            return;
        }
        if (null != callback) {
            callbacks.add(callback);
        }
        // Example: three loads before a reply give three queued callbacks but one request, and all
        // three get the same config.
        if (loading.compareAndSet(false, true)) {
            try {
                AccountRequests.getInstance().requestWithDeviceInfo(
                        this::onConfigLoaded,
                        this::postFailure
                );
            } catch (Exception e) {
                // A synchronous throw from the request call still drains the queue and clears the
                // flag, via the main thread.
                ThreadHelper.postToMain(this::notifyDefaultFailure);
            }
        }
    }


    /**
     * Unlike config loading, there is no queue or in-flight flag: each call starts its own
     * request.
     */
    public void fetchCache(ResultCallback2<CacheInfo> callback) {
        try {
            AccountRequests.getInstance().requestBasic(
                    jsonObject -> handleCacheResponse(callback, jsonObject)
                    , error -> {
                        if (null != callback) {
                            ThreadHelper.postToMain(() -> callback.onFailure(error.getMessage()));
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (null != callback) {
                // This failure is delivered on the calling thread, while network failures are
                // posted to the main thread.
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs on the thread the request delivers on; only the callbacks are posted to main, and
     * storage happens before success is reported.
     */
    private void handleCacheResponse(ResultCallback2<CacheInfo> callback, JSONObject jsonObject) {
        String jsonBody = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CacheInfo cacheInfo = JSON.parseObject(jsonBody, CacheInfo.class);
        if (null == cacheInfo) {
            if (null != callback) {
                ThreadHelper.postToMain(() -> callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            saveCacheInfo(cacheInfo);
            if (null != callback) {
                ThreadHelper.postToMain(() -> callback.onSuccess(cacheInfo));
            }
        }
    }

    private void saveCacheInfo(CacheInfo cacheInfo) {
        this.cacheInfo = cacheInfo;
        MMKV grandpa = MMKVManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.cacheInfo).toString();
        String prefix = DeviceInfoHelper.getPrefix(DebugFlags.isDebug());
        grandpa.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix.hashCode(), json);
    }

    private void onConfigLoaded(JSONObject jsonObject) {
        ThreadHelper.postToMain(() -> handleConfigResponse(jsonObject));
    }

    /**
     * A body that fails to parse goes through notifyDefaultFailure, which also resets the loading
     * flag.
     */
    private void handleConfigResponse(JSONObject jsonObject) {
        String jsonBody = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserDetails config = JSON.parseObject(jsonBody, UserDetails.class);
        if (null == config) {
            notifyDefaultFailure();
            return;
        }
        saveConfig(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), config);
        // Cleared before the callbacks run, so a callback calling load gets the cached config
        // instead of being queued on a finished request.
        loading.set(false);
        for (ResultCallback2<UserDetails> callback : callbacks) {
            if (null != callback) {
                callback.onSuccess(config);
            }
        }
        callbacks.clear();
    }

    private void notifyDefaultFailure() {
        loading.set(false);
        for (ResultCallback2<UserDetails> callback : callbacks) {
            if (null != callback) {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        callbacks.clear();
    }

    /**
     * Runs the tracker's preload step before logging out through the login provider.
     */
    private void clearSession()
    {
        AnalyticsTracker.preload()   ;
        ComponentManager.Companion.getInstance().getLoginProvider().logout() ;

    }
}
