/*
 * Gives the host app one static entry point to start an SDK and then reach its ad, privacy, login,
 * user-info and reporting modules. Shared state lives in static fields: the Application, the
 * AdConfig2, the ready and initialized flags, a pending token, a cached process name, an expiring
 * session and one shared SdkDataStore. initialize or initMainProcess must run before most other
 * calls. Gated methods either log a warning and return, or throw through ensureReady, when neither
 * flag is set. Most public methods forward to a module singleton or to a ModuleRegistry lookup and
 * add little logic of their own.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainSdkFacade {
    /**
     * Set to true only by initMainProcess, when it runs initStorageAndLogs before ready is set,
     * and set back to false at the end of a full initialize; methods that accept either this flag
     * or ready let initMainProcess-only setups through.
     */
    private static boolean initialized = false;
    private static boolean enabled = false;
    /**
     * Assigned by initialize, initMainProcess and setConfig; getters that check it for null fall
     * back to an empty string, 1 or false.
     */
    private static AdConfig2 config;             // 全局配置对象（初始化后赋值）
    /**
     * Written by setupSdk, initialize and initMainProcess; getApplicationContext falls back to
     * Utils.getApp while it is still null.
     */
    private static Application application;
    private static final int MODE_FLAG = 2;
    private static final int MODE_TEST = 1;
    /**
     * Replaced only through setSession; hasSessionToken and getSession read it, and nothing here
     * checks its expiry.
     */
    private static ExpiringToken session;  // 带过期时间的token对象
    /**
     * Filled by setToken while ready is false and drained by flushPendingToken near the end of
     * initialize.
     */
    private static String pendingToken = null;// 尚未初始化时暂存的token
    /**
     * Filled lazily by getDeviceId from AppUtils4.getProcessName; isMainProcess and isProcessValid
     * both compare against this cached value.
     */
    private static String deviceId;        // 缓存的当前进程名
    private static String appVersion; // 当前App版本
    /**
     * Set by setListener and read at delivery time by both refreshUserInfo callbacks, which pass
     * it a UserInfo on success or null on failure.
     */
    private static AdListener3 listener;       // 用户信息监听器
    /**
     * Created eagerly, so putTokenData, putAdditionalData, putTokenAlt and getDataStore never
     * return null and all hand back this one instance for chaining.
     */
    private static SdkDataStore dataStore = new SdkDataStore();
    /**
     * Becomes true only after initialize passes the process check and sets up the ad modules; once
     * true, initialize returns early, setToken uploads directly and ensureReady lets callers
     * through.
     */
    private static boolean ready;

    // 私有构造方法，防止实例化
    private MainSdkFacade() {
    }

    /**
     * Delegates to DecodeHelper.decode and returns its result unchanged; no init check is made.
     */
    public static String normalizeString(String raw) {
        long startTime = System.currentTimeMillis();
        String result = DecodeHelper.decode(raw);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the flag that initialize sets; many of the ad methods below refuse to run until this
     * is true.
     */
    public static boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过账户服务发起一次请求
     *
     * @param full 回调，服务不存在时直接返回失败
     */
    public static void performRequest(String param, String nonce, AccountService.AccountCallback full) {
        // The account module is looked up in ModuleRegistry on each call; a null result means none
        // is registered.
        long startTime = System.currentTimeMillis();
        AccountService h5AuthService = ModuleRegistry.getModule(AccountService.class);
        if (h5AuthService == null) {
            // With no module, the callback still gets an answer: false, two decoded strings and an
            // empty JSONObject, so callers waiting on it are not left hanging; a null callback is
            // skipped.
            if (full != null) {
                full.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the module exists it takes over the callback and decides when to invoke it.
        h5AuthService.request(param, nonce, full);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs only after initialize marked ready; otherwise it logs a warning and returns without
     * opening anything.
     */
    public static void launchWebView(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Builds an outer object with a decoded key and value, plus a nested object whose one
            // field joins DeviceInfoUtils2.getSecretKey, a decoded separator and the app name, and
            // whose other field is true.
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject appInfo = new JSONObject();
            appInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils2.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppName());
            appInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo);
            // The serialized request goes to AdJsonHandler.handleAdResponse, the same handler
            // startActivityWithUrl feeds with caller-supplied text.
            AdJsonHandler.handleAdResponse(activity, params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the flag set by initMainProcess; gated methods pair it with isReady so that either
     * entry point satisfies them.
     */
    public static boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean result = initialized;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever setAppVersion last stored; null until then.
     */
    public static String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String result = appVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将数据存入dataStore的token字段
     *
     * @return 当前的SdkDataStore对象（链式调用支持）
     */
    public static SdkDataStore putTokenData(String code) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier token in the shared store; the same store is returned so further
        // put calls can be chained.
        dataStore.setToken(code);
        SdkDataStore result = dataStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void requireLoginThen(Activity activity, LogoutListener listener) {
        // Unlike most gated calls, a missing init only logs a warning here and the login handling
        // still goes ahead.
        long startTime = System.currentTimeMillis();
        // 未初始化时只记录警告，仍继续执行
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The item with index 0 is marked done before the listener reaches LoginGate, regardless
        // of init state.
        StandardChecker.markItemDone(0);
        LoginGate.getInstance().handleCallback(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call replaces the previous ExpiringToken outright; expiryTime is stored as given, with
     * no comparison against the current time here.
     */
    public static void setSession(String token, long expiryTime) {
        long startTime = System.currentTimeMillis();
        session = new ExpiringToken(token, expiryTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setFeatureEnabled(boolean switchEnabled) {
        long startTime = System.currentTimeMillis();
        // Does nothing until some config is set; with one, AdPlatformManager.initialize is called
        // with it on every call and setAllConsent is applied to the manager it returns.
        AdConfig2 cfg = MainSdkFacade.config;
        if (cfg == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPlatformManager.initialize(cfg).setAllConsent(switchEnabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getConfigCode() {
        long startTime = System.currentTimeMillis();
        // ensureReady throws RuntimeException when ready is false, so callers get an exception
        // rather than a default code.
        ensureReady();   // 确保SDK已初始化
        int code = config.getAdFormat();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public static void refreshConfig() {
        long startTime = System.currentTimeMillis();
        // ensureReady guarantees initialize ran, so config is the one it assigned unless setConfig
        // replaced it afterwards.
        ensureReady();   // 确保SDK已初始化
        config.getEnvironment().onAction();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置应用版本信息
     *
     * @param appVersion 应用版本字符串
     */
    public static void setAppVersion(String appVersion) {
        long startTime = System.currentTimeMillis();
        MainSdkFacade.appVersion = appVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ObserverRegistry's singleton with no init check.
     */
    public static ObserverRegistry getSharedInstance() {
        long startTime = System.currentTimeMillis();
        ObserverRegistry result = ObserverRegistry.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isAppInstalled(String packgeName) {
        long startTime = System.currentTimeMillis();
        // SignatureChecker.verifySignature receives the static application, which is null until a
        // setup method has stored one.
        boolean result = SignatureChecker.verifySignature(application, packgeName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 获取配置对象
    public static AdConfig2 getConfig() {
        // May be null before initialize, initMainProcess or setConfig has run.
        long startTime = System.currentTimeMillis();
        AdConfig2 result = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 配置SDK参数并初始化内部模块
     */
    @MainThread
    public static void initialize(Application application, AdConfig2 config) {
        // setupApplication runs before the ready check, so every call, even a repeat after
        // success, stores the Application and sends override false and forceInit true to
        // PrivacyPolicyGate.setPrivacyAgreed.
        long startTime = System.currentTimeMillis();
        setupApplication(application, false);
        // 如果已经初始化过则直接返回
        if (ready) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // In debug mode a non-empty feed slot is parsed as an int and the result discarded; a
        // non-numeric value throws NumberFormatException and aborts initialize before any state
        // below is assigned.
        if (config.isDebugEnabled()) {
            String extConfig = config.getFeedSlot();
            if (!TextUtils.isEmpty(extConfig)) {
                Integer.parseInt(extConfig);
            }
        }
        // Utils, the static application and config, logging, AppContextHolder and SessionTracker
        // are set before the process check, so they hold even in a process that is then rejected.
        Utils.init(application);
        MainSdkFacade.application = application;
        AppLog.setLoggingEnabled(config.isDebugEnabled());
        MainSdkFacade.config = config;
        AppContextHolder.initApplication(application);
        SessionTracker.initOnFirstLaunch(application);
        SystemClock.currentThreadTimeMillis();
        // 当前进程不符合条件时不执行后续初始化
        if (!isProcessValid(application)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        applyReflectionPatch();
        AppConfigManager.getInstance().loadCachedSettings();
        DeviceInfo.initUserAgent(application);
        // initialized is true only when initMainProcess already ran initStorageAndLogs; skipping
        // avoids registering its lifecycle callbacks and modules a second time.
        if (!initialized) {
            initStorageAndLogs();
        }
        // Core SDK setup precedes the ad config steps; the ad config manager loads its cached
        // config before scheduling a refresh and running pending init.
        SdkInitializer.getInstance().init(application, config);
        AdTrackLogger.reportRequestInfo(config);
        AdConfigCache.loadStats();
        AdConfigManager.getInstance().loadCachedConfig();
        AdConfigManager.getInstance().scheduleRefresh();
        AdConfigManager.getInstance().runPendingInit();
        ImageCacheInitializer.initCache(application);
        // AdPlatformManager.initialize here is the same call setFeatureEnabled repeats later with
        // the current config.
        AdPlatformManager.initialize(config);
        // 标记SDK完全初始化成功
        ready = true;
        // ready is raised first and initialized is then cleared, so from here on the either-flag
        // gates pass through ready alone.
        initialized = false;
        // 仅在主进程上执行
        if (isMainProcess(application)) {
            // Launch reporting, process lifecycle observation, the delayed tasks and the risk SDK
            // start only where the cached process name equals the package name.
            EventTracker2.getInstance(application).reportLaunch();
            ProcessLifecycleObserver.init();
            initDelayedTasks(application);
            BlackBoxManager.initRiskSdk(application);
        }
        // A negative splash timeout leaves the cache manager's timeout as it was; zero and
        // positive values are applied.
        if (config.getSplashTimeout() >= 0) {
            AdCacheManager3.getInstance().setCacheTimeout(config.getSplashTimeout());
        }
        // 上传初始化前暂存的token
        flushPendingToken();
        // The pending token is flushed just before this, after ready became true, so setToken
        // uploads it instead of caching it again; then all scheduled jobs start.
        AdScheduler.getInstance().startAll();
        // Debug builds of the config also attach the Application to ReflectiveBridge and report
        // the signature.
        if (isDebugMode()) {
            ReflectiveBridge.attachApplication(application);
            SignatureChecker.reportSignature(application);
        }
        // A new VideoContentObserver is registered on each successful initialize; the early return
        // on ready keeps that to one per process.
        VideoContentObserver cleanObserver = new VideoContentObserver();
        cleanObserver.registerObserver(application);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static void showAgreement(Activity activity) {
        // Needs either flag; then LogoutManager.showLogoutTip is shown directly, whereas
        // showLogoutTip first asks checkLogout whether the tip is needed.
        long startTime = System.currentTimeMillis();
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogoutManager.getInstance(activity).showLogoutTip(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取SDK内部数字代号
     */
    public static int getAppIdCode() {
        // Returns the constant 30042 regardless of config or init state.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30042;
    }

    /**
     * The boolean goes to AdPreloadManager2.startPreload only after ready; before that it only
     * logs a warning.
     */
    public static void setAdEnabled(boolean switchEnabled) {
        long startTime = System.currentTimeMillis();
        if (!isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPreloadManager2.getInstance().startPreload(switchEnabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回一个固定的字符串值
     */
    public static String getFallbackValue() {
        // The decoded string is produced again on every call; nothing is cached.
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * All four strings pass straight to EventReporter6.reportStrings with no init check.
     */
    public static void reportEvent(String code, String eventName, String version, String eventType) {
        long startTime = System.currentTimeMillis();
        EventReporter6.reportStrings(code, eventName, version, eventType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 注册配置加载监听器
    public static void registerListener(ConfigLoadListener listener) {
        // The listener is handed to requestConfig with false as the second argument.
        long startTime = System.currentTimeMillis();
        AppConfigManager.getInstance().requestConfig(listener, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SdkDataStore putAdditionalData(String description) {
        long startTime = System.currentTimeMillis();
        // The argument is stored through setOaid, replacing any earlier value, and the shared
        // store is returned.
        dataStore.setOaid(description);
        SdkDataStore result = dataStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 记录时长事件
     *
     * @param event    事件名
     * @param duration 时长数值
     */
    public static void recordDuration(String event, long duration) {
        long startTime = System.currentTimeMillis();
        // EventTracker2 is obtained with the static application, which stays null until a setup
        // method has run.
        EventTracker2.getInstance(application).reportLong(event, duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建包含设备信息、时间戳和签名的JSON字符串。
     */
    public static String buildInfoJson(Context context) {
        long startTime = System.currentTimeMillis();
        // Starts from the device JSON built by DeviceInfoUtils2 for the given context.
        JSONObject jsonObject = DeviceInfoUtils2.buildDeviceInfo(context);
        try {
            // 添加时间戳
            long timestamp = System.currentTimeMillis();
            // The timestamp is added before signing, so Convert.signJson receives an object that
            // already contains it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            String secret = Convert.signJson(jsonObject);
            // The signature from Convert.signJson is stored under a decoded key, and
            // RequestSigner.addSignature then works on the object holding both the timestamp and
            // that value.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secret);
            RequestSigner.addSignature(jsonObject);
        } catch (JSONException e) {
        }
        String result = jsonObject.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 上报状态码
     * @param code 状态码
     * @param message 描述信息
     */
    public static void reportErrorCode(int code, String message) {
        long startTime = System.currentTimeMillis();
        // 以下状态码之外的才交给配置管理器上报
        if (code != 5 && code != 6 && code != 7 && code != 10 && code != 10029 && code != 10030) {
            // For example, code 5 or 10029 returns without any report, while code 200 reaches
            // reportStatus with its message.
            AppConfigManager.getInstance().reportStatus(code, message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 带过期时间的令牌对象（ExpiringToken）
     */
    public static ExpiringToken getSession() {
        long startTime = System.currentTimeMillis();
        // Null until setSession has been called.
        ExpiringToken result = session;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 注册广告缓存回调监听器
     */
    public static void registerAdCacheCallback(int eventType, AdCallback3 listener) {
        long startTime = System.currentTimeMillis();
        // The listener is registered with AdCacheMonitor under the given eventType.
        AdCacheMonitor.addCallback(eventType, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return true表示已设置session且其token非空
     */
    public static boolean hasSessionToken() {
        long startTime = System.currentTimeMillis();
        // A null session and an empty or null token both give false; the expiry time stored in the
        // session is not consulted.
        boolean result = (session != null && !TextUtils.isEmpty(session.getToken()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void showDialog(Activity activity, FlowCallback page) {
        long startTime = System.currentTimeMillis();
        // Starts the privacy flow with the callback; there is no init check.
        PrivacyPolicyGate.getInstance().startPrivacyFlow(activity, page);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当前没有用户信息时拉取用户信息
     */
    public static void refreshUserIfNeeded() {
        long startTime = System.currentTimeMillis();
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        // A missing user module ends the call quietly.
        if (userService == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 获取当前登录用户信息对象
        UserInfo currentUser = userService.getUserInfo();
        // A user already held by the module ends the call, so no fetch is made.
        if (currentUser != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only with no user held does it fetch, and refreshUserInfo itself returns early once
        // privacy is agreed.
        refreshUserInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startAdService() {
        long startTime = System.currentTimeMillis();
        // Preloading of all ads starts only after ready; before that it only logs a warning.
        if (!isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPreloadManager2.getInstance().startPreloadAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fetchWithListener(Context context, AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        // login is called on the AlipayClient module with mode 0x1 and the listener, with no init
        // check.
        ModuleRegistry.getModule(AlipayClient.class).login(context, 0x1, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void uploadJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Needs either flag; the JSON is sent with null for both remaining sendWithCallback
        // arguments.
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ReportManager.getInstance().sendWithCallback(jsonObject, null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取当前用户信息中的AliUserId
    public static String getAliUserId2() {
        // Null comes back when either the module or its user info is missing; otherwise the id is
        // read from a second getUserInfo call.
        long startTime = System.currentTimeMillis();
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        if (userService == null || userService.getUserInfo() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String id = userService.getUserInfo().getAliUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public interface ActionCallback {
        void onAction();
    }

    /**
     * Returns the config's privacy URL, or an empty string while config is null.
     */
    public static String getAppKey() {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            String result = config.getPrivacyUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String getUserToken() {
        long startTime = System.currentTimeMillis();
        // ensureReady throws before initialize, so this never returns a value from a half-set-up
        // SDK.
        ensureReady();
        String result = config.getSubtitleText();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getDefaultChannel() {
        long startTime = System.currentTimeMillis();
        // With a null static application, getChannel skips its context-based steps and can return
        // only the config value or the decoded default.
        String result = getChannel(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAppSecret() {
        long startTime = System.currentTimeMillis();
        // Returns the config's interstitial id, or an empty string while config is null.
        if (config != null) {
            String result = config.getInterstitialId();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 配置为空时返回1，否则返回配置中的类型值
     */
    public static int getEnvironmentCode() {
        long startTime = System.currentTimeMillis();
        // With no config the result is 1, which equals MODE_TEST, so isNotDefaultEnv reports
        // false.
        int result = (config == null) ? 0x1 : config.getSourceType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isNotDefaultEnv() {
        long startTime = System.currentTimeMillis();
        // Compares with MODE_TEST, which is 1: source type 2 gives true, 1 gives false, and no
        // config at all gives false.
        boolean result = getEnvironmentCode() != MODE_TEST;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setConfig(AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        // Replaces config without touching ready or initialized, so later getters and ad calls
        // read the new object.
        MainSdkFacade.config = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void uploadCache(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Needs either flag; the JSON is merged into ReportManager's data rather than sent.
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ReportManager.getInstance().mergeData(jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取并缓存当前进程名
     *
     * @param context 上下文Context
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        // An empty or null cached value triggers a fresh lookup, so a failed lookup is retried on
        // the next call; the context is only used for that lookup.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AppUtils4.getProcessName(context);
        }
        String result = deviceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将数据存入dataStore的channel字段
     *
     * @return 当前SdkDataStore实例
     */
    public static SdkDataStore putTokenAlt(String channel) {
        long startTime = System.currentTimeMillis();
        // Stores the channel that getAppChannel prefers over the serial number; the shared store
        // is returned.
        dataStore.setChannel(channel);
        SdkDataStore result = dataStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 是否已同意隐私政策
    public static boolean isTokenPresent() {
        long startTime = System.currentTimeMillis();
        // Reads the agreement state that setupSdk writes through setPrivacyAgreed.
        boolean result = PrivacyPolicyGate.getInstance().isPrivacyAgreed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void checkPermissions(Activity activity, AuthResultListener listener) {
        long startTime = System.currentTimeMillis();
        // Same as checkPrivacyPolicy with showPrivacyPolicy fixed to true.
        AlipayModule authApi = ModuleRegistry.getModule(AlipayModule.class);
        authApi.authorize(activity, true, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppChannel(Context context) {
        long startTime = System.currentTimeMillis();
        // The channel set through putTokenAlt wins; for example, after putTokenAlt("x") this
        // returns "x" without consulting DeviceInfo.
        String code = getDataStore().getChannel();
        if (TextUtils.isEmpty(code)) {
            // description为空时改用设备信息
            code = DeviceInfo.getSerialNumber(context);
        }
        String result = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void checkPrivacyPolicy(Activity activity, boolean showPrivacyPolicy, AuthResultListener listener) {
        long startTime = System.currentTimeMillis();
        // Authorization runs on the AlipayModule from ModuleRegistry, with the show flag passed as
        // given.
        AlipayModule authApi = ModuleRegistry.getModule(AlipayModule.class);
        authApi.authorize(activity, showPrivacyPolicy, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isPermissionGranted(AdConfig6 config) {
        long startTime = System.currentTimeMillis();
        // Returns whatever runIfPrivacyNeeded reports for the given AdConfig6.
        boolean result = PrivacyPolicyGate.getInstance().runIfPrivacyNeeded(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void startActivityWithUrl(Context context, String description) {
        long startTime = System.currentTimeMillis();
        // The caller's string goes to AdJsonHandler unchanged; launchWebView builds such a string
        // itself before calling the same handler.
        AdJsonHandler.handleAdResponse(context, description);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置SDK全局Token
     * 若SDK未初始化则暂时缓存，待初始化时上传。
     */
    public static void setToken(String token) {
        long startTime = System.currentTimeMillis();
        // Before init even an empty token overwrites pendingToken; flushPendingToken then ignores
        // it because it only sends non-empty values.
        if (!ready) {
            // SDK尚未初始化，先暂存pendingToken
            pendingToken = token;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ready was just checked, so ensureReady cannot throw here.
        ensureReady();
        // After init, empty or null tokens are dropped without touching config or the server.
        if (TextUtils.isEmpty(token)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The token is written into the config's reward slot before ServerRequestManager uploads
        // it.
        if (config != null) {
            config.setRewardSlot(token);
        }
        ServerRequestManager.getInstance(application).uploadData(token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerTokenListener(String token, LoginResultCallback listener) {
        long startTime = System.currentTimeMillis();
        // Passes the token and listener to loginWithToken with no init check.
        AppConfigManager.getInstance().loginWithToken(token, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setListener(AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        // The stored listener is the one refreshUserInfo notifies with fetched user info.
        MainSdkFacade.listener = listener;
        // 同时将该listener传递给AlipayModule
        ModuleRegistry.getModule(AlipayClient.class).registerListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取Application，未设置时取Utils中的Application
     */
    public static Application getApplicationContext() {
        long startTime = System.currentTimeMillis();
        // The Utils fallback is returned without being stored, so the static field stays null
        // until a setup method runs.
        if (application == null) {
            Application result = Utils.getApp();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Application result = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isAccountLoggedIn() {
        long startTime = System.currentTimeMillis();
        // A missing account module counts as logged out.
        AccountService userService = ModuleRegistry.getModule(AccountService.class);
        if (userService == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = userService.isLoggedIn();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAccessKey() {
        long startTime = System.currentTimeMillis();
        // Returns the config's icon URL.
        String result = config.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAccessToken() {
        long startTime = System.currentTimeMillis();
        // A missing account module gives a null token rather than an exception.
        AccountService userService = ModuleRegistry.getModule(AccountService.class);
        if (userService == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String result = userService.getAccessToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 配置未开启对应开关时抛出IllegalStateException
     */
    public static void startTracking() {
        long startTime = System.currentTimeMillis();
        // initDelayedTasks calls this only when isAutoDownload is true, so the throw is reached
        // only by direct callers while that switch is off.
        if (!config.isAutoDownload()) {
            IllegalStateException mistake = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw mistake;
        }
        // Permission state is recorded against the static application.
        PermissionHelper.getInstance().recordPermissionState(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        // The message is handed to PermissionHelper.recordTime; getRecordedTime reads recorded
        // values back by key.
        PermissionHelper.getInstance().recordTime(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SdkDataStore getDataStore() {
        long startTime = System.currentTimeMillis();
        SdkDataStore result = dataStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public static void resetState() {
        long startTime = System.currentTimeMillis();
        // Sends status 6 straight to reportStatusCode, a code that reportErrorCode would filter
        // out.
        AppConfigManager.getInstance().reportStatusCode(6);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化存储、日志和生命周期监听等基础组件
     */
    private static void initStorageAndLogs() {
        // Reached from initialize when initialized is false and from initMainProcess when ready is
        // false; it reads config directly, so config must be assigned before the call.
        long startTime = System.currentTimeMillis();
        Utils.init(application);
        // MMKV is initialized here, before the cache reload and module setup that follow; debug
        // configs also raise its log level.
        MMKV.initialize(application);
        if (isDebugMode()) {
            // 调试模式显示MMKV调试日志
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        AdSourceConfigCache.reload();
        ModuleRegistry.initModules(application);
        // 配置中没有日志配置时使用默认值
        LogConfigE[] logs = config.getLogConfigs();
        // Both branches pass the chosen array to disableTags; only where the array comes from
        // differs.
        if (logs == null) {
            logs = ReflectiveBridge.loadConfigs();
            LogFilter.getInstance().disableTags(logs);
        } else {
            LogFilter.getInstance().disableTags(logs);
        }
        // The main-process result is computed once and reused for the two main-process blocks
        // below.
        boolean mainProcess = isMainProcess(application);
        if (mainProcess) {
            ActivityTracker tracker = new ActivityTracker(config);

            // Activity lifecycle callbacks, the page verifier and the position manager are set up
            // only in the main process.
            application.registerActivityLifecycleCallbacks(tracker);
            application.registerActivityLifecycleCallbacks(AdPageVerifier.getInstance());
            AdPositionManager.getInstance().init(application);
        }
        EventTracker2.getInstance(application).reportSession();
        // Foreground tracking and app and device reports additionally need a non-null config with
        // verbose enabled.
        if (mainProcess
                && config != null
                && config.isVerbose()) {
            application.registerActivityLifecycleCallbacks(new ForegroundTracker());
            DeviceUtils.reportAppInfo();
            DeviceUtils.reportDeviceInfo();
        }
        // Logging is reapplied from the current config after module setup.
        if (config != null) {
            AppLog.setLoggingEnabled(config.isDebugEnabled());
        }
        StartupHelper.setupAppState(application);
        new AdCacheListener().register2();
        AdConfigManager.getInstance().init();
        // The config's native slot value is passed to cachePrivacyContent as the last step.
        PrivacyConfigWriter.cachePrivacyContent(config.getNativeSlot());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getUserId() {
        long startTime = System.currentTimeMillis();
        // Null is returned when the module or its user info is missing.
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                String result = userInfo.getUserId();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372559L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 主进程中通过ThreadHelper执行的后续初始化任务
     */
    private static void initDelayedTasks(Application application) {
        long startTime = System.currentTimeMillis();
        // One task is posted through ThreadHelper.runOnMain; every step rereads the static config,
        // so a config swapped by setConfig before it runs is the one used.
        ThreadHelper.runOnMain(() -> {
            long taskStart = System.currentTimeMillis();
            // Guarded by isHttpsEnabled, so runOnMain's own check cannot throw on this path.
            if (MainSdkFacade.config != null && MainSdkFacade.config.isHttpsEnabled()) {
                runOnMain();
            }
            // Guarded by isAutoDownload for the same reason, so startTracking's check cannot throw
            // here.
            if (MainSdkFacade.config != null && MainSdkFacade.config.isAutoDownload()) {
                startTracking();
            }
            if (MainSdkFacade.config != null) {
                refreshUserInfo();
            }
            // The report timer starts even when config is null, after the config-dependent steps.
            ReportScheduler.startTimer();
            // Logs the default channel and the app channel together for the static application.
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDefaultChannel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppChannel(application));
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1710731372560L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 配置未开启对应开关时抛出IllegalStateException
     */
    public static void runOnMain() {
        long startTime = System.currentTimeMillis();
        // Throws IllegalStateException unless the config enables https; initDelayedTasks and
        // initMainProcess both check that switch before calling.
        if (!config.isHttpsEnabled()) {
            IllegalStateException mistake = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw mistake;
        }
        // Starts AsyncInitHelper for the static application, passing the application and a
        // Runnable.
        AsyncInitHelper.getInstance(application).start(application, new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372558L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从服务器拉取用户数据并通知监听器
     */
    private static void refreshUserInfo() {
        long startTime = System.currentTimeMillis();
        // 已同意隐私政策时直接返回
        if (PrivacyPolicyGate.getInstance().isPrivacyAgreed()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The fetch result arrives through Volley-style listener objects passed to fetchUserInfo.
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        // 调用用户服务获取用户信息
        userService.fetchUserInfo(new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                long startTime = System.currentTimeMillis();
                // The raw response is cast to UserInfo; a response of any other type throws
                // ClassCastException here.
                handleUserInfo((UserInfo) result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372557L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleUserInfo(UserInfo data) {
                long startTime = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                // 如果有注册用户信息监听器，则通知监听器
                if (getListener() != null) {
                    getListener().onUserInfo(data);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372557L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                // Failures are logged with the error message, and the listener is told with a null
                // user.
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                // 失败时以null通知监听器
                if (getListener() != null) {
                    getListener().onUserInfo(null);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372558L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据当前进程名判断是否应该继续初始化
     */
    private static boolean isProcessValid(Application context) {
        long startTime = System.currentTimeMillis();
        // Defaults to true, so a null process name or any exception lets initialization continue.
        boolean valid = true;
        try {
            String processName = getCurrentProcessName();
            if (processName != null) {
                // The name is rewritten with a decoded regular-expression replacement, then
                // rejected if a decoded string contains it; contains matches substrings, so a
                // short name can match part of a longer entry.
                processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).contains(processName)) {
                    valid = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * 初始化完成后，上传之前暂存的token
     */
    private static void flushPendingToken() {
        long startTime = System.currentTimeMillis();
        // pendingToken is sent only when non-empty, and setToken then takes its upload branch
        // because ready is already true.
        if (!TextUtils.isEmpty(pendingToken)) {
            setToken(pendingToken);
            // 清空缓存
            pendingToken = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * API 28 及以上：通过反射调用一个静态方法取得实例，并把它的一个布尔字段设为true
     */
    private static void applyReflectionPatch() {
        long startTime = System.currentTimeMillis();
        // Below API 28 the method returns before any reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each reflective block has its own catch, so a failure in one does not skip the other,
        // and failures are only printed.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceMethod.setAccessible(true);
            // invoke(null) works only for a static method; the object it returns receives the
            // boolean write below.
            Object instance = instanceMethod.invoke(null);
            Field field = targetClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            // The looked-up boolean field on that object is set to true after being made
            // accessible.
            field.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 确保SDK已初始化，否则抛出异常
     */
    private static void ensureReady() {
        long startTime = System.currentTimeMillis();
        // Callers such as getConfigCode, refreshConfig, getUserToken and dispatchActivity rely on
        // this throwing before they touch config or the platforms.
        if (ready) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RuntimeException mistake = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw mistake;
    }

    // 获取当前进程名
    public static String getCurrentProcessName() {
        long startTime = System.currentTimeMillis();
        // Uses the static application as the context; after the first non-empty lookup getDeviceId
        // returns its cached value.
        String result = getDeviceId(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @MainThread
    public static void initMainProcess(Application context, AdConfig2 config) {
        // Second entry point: it stores the context, rejects disallowed processes, sets config and
        // runs storage setup, but leaves ready false and starts none of the ad modules that
        // initialize does.
        long startTime = System.currentTimeMillis();
        // 保存Application全局引用
        application = context;
        if (!isProcessValid(context)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MainSdkFacade.config = config;
        // 是否开启调试日志
        AppLog.setLoggingEnabled(config.isDebugEnabled());
        AppContextHolder.initApplication(context);
        AppConfigManager.getInstance().loadCachedSettings();
        // initUserAgent runs here only when isSignatureMatch returns false.
        if (!EnvironmentCheck.TimingChecks.isSignatureMatch()) {
            DeviceInfo.initUserAgent(application);
        }
        // If initialize already made ready true, storage setup is skipped; otherwise initialized
        // records that it ran so a later initialize does not repeat it.
        if (!ready) {
            initialized = true;
            initStorageAndLogs();
        }
        // The current privacy agreement state is reported whether or not storage setup ran.
        AdTrackLogger.reportConfigState(PrivacyPolicyGate.getInstance()
                .isPrivacyAgreed());
        // 主进程专用初始化逻辑
        if (isMainProcess(application)) {
            // runOnMain is called only with https enabled, so its check passes, and only while
            // isTimingCheckPassed returns false.
            if (config.isHttpsEnabled() && !EnvironmentCheck.TimingChecks.isTimingCheckPassed()) {
                runOnMain();
            }
            // Main-process only; the fetch still returns early if privacy is already agreed.
            refreshUserInfo();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearStatus() {
        long startTime = System.currentTimeMillis();
        // Asks AppConfigManager to refresh its user data; no init check.
        AppConfigManager.getInstance().refreshUserData();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void stopAdService() {
        long startTime = System.currentTimeMillis();
        // Calls startLoadingNow on AdPreloadManager2 only after ready; otherwise it logs a
        // warning.
        if (!isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPreloadManager2.getInstance().startLoadingNow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取当前Activity
    public static Activity getTopActivity() {
        long startTime = System.currentTimeMillis();
        // Static lookup on ActivityTracker with no init check.
        Activity result = ActivityTracker.getCurrentActivity();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Needs either flag; the JSON is passed to trackData.
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ReportManager.getInstance().trackData(jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEventJson(String event, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Needs either flag; the event name and JSON go to trackEvent together.
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ReportManager.getInstance().trackEvent(event, jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatus(String triggerReason) {
        long startTime = System.currentTimeMillis();
        // The trigger reason goes to EventTracker2.reportAndUpload via the static application.
        EventTracker2.getInstance(application).reportAndUpload(triggerReason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusCode(int status) {
        long startTime = System.currentTimeMillis();
        // The status value is dispatched as an event by AppConfigManager.
        AppConfigManager.getInstance().dispatchEvent(status);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showSplash(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Needs either flag before ReflectiveBridge launches for the activity.
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ReflectiveBridge.launchForActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static boolean isAgreed() {
        long startTime = System.currentTimeMillis();
        // Returns false without either flag; otherwise it asks LogoutManager, built with the
        // static application, whether logout is required.
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = LogoutManager.getInstance(application).isLogoutRequired();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public static void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The lambda captures the activity, and LogoutTipActivity starts only when checkLogout
        // reports true.
        LogoutManager.getInstance(activity).checkLogout(isRequired -> {
            long lambdaStart = System.currentTimeMillis();
            if (isRequired) {
                LogoutTipActivity.start(activity);
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1710731372560L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static JSONObject buildDeviceJson() {
        long startTime = System.currentTimeMillis();
        // Holds the config's interstitial id, a decoded constant and the serial number in two
        // encodings; an empty serial gives empty strings for both encodings.
        JSONObject deviceJson = new JSONObject();
        try {
            String serialNumber = DeviceInfo.getSerialNumber(application);
            deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getInterstitialId());
            deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The inner catch covers encoder failures so the fields already put survive; the outer
            // one covers JSONException from the first two puts.
            try {
                String encodedSerial = !TextUtils.isEmpty(serialNumber) ? CodecUtils.encode(serialNumber) : "";
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedSerial);

                String convertedSerial = !TextUtils.isEmpty(serialNumber) ? Convert.encodeValue(serialNumber) : "";
                deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedSerial);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceJson;
    }

    /**
     * 保存Application并设置隐私同意状态
     */
    public static void setupSdk(Application context, boolean override, boolean forceInit) {
        long startTime = System.currentTimeMillis();
        application = context;
        // Both flags go to setPrivacyAgreed unchanged, after the Application is stored.
        PrivacyPolicyGate.getInstance().setPrivacyAgreed(override, forceInit);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setupApplication(Application application, boolean override) {
        long startTime = System.currentTimeMillis();
        // forceInit is fixed to true on this path; initialize uses it with override false.
        setupSdk(application, override, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 当前进程名与包名相同即为主进程
    public static boolean isMainProcess(Context context) {
        long startTime = System.currentTimeMillis();
        // The process name comes from the cached static-application lookup, so only the package
        // name is taken from the passed context.
        boolean result = TextUtils.equals(getCurrentProcessName(), context.getPackageName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        // Without a config, debug mode counts as off.
        AdConfig2 cfg = config;
        if (cfg == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = cfg.isDebugEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener3 getListener() {
        long startTime = System.currentTimeMillis();
        AdListener3 result = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static BigDecimal getBalance() {
        long startTime = System.currentTimeMillis();
        // Returns AdRevenueTracker's last eCPM value with no init check.
        BigDecimal result = AdRevenueTracker.getInstance().getLastEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 账户服务不存在时返回0
    public static long getAccountTime() {
        long startTime = System.currentTimeMillis();
        AccountService accountService = ModuleRegistry.getModule(AccountService.class);
        if (accountService == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Otherwise the account service supplies the value.
        long result = accountService.getAccountTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getModeName() {
        long startTime = System.currentTimeMillis();
        AdConfig2 cfg = config;
        // One decoded name is returned when a config exists with media disabled; the other covers
        // every remaining case, including a null config.
        if (cfg != null && !cfg.isMediaEnabled()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getMustangUserNum() {
        long startTime = System.currentTimeMillis();
        // 0 comes back when the module or its user info is missing, so that case cannot be told
        // apart from a real count of 0.
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                int result = userInfo.getMustangUserNum();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372559L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public static void postEvent(String key, String value) {
        long startTime = System.currentTimeMillis();
        // Posts a BusEvent of type 0 wrapping the key and value on the default EventBus;
        // subscribers receive it on the thread mode they declare.
        EventBus.getDefault().post(new BusEvent(0, new StringPair(key, value)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void addUserInfoCallback(UserInfoListener callback) {
        long startTime = System.currentTimeMillis();
        // The callback is registered with the UserInfoService module found in ModuleRegistry.
        ModuleRegistry.getModule(UserInfoService.class).registerListener(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isLoginDone() {
        long startTime = System.currentTimeMillis();
        // Returns false without either flag; otherwise it reports whether LoginGate has shown its
        // notice.
        if (!isInitialized() && !isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = LoginGate.getInstance().isNoticeShown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void observeAdCacheForever(@NonNull AdCacheObserver observer) {
        long startTime = System.currentTimeMillis();
        // Unlike observeAdCache, the observer is not tied to a lifecycle owner.
        AdCacheMonitor.observeForever(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void observeAdCache(@Nullable LifecycleOwner owner, @NonNull AdCacheObserver observer) {
        long startTime = System.currentTimeMillis();
        // The owner is passed through as given and may be null.
        AdCacheMonitor.observe(owner, observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 未初始化或模块不存在时返回null
    @Nullable
    public static FunctionService getFunctionService() {
        long startTime = System.currentTimeMillis();
        if (ready) {
            // The module is looked up as AdCallback4 and returned as FunctionService, which
            // compiles only because AdCallback4 is assignable to it.
            AdCallback4 module = ModuleRegistry.getModule(AdCallback4.class);
            if (module != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372559L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return module;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 未初始化或模块不存在时返回null
    @Nullable
    public static FunctionInnerBuy getInnerBuyFunction() {
        long startTime = System.currentTimeMillis();
        if (ready) {
            // Looked up as AdConstants and returned as FunctionInnerBuy, which requires
            // AdConstants to be assignable to it.
            AdConstants module = ModuleRegistry.getModule(AdConstants.class);
            if (module != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372559L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return module;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void logout(Context context) {
        long startTime = System.currentTimeMillis();
        // Before ready it only logs a warning; after, it calls LogoutManager.fetchConfig with null
        // for both arguments.
        if (!isReady()) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogoutManager.getInstance(context).fetchConfig(null, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadConfig(int type, ConfigCallback listener) {
        long startTime = System.currentTimeMillis();
        // The type and listener go straight to AppConfigManager.loadConfig.
        AppConfigManager.getInstance().loadConfig(type, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getRecordedTime(String key) {
        long startTime = System.currentTimeMillis();
        // Reads back a value stored through PermissionHelper, such as those logMessage records.
        long result = PermissionHelper.getInstance().getRecordedTime(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void uploadPendingEvents() {
        long startTime = System.currentTimeMillis();
        // Pending events are flushed with false as the flag, using the static application.
        EventTracker2.getInstance(application).flushPending(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 把Activity依次交给所有已注册的平台
    public static void dispatchActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // ensureReady throws before the platforms are touched; the loop then calls attachActivity
        // on each platform in list order.
        ensureReady();
        List<DataSource2> platforms = AdPlatformManager.getInstance().getPlatforms();
        for (int i = 0; i < platforms.size(); i++) {
            platforms.get(i).attachActivity(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerPlatform(String name, Class<? extends DataSource2> provider) {
        long startTime = System.currentTimeMillis();
        // No ready check here, so platforms can be registered before initialize.
        AdPlatformManager.getInstance().registerPlatform(name, provider);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String signRequestBody(@NonNull String body) {
        long startTime = System.currentTimeMillis();
        // The body is signed by Convert.signRequestBody and the result returned as is.
        String result = Convert.signRequestBody(body);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void showPrivacy(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Opens PrivacyPolicyGate's revoke dialog on the activity.
        PrivacyPolicyGate.getInstance().showRevokeDialog(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resumePrivacy(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Asks PrivacyPolicyGate to fetch its remote config for the activity.
        PrivacyPolicyGate.getInstance().fetchRemoteConfig(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 渠道取值顺序：配置 → 调试渠道（仅调试模式）→ 从context读取 → 默认值
     */
    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        AdConfig2 cfg = config;
        String channel;
        if (cfg != null) {
            channel = cfg.getFeedSlot();
        } else {
            channel = null;
        }
        // With a null context, only the config value or the decoded default can come back.
        if (context != null) {
            // A non-null debug channel replaces the config value even if empty; for example,
            // config "A" with a debug channel "" becomes "", and ApkChannelReader is then
            // consulted.
            if (isDebugMode()) {
                String debugChannel = ReflectiveBridge.fetchString();
                if (debugChannel != null) {
                    channel = debugChannel;
                }
            }
            if (TextUtils.isEmpty(channel)) {
                channel = ApkChannelReader.getChannel(context);
            }
        }
        // An empty result at this point becomes the decoded default, so the method never returns
        // null or an empty string.
        if (TextUtils.isEmpty(channel)) {
            channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public static void performRequestWithCode(String code, AccountService.AccountCallback callback) {
        long startTime = System.currentTimeMillis();
        // Without an account module the callback receives the same failure answer that
        // performRequest gives.
        AccountService accountService = ModuleRegistry.getModule(AccountService.class);
        if (accountService == null) {
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        accountService.requestWithCode(code, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372560L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearCache() {
        long startTime = System.currentTimeMillis();
        // Clears the cache through CacheCleaner's singleton with no init check.
        CacheCleaner.getInstance().clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372559L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
