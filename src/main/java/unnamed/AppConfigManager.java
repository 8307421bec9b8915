/*
 * Keeps one process-wide holder of the user's session values and ad configuration, and answers
 * callers through callbacks. Two request paths feed it. The ConfigCallback path runs loadConfig,
 * dispatchEvent and handleStateChange into refreshUserData, whose ConfigApi response becomes
 * config, passes through DeviceKeyHolder and the ad style check, and ends in onConfigFetched. The
 * ConfigLoadListener path runs requestConfig into requestPrivileges or fetchSessionConfig, and
 * each outcome of that path reaches dispatchResult, which calls every queued listener and then
 * empties the queue. Session values pass through saveSessionState into the fields read by
 * isLoggedIn, getCachedToken and requestConfig, and can be written to PreferenceStore2 for
 * loadCachedSettings to restore; fetches wait on the startupDone, hasSession and
 * hasStoragePermission flags, and pendingRequest holds a request for later.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigManager {

    /**
     * Set once by getInstance under the class lock; volatile so the unlocked first check sees a
     * fully built instance.
     */
    private static volatile AppConfigManager instance;

    /**
     * Validity flag from the last record or config; isLoggedIn falls back to it when loginOverride
     * is null, and loadCachedSettings defaults it to true when nothing is stored.
     */
    private boolean isCached;
    public boolean isVip;
    /**
     * Set only by onLoginStateChanged(false) and never cleared in this class; after that
     * loadConfig answers status -2 at once, as does requestConfig when privacy is not agreed.
     */
    private boolean loginDisabled;
    public int userLevel;
    /**
     * Created on the first loginWithToken call that has a context, then reused by later calls.
     */
    private JsonPoster loginRequest;
    /**
     * Latest parsed config from either ConfigApi path; stays null until the first successful
     * response, and reportStatus, getConfig and getCurrentConfig read it.
     */
    private AdInfoDetail config;
    /**
     * True while a post-midnight refresh is posted and not yet fired; onDailyTimerFired clears it
     * so the next window can schedule again.
     */
    private boolean dailyRefreshDone;
    /**
     * Three states: null means no decision, so isLoggedIn uses isCached; true or false overrides
     * isCached.
     */
    public Boolean loginOverride;
    /**
     * Guards refreshUserData so one config fetch runs at a time; cleared in onConfigFetched and at
     * the start of its error handler.
     */
    private boolean fetchingConfig;
    private String cachedToken;
    /**
     * Set by markLoaded after a config is delivered; while it is true and lastRefreshTime formats
     * the same as now, refreshes are skipped and loadConfig answers from memory.
     */
    private boolean loadingUser;
    /**
     * Guards requestPrivileges; released by applyRecord, by the final error branch, and before the
     * single retry.
     */
    private boolean loadingTask;
    /**
     * Guards fetchSessionConfig; released by applyConfig and by its error handler.
     */
    private boolean fetchingRecord;
    /**
     * The one caller waiting on the loadConfig path; a new loadConfig call replaces any earlier
     * one, and it is set to null after being called.
     */
    private ConfigCallback pendingCallback;
    /**
     * Zero means not computed yet; otherwise a value from 1 to 9 derived from the device id hash,
     * used as the minute after midnight for the daily refresh.
     */
    private int delayMinutes;
    /**
     * Records a requestConfig call that could not start yet; handleStateChange and
     * onLoginStateChanged act on it, and dispatchResult clears it.
     */
    private boolean pendingRequest;
    /**
     * Time stamped by markLoaded, compared with now by isSameDay.
     */
    private long lastRefreshTime;
    /**
     * Error count for requestPrivileges; only a failure seen while it is 0 triggers a retry, and
     * nothing in this class resets it, so the retry happens once per instance.
     */
    private int failureCount = 0;
    /**
     * Same rule as failureCount, for fetchSessionConfig.
     */
    private int retryCount = 0;
    /**
     * Same rule as failureCount, for the refreshUserData fetch.
     */
    private int attemptCount = 0;
    /**
     * Makes loadCachedSettings read prefs only on its first call.
     */
    private boolean cacheLoaded = false;
    /**
     * Remembers a switch to VIP seen while MainSdkFacade reported a token, so a later VIP save
     * retries AdConfigManager.fetchConfig.
     */
    private boolean vipChanged = false;
    /**
     * Bound to the main looper, so the delayed daily refresh runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by onLoginStateChanged(true); refreshUserData needs it, and so does requestConfig before
     * it fetches the session config directly.
     */
    private boolean hasSession = false;
    /**
     * Set in the constructor on API 29 and up or when the permission is granted, or later by
     * handleStateChange on state 1 or 2; refreshUserData needs it.
     */
    private boolean hasStoragePermission = false;
    /**
     * Set once by handleStateChange on state 3 or 4; until then session fetches and, unless
     * isSignatureMatch holds, privilege requests are deferred.
     */
    private boolean startupDone = false;
    private PreferenceStore2 prefs;
    /**
     * Listeners for requestConfig; a copy-on-write list, so the loop in dispatchResult walks a
     * snapshot that adds made during the loop do not disturb.
     */
    private List<ConfigLoadListener> pendingCallbacks;

    /**
     * Private so only getInstance builds it; prefs must exist before loadCachedSettings runs at
     * the end, which reads them.
     */
    private AppConfigManager() {
        // On API 29 and up the permission check is skipped and storage counts as available.
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(MainSdkFacade.getApplicationContext(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            hasStoragePermission = true;
        }
        prefs = new PreferenceStore2(MainSdkFacade.getApplicationContext(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        loadCachedSettings();
    }

    /**
     * Serializes config to JSON with fastjson and stores the string through
     * ThreadHelper.runOnMain; loadCachedConfig reads the same form back when the network is down.
     */
    private void saveConfigAsync(final AdInfoDetail config) {
        long jvmStart = System.currentTimeMillis();
        ThreadHelper.runOnMain(new Runnable() {
            @Override
            public void run() {
                long jvmStart2 = System.currentTimeMillis();
                AppConfigManager.getPrefs(AppConfigManager.this)
                        .putString(StringDecoder.decode(new byte[]{},
                                new byte[]{}), JSON.toJSONString(config));
                long elapsed2 = System.currentTimeMillis() - jvmStart2;
                if (elapsed2 > 1710731372597L) {
                    System.out.println(elapsed2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success step of fetchSessionConfig: runs LoginGate, sets the stored session flag, saves
     * session values, applies the ad strategy, then answers queued listeners. The save flag is
     * !valid, so for example valid=false writes token, flags and level to prefs, while valid=true
     * keeps them in memory only.
     */
    private void applyConfig(AdInfoDetail config, Boolean loginOverride) {
        long jvmStart = System.currentTimeMillis();
        LoginGate.getInstance().handleResponse(config);
        persistSessionFlag();
        String token = config.token;
        boolean valid = config.valid;
        saveSessionState(token, valid, config.level, config.vip, !valid, loginOverride);
        // A missing UserInfoService or a config without a strategy just skips the strategy step.
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        if (userService != null) {
            AdStrategy strategy = config.strategy;
            if (strategy != null) {
                userService.applyStrategy(strategy.enabled);
            }
        }
        // The AdInfoDetail is passed where an AdConfig6 is expected, so requestConfig listeners
        // receive the full config object.
        dispatchResult(config);
        // Released only after listeners ran, so a fetchSessionConfig called from inside a listener
        // returns at its guard.
        fetchingRecord = false;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts every ad platform only when isLoggedIn is false; with override true, or with no
     * override and isCached true, it does nothing.
     */
    private void startTracking() {
        long jvmStart = System.currentTimeMillis();
        if (isLoggedIn()) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Skipped when the SDK config has not been set.
        if (MainSdkFacade.getConfig() != null) {
            AdPlatformManager.initialize(MainSdkFacade.getConfig()).initAllPlatforms();
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets the anonymous and nested classes reach private state; it returns
     * the field as it is.
     */
    public static PreferenceStore2 getPrefs(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        PreferenceStore2 prefs = manager.prefs;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefs;
    }

    /**
     * Lets the error listeners queue an event through the private reportEventToServer.
     */
    public static void reportEvent(AppConfigManager manager, String eventType, String eventLabel) {
        long jvmStart = System.currentTimeMillis();
        manager.reportEventToServer(eventType, eventLabel);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the JSON written by saveConfigAsync; an empty string gives null, and any parse failure
     * is caught and also gives null, so a damaged cache looks the same as none.
     */
    private AdInfoDetail loadCachedConfig() {
        long jvmStart = System.currentTimeMillis();
        try {
            String cached = prefs.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AdInfoDetail config = TextUtils.isEmpty(cached) ? null : JSON.parseObject(cached, AdInfoDetail.class);
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Clears dailyRefreshDone before refreshing so a later scheduleDailyRefresh can post again;
     * refreshUserData still returns early if a fetch is running or lastRefreshTime is on the same
     * formatted day.
     */
    private void onDailyTimerFired() {
        long jvmStart = System.currentTimeMillis();
        dailyRefreshDone = false;
        refreshUserData();
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the response handlers queue a result event through the private reportResultToServer.
     */
    public static void reportResult(AppConfigManager manager, String event, String token, boolean valid, int level, boolean vip) {
        long jvmStart = System.currentTimeMillis();
        manager.reportResultToServer(event, token, valid, level, vip);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry from refreshUserData's listeners into onConfigFetched.
     */
    public static void deliverConfig(AppConfigManager manager, AdInfoDetail config, Boolean loginOverride) {
        long jvmStart = System.currentTimeMillis();
        manager.onConfigFetched(config, loginOverride);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared exit of the requestConfig path for success, status 500 and status -2 records. It
     * clears pendingRequest, may update PrivacyPolicyGate, calls each queued listener once in the
     * order added, then empties the queue.
     */
    private void dispatchResult(AdConfig6 record) {
        long jvmStart = System.currentTimeMillis();
        pendingRequest = false;
        // Only a status 200 record that is not invalid changes the gate, and only while privacy is
        // agreed; records with status -1, -2 or 500 leave it as it is.
        if (PrivacyPolicyGate.getInstance().isPrivacyAgreed() && record.status == 200 && !record.isInvalid()) {
            PrivacyPolicyGate.getInstance().setPrivacyAgreed(false, true);
        }
        List<ConfigLoadListener> pendingCallbacks = this.pendingCallbacks;
        if (pendingCallbacks != null) {
            for (ConfigLoadListener listener : pendingCallbacks) {
                listener.onLoaded(record);
            }
            // Emptied after the loop so each listener is answered once; a later requestConfig must
            // queue again.
            this.pendingCallbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets response callbacks route a record into the private resolveRecord.
     */
    public static void fetchAndDeliver(AppConfigManager manager, AdConfig6 record) {
        long jvmStart = System.currentTimeMillis();
        manager.resolveRecord(record);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null callbacks are dropped; the same listener added twice is called twice on the next
     * dispatch.
     */
    private void addCallback(ConfigLoadListener callback) {
        long jvmStart = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the config and returns the same object, so callers can chain on it.
     */
    public static AdInfoDetail setConfig(AppConfigManager manager, AdInfoDetail config) {
        long jvmStart = System.currentTimeMillis();
        manager.config = config;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Fetches the user record through ApiClient.fetchRecord, with loadingTask keeping a second
     * call from starting while one runs. On success the record is marked 200, reported, possibly
     * marked valid through DeviceKeyHolder, and handed to resolveRecord, which ends in
     * applyRecord. On failure the first error of the instance retries once, and later ones send a
     * status 500 record to the listeners.
     */
    private void requestPrivileges() {
        long jvmStart = System.currentTimeMillis();
        if (loadingTask) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadingTask = true;
        new ApiClient(MainSdkFacade.getApplicationContext().getApplicationContext()).fetchRecord(new Response.Listener() {
            // A non-empty value from DeviceKeyHolder forces record.valid to true before delivery;
            // an empty one keeps the parsed value.
            private void onPreloaded(AdConfig6 record, String value) {
                long jvmStart = System.currentTimeMillis();
                if (!TextUtils.isEmpty(value)) {
                    record.valid = true;
                }
                AppConfigManager.fetchAndDeliver(AppConfigManager.this, record);
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372598L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long jvmStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372598L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long jvmStart2 = System.currentTimeMillis();
                AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                // Status is forced to 200 after parsing, whatever the response carried, since
                // dispatchResult tests for 200.
                AdConfig6 record = ConfigParser.parseRecord(response);
                record.status = 200;
                String token = record.token;
                boolean valid = record.valid;
                // Reported with the parsed valid flag, before DeviceKeyHolder can set it to true,
                // so the queued event carries the server's value.
                AppConfigManager.reportResult(AppConfigManager.this,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), token, valid, record.level, record.vip);
                // When isAnyKnownValue is true, DeviceKeyHolder is skipped and the record goes on
                // with its parsed valid flag.
                if (EnvironmentCheck.TimingChecks.isAnyKnownValue()) {
                    AppConfigManager.fetchAndDeliver(AppConfigManager.this, record);
                } else {
                    DeviceKeyHolder.getInstance().register(MainSdkFacade.getApplicationContext().getApplicationContext(), s -> onPreloaded(record, s));
                }
                long elapsed2 = System.currentTimeMillis() - jvmStart2;
                if (elapsed2 > 1710731372598L) {
                    System.out.println(elapsed2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long jvmStart = System.currentTimeMillis();
                AppLog.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                AppConfigManager.reportEvent(AppConfigManager.this,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), error.getMessage());
                // The count is read before it is raised: at 0 it becomes 1 and the request
                // restarts; loadingTask is cleared first, or requestPrivileges would stop at its
                // guard.
                if (AppConfigManager.getFailureCount(AppConfigManager.this) == 0) {
                    AppConfigManager.incrementFailureCount(AppConfigManager.this);
                    AppLog.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    AppConfigManager.setLoadingTask(AppConfigManager.this, false);
                    AppConfigManager.startPrivilegeRequest(AppConfigManager.this);
                } else {
                    // Second and later failures: listeners receive status 500 and the guard is
                    // released so a new call can start.
                    AdConfig6 record = new AdConfig6();
                    record.status = 500;
                    AppConfigManager.notifyResult(AppConfigManager.this, record);
                    AppConfigManager.setLoadingTask(AppConfigManager.this, false);
                }
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372599L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the error listener release the refreshUserData guard.
     */
    public static boolean setFetchingConfig(AppConfigManager manager, boolean fetching) {
        long jvmStart = System.currentTimeMillis();
        manager.fetchingConfig = fetching;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetching;
    }

    /**
     * Lets ResponseHandler reach the private applyConfig.
     */
    public static void applyFetchedConfig(AppConfigManager manager, AdInfoDetail config, Boolean loginOverride) {
        long jvmStart = System.currentTimeMillis();
        manager.applyConfig(config, loginOverride);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getFailureCount(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        int count = manager.failureCount;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Lets the error listener restart the private fetchSessionConfig.
     */
    public static void startSessionConfigFetch(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        manager.fetchSessionConfig();
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success step of requestPrivileges: saves session values (written to prefs only when valid is
     * false), passes record.extras to SessionExtras, answers listeners, then releases loadingTask.
     * loginOverride is the ad style result, or null when there is no ad style.
     */
    private void applyRecord(AdConfig6 record, Boolean loginOverride) {
        long jvmStart = System.currentTimeMillis();
        String token = record.token;
        boolean valid = record.valid;
        saveSessionState(token, valid, record.level, record.vip, !valid, loginOverride);
        SessionExtras.update(record.extras);
        dispatchResult(record);
        // Released after dispatchResult, so a requestPrivileges started from a listener returns at
        // its guard.
        loadingTask = false;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the config for an existing session through ConfigApi; success goes through
     * ResponseHandler to applyConfig, which releases fetchingRecord. On failure the first error of
     * the instance retries once and later ones send status 500 to the listeners.
     */
    private void fetchSessionConfig() {
        long jvmStart = System.currentTimeMillis();
        if (fetchingRecord) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetchingRecord = true;
        new ConfigApi(MainSdkFacade.getApplicationContext().getApplicationContext())
                .fetchConfig(new ResponseHandler(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long jvmStart = System.currentTimeMillis();
                AppLog.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + error.getMessage());
                AppConfigManager.reportEvent(AppConfigManager.this,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), error.getMessage());
                if (AppConfigManager.getRetryCount(AppConfigManager.this) == 0) {
                    AppConfigManager.incrementRetryCount(AppConfigManager.this);
                    AppLog.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Released before the retry, because fetchSessionConfig returns at once while
                    // the guard is set.
                    AppConfigManager.setFetchingRecord(AppConfigManager.this, false);
                    AppConfigManager.startSessionConfigFetch(AppConfigManager.this);
                } else {
                    AdConfig6 record = new AdConfig6();
                    record.status = 500;
                    // Listeners are answered before the guard is released.
                    AppConfigManager.notifyResult(AppConfigManager.this, record);
                    AppConfigManager.setFetchingRecord(AppConfigManager.this, false);
                }
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372600L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdInfoDetail getConfig(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        AdInfoDetail config = manager.config;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Lets the error listeners send a record to the private dispatchResult.
     */
    public static void notifyResult(AppConfigManager manager, AdConfig6 record) {
        long jvmStart = System.currentTimeMillis();
        manager.dispatchResult(record);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets AltFlagResultCallback reach the private applyRecord.
     */
    public static void deliverRecord(AppConfigManager manager, AdConfig6 record, Boolean loginOverride) {
        long jvmStart = System.currentTimeMillis();
        manager.applyRecord(record, loginOverride);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value before the increment, for example 0 when the count goes from 0 to 1.
     */
    public static int incrementFailureCount(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        int count = manager.failureCount++;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the value before the increment, like incrementFailureCount.
     */
    public static int incrementRetryCount(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        int count = manager.retryCount++;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * With an ad style set, the record goes through checkVisible, and AltFlagResultCallback
     * applies it on the main thread with the result as loginOverride. Without one it is applied at
     * once with null, which clears the in-memory override so isLoggedIn falls back to isCached,
     * while the stored override stays as it is.
     */
    private void resolveRecord(AdConfig6 record) {
        long jvmStart = System.currentTimeMillis();
        if (MainSdkFacade.getConfig().getAdStyle() != null) {
            MainSdkFacade.getConfig().getAdStyle().checkVisible(record, new AltFlagResultCallback(this, record));
        } else {
            applyRecord(record, null);
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes true under a fixed key; called on each successful config by applyConfig and
     * onConfigFetched.
     */
    private void persistSessionFlag() {
        long jvmStart = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSONObject of event name, one constant field, token, valid, level and vip, logs it
     * and queues it with EventTracker2. A JSONException is printed and the object, filled up to
     * the failing put, is still queued.
     */
    private void reportResultToServer(String event, String token, boolean valid, int level, boolean vip) {
        long jvmStart = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), token);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), valid);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), level);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), vip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + jsonObject.toString());
        EventTracker2.getInstance(MainSdkFacade.getApplicationContext())
                .queueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * States 1 and 2 mark storage as available the first time and refresh. States 3 and 4 run
     * startup once: a deferred requestConfig goes to requestPrivileges when privacy is agreed,
     * else to fetchSessionConfig when a session exists, then a refresh follows. Other states and
     * repeats do nothing. Example: state 3 with pendingRequest true, privacy not agreed and no
     * session runs only refreshUserData, which stops at its hasSession check, so the request waits
     * for onLoginStateChanged(true).
     */
    private void handleStateChange(int state) {
        long jvmStart = System.currentTimeMillis();
        if (state != 1 && state != 2) {
            if ((state == 3 || state == 4) && !startupDone) {
                // Set before the deferred request runs, so a second state 3 or 4 skips this block.
                startupDone = true;
                if (pendingRequest) {
                    if (PrivacyPolicyGate.getInstance().isPrivacyAgreed()) {
                        requestPrivileges();
                    } else if (hasSession) {
                        fetchSessionConfig();
                    }
                }
                refreshUserData();
            }
        } else if (!hasStoragePermission) {
            hasStoragePermission = true;
            refreshUserData();
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value before the increment, like incrementFailureCount.
     */
    public static int incrementAttemptCount(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        int count = manager.attemptCount++;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Lets the error listener release the requestPrivileges guard.
     */
    public static boolean setLoadingTask(AppConfigManager manager, boolean loading) {
        long jvmStart = System.currentTimeMillis();
        manager.loadingTask = loading;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    public static int getAttemptCount(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        int count = manager.attemptCount;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Formats both times with one SimpleDateFormat pattern, in the default time zone, and compares
     * the strings; the times match only when every field in the pattern is equal. A new formatter
     * is built on each call.
     */
    private boolean isSameDay(long t1, long t2) {
        long jvmStart = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = sdf.format(Long.valueOf(t1)).equals(sdf.format(Long.valueOf(t2)));
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Queues a two-field event with EventTracker2 after logging it; a null label becomes a
     * constant string, so the second field is always present.
     */
    private void reportEventToServer(String eventType, String eventLabel) {
        long jvmStart = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // Null label replaced so the event never carries a missing value.
            String str = eventLabel == null
                    ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) : eventLabel;
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + jsonObject.toString());
        EventTracker2.getInstance(MainSdkFacade.getApplicationContext())
                .queueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getRetryCount(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        int count = manager.retryCount;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Stores the callback and returns the same object.
     */
    public static ConfigCallback setPendingCallback(AppConfigManager manager, ConfigCallback callback) {
        long jvmStart = System.currentTimeMillis();
        manager.pendingCallback = callback;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Double-checked locking on the class; the first call builds the instance, whose constructor
     * reads MainSdkFacade.getApplicationContext(). A Throwable from the constructor is rethrown
     * and instance stays null, so the next call tries again.
     */
    public static AppConfigManager getInstance() {
        long jvmStart = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                try {
                    if (instance == null) {
                        instance = new AppConfigManager();
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - jvmStart;
                    if (elapsed > 1710731372600L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372600L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Success step of refreshUserData: markLoaded stamps the time, session values are saved and
     * always written to prefs, the waiting loadConfig callback gets the config once, then the
     * fetch guard is released, ad platforms may start, and the config is cached as JSON.
     */
    private void onConfigFetched(AdInfoDetail config, Boolean loginOverride) {
        long jvmStart = System.currentTimeMillis();
        // getInstance returns this same singleton, so the loaded flag and timestamp land on this
        // object.
        getInstance().markLoaded();
        LoginGate.getInstance().handleResponse(config);
        saveSessionState(config.token, config.valid, config.level, config.vip, true, loginOverride);
        persistSessionFlag();
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        if (userService != null) {
            AdStrategy strategy = config.strategy;
            if (strategy != null) {
                userService.applyStrategy(strategy.enabled);
            }
        }
        ConfigCallback callback = this.pendingCallback;
        if (callback != null) {
            callback.onConfigLoaded(config);
            // Cleared after the call, so the same caller is not answered twice.
            this.pendingCallback = null;
        }
        // Released after the callback, so a refreshUserData started from it returns at the guard.
        fetchingConfig = false;
        startTracking();
        // Cached last, after the session values are saved.
        saveConfigAsync(config);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the values into fields, handles a switch to VIP, pushes the token to the SDK config,
     * and when save is true writes the values to prefs.
     */
    private void saveSessionState(String token, boolean isCached, int level, boolean isVip, boolean save, Boolean loginOverride) {
        long jvmStart = System.currentTimeMillis();
        cachedToken = token;
        this.isCached = isCached;
        userLevel = level;
        // Acts on a switch to VIP, or on any VIP save after a deferred one. Example: isVip was
        // false and is now true with no token present, so AdConfigManager.fetchConfig runs and
        // vipChanged stays false; with a token present vipChanged becomes true, and the next save
        // with isVip true tries again even though this.isVip is already true.
        if (isVip && (!this.isVip || vipChanged)) {
            if (!MainSdkFacade.isTokenPresent()) {
                AdConfigManager.getInstance().fetchConfig();
                vipChanged = false;
            } else {
                vipChanged = true;
            }
        }
        this.isVip = isVip;
        this.loginOverride = loginOverride;
        // The token reaches the reward slot only when it is non-empty and the SDK config exists.
        if (!TextUtils.isEmpty(token) && MainSdkFacade.getConfig() != null) {
            MainSdkFacade.getConfig().setRewardSlot(token);
        }
        if (save) {
            // An empty token does not overwrite the stored one; validity, level and VIP are always
            // written.
            if (!TextUtils.isEmpty(token)) {
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        token);
            }
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isCached);
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            prefs.putBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), isVip);
            // A null override leaves any stored override in place, so loadCachedSettings can still
            // restore it.
            if (loginOverride != null) {
                prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loginOverride);
            }
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ConfigCallback getPendingCallback(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        ConfigCallback callback = manager.pendingCallback;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Lets the error listener release the fetchSessionConfig guard.
     */
    public static boolean setFetchingRecord(AppConfigManager manager, boolean fetching) {
        long jvmStart = System.currentTimeMillis();
        manager.fetchingRecord = fetching;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetching;
    }

    /**
     * Lets the error listener restart the private requestPrivileges.
     */
    public static void startPrivilegeRequest(AppConfigManager manager) {
        long jvmStart = System.currentTimeMillis();
        manager.requestPrivileges();
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Refreshes the config now, or in the first ten minutes after midnight posts a refresh delayed
     * to a device-specific minute. Nothing happens when a config was already loaded on the same
     * formatted day.
     */
    public void scheduleDailyRefresh() {
        long jvmStart = System.currentTimeMillis();
        if (loadingUser && isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Shortly after midnight the refresh is delayed by a per-device number of minutes
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                // One refresh per window: while a posted refresh is pending, later calls return.
                if (dailyRefreshDone) {
                    AppLog.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    long elapsed = System.currentTimeMillis() - jvmStart;
                    if (elapsed > 1710731372601L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.delayMinutes == 0) {
                    // In Java hashCode % 10 lies in -9..9, so abs gives 0..9; a result of 0 leaves
                    // the field at its unset value and it is computed again on the next call.
                    this.delayMinutes = Math.abs(DeviceInfo.getDeviceId(MainSdkFacade.getApplicationContext()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                int delayMinutes = this.delayMinutes;
                long delay = 0L;
                long computed;
                // Example: delayMinutes 7 at 00:03 gives (7 - 3) * 60 * 1000 = 240000 ms; at 00:08
                // the minute is past 7, so the delay is 0 and the refresh runs on the next handler
                // pass. Seconds appear only in the log.
                if (delayMinutes < minute) {
                    computed = 0L;
                } else {
                    computed = (delayMinutes - minute) * 60L * 1000L;
                }
                if (computed >= 0L) {
                    delay = computed;
                }
                AppLog.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                AppLog.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                // dailyRefreshDone is set after posting and cleared when the timer fires.
                mainHandler.postDelayed(() -> onDailyTimerFired(), delay);
                dailyRefreshDone = true;
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372601L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Outside 00:00 to 00:10 the refresh runs at once.
        refreshUserData();
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers at once with the config in memory when one was already loaded, with the cached
     * config or a status -1 config when offline, and with status -2 when login is disabled.
     * Otherwise it stores the callback, replacing any earlier one, and hands state to
     * handleStateChange, which may lead to refreshUserData and onConfigFetched calling it back.
     */
    public void loadConfig(int state, ConfigCallback callback) {
        long jvmStart = System.currentTimeMillis();
        if (loadingUser) {
            callback.onConfigLoaded(config);
        } else {
            if (!DeviceInfo2.isNetworkAvailable(MainSdkFacade.getApplicationContext().getApplicationContext())) {
                AdInfoDetail cachedConfig = loadCachedConfig();
                // No network and no cache: a fresh config with status -1 tells the caller nothing
                // is available.
                if (cachedConfig == null) {
                    cachedConfig = new AdInfoDetail();
                    cachedConfig.status = -1;
                }
                callback.onConfigLoaded(cachedConfig);
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372601L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (loginDisabled) {
                AdInfoDetail disabledConfig = new AdInfoDetail();
                disabledConfig.status = -2;
                callback.onConfigLoaded(disabledConfig);
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372601L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Stored before dispatchEvent so the fetch it may trigger finds the caller.
            pendingCallback = callback;
            dispatchEvent(state);
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the override when one is set, else isCached; for example an override of false wins
     * over isCached true.
     */
    public boolean isLoggedIn() {
        long jvmStart = System.currentTimeMillis();
        Boolean override = loginOverride;
        if (override != null) {
            boolean value = override;
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        boolean cached = isCached;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    public String getCachedToken() {
        long jvmStart = System.currentTimeMillis();
        String str = cachedToken;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * With a config whose allowedIds is non-empty, a code outside that list is only logged and
     * given to AdTrackLogger; otherwise it is posted with ApiClient. Example: allowedIds ["1001"]
     * sends code 1002 to AdTrackLogger and posts code 1001; a null or empty list posts every code.
     * A null context sends nothing.
     */
    public void reportStatus(int errorCode, String errorMessage) {
        long jvmStart = System.currentTimeMillis();
        Application context = MainSdkFacade.getApplicationContext();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdInfoDetail currentConfig = config;
        if (currentConfig != null) {
            List<String> allowedIds = currentConfig.allowedIds;
            if (allowedIds != null && !allowedIds.isEmpty() && !config.allowedIds.contains(String.valueOf(errorCode))) {
                AppLog.error(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdTrackLogger.reportErrorCode(errorCode, errorMessage, true, false);
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372601L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        new ApiClient(context).postEvent(errorCode, errorMessage);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs handleStateChange through ThreadHelper.runOnMain, so the startup and permission flags
     * are changed there.
     */
    public void dispatchEvent(int state) {
        long jvmStart = System.currentTimeMillis();
        ThreadHelper.runOnMain(() -> handleStateChange(state));
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers from memory when a token is cached and no refresh is forced, with status -1 when
     * offline, and with status -2 when login is disabled and privacy is not agreed. Otherwise it
     * queues the listener and starts requestPrivileges or fetchSessionConfig, or sets
     * pendingRequest so handleStateChange or onLoginStateChanged starts it later.
     */
    public void requestConfig(ConfigLoadListener callback, boolean forceRefresh) {
        long jvmStart = System.currentTimeMillis();
        // Example: a cached token with forceRefresh false calls the listener at once with status
        // 200 and the in-memory valid, level and vip, without any network call.
        if (!forceRefresh && !TextUtils.isEmpty(cachedToken)) {
            AdConfig6 record = new AdConfig6();
            record.status = 200;
            record.token = cachedToken;
            record.valid = isCached;
            record.level = userLevel;
            record.vip = isVip;
            callback.onLoaded(record);
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo2.isNetworkAvailable(MainSdkFacade.getApplicationContext().getApplicationContext())) {
            AdConfig6 record = new AdConfig6();
            record.status = -1;
            callback.onLoaded(record);
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (PrivacyPolicyGate.getInstance().isPrivacyAgreed()) {
            addCallback(callback);
            // With isSplashTrack true the listener is only queued, and it is answered by the next
            // dispatchResult from another request.
            if (!MainSdkFacade.getConfig().isSplashTrack()) {
                // Before startup the request is deferred unless isSignatureMatch holds; after
                // startup it runs at once.
                if (!startupDone && !EnvironmentCheck.TimingChecks.isSignatureMatch()) {
                    pendingRequest = true;
                } else {
                    requestPrivileges();
                }
            }
        } else {
            if (loginDisabled) {
                AdConfig6 record = new AdConfig6();
                record.status = -2;
                callback.onLoaded(record);
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372601L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Queued before any request starts, so dispatchResult can reach it.
            addCallback(callback);
            boolean session = hasSession;
            if (session && startupDone) {
                fetchSessionConfig();
            } else {
                // Deferred until onLoginStateChanged(true) or handleStateChange sees both a
                // session and startup.
                pendingRequest = true;
                if (!session) {
                    // Without a session, user info is requested from UserInfoService.
                    ModuleRegistry.getModule(UserInfoService.class).fetchUserInfo(new Response.Listener() {
                        @Override
                        public void onResponse(Object data) {
                            long jvmStart = System.currentTimeMillis();
                            onUserInfo((UserInfo) data);
                            long elapsed = System.currentTimeMillis() - jvmStart;
                            if (elapsed > 1710731372598L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        public void onUserInfo(UserInfo info) {
                            long jvmStart = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - jvmStart;
                            if (elapsed > 1710731372598L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long jvmStart = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - jvmStart;
                            if (elapsed > 1710731372598L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
                }
            }
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored session values on the first call only. Validity defaults to true, and the
     * override is read only when its key exists, so without it loginOverride stays null and
     * isLoggedIn uses isCached.
     */
    public void loadCachedSettings() {
        long jvmStart = System.currentTimeMillis();
        if (!cacheLoaded) {
            String token = prefs.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean isCached = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            cachedToken = token;
            this.isCached = isCached;
            userLevel = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isVip = prefs.getBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                loginOverride = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            cacheLoaded = true;
        }
        // Runs on every call, so an SDK config set after the first call still gets the cached
        // token.
        if (!TextUtils.isEmpty(cachedToken) && MainSdkFacade.getConfig() != null) {
            MainSdkFacade.getConfig().setRewardSlot(cachedToken);
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdInfoDetail getCurrentConfig() {
        long jvmStart = System.currentTimeMillis();
        AdInfoDetail result = config;
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fetches the config through ConfigApi when no fetch is running, no config was loaded on the
     * same formatted day, and session, storage and startup are all ready. The response is stored,
     * reported, passed through DeviceKeyHolder and the ad style check, and delivered to
     * onConfigFetched; a failure retries once per instance and then answers the waiting loadConfig
     * caller with status 500.
     */
    public void refreshUserData() {
        long jvmStart = System.currentTimeMillis();
        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fetchingConfig) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // On a new day loadingUser is reset and the fetch may go ahead; on the same day the call
        // ends here.
        if (loadingUser) {
            if (isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372601L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadingUser = false;
        }
        // If any flag is missing nothing is fetched, and a waiting loadConfig caller keeps waiting
        // until a later call gets through.
        if (hasSession && hasStoragePermission && startupDone) {
            fetchingConfig = true;
            new ConfigApi(MainSdkFacade.getApplicationContext().getApplicationContext()).fetchConfig(new Response.Listener() {
                // A non-empty DeviceKeyHolder value marks the stored config valid. With an ad
                // style, checkVisible's result is stored as altFlag and delivered on the main
                // thread as loginOverride; without one the config is delivered now with null.
                private void onPreloaded(String value) {
                    long jvmStart2 = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(value)) {
                        AppConfigManager.getConfig(AppConfigManager.this).valid = true;
                    }
                    if (MainSdkFacade.getConfig().getAdStyle() != null) {
                        MainSdkFacade.getConfig().getAdStyle().checkVisible(AppConfigManager.getConfig(AppConfigManager.this), new AdStyle.BoolListener() {
                            @Override
                            public void onResult(boolean flag) {
                                long jvmStart3 = System.currentTimeMillis();
                                AppConfigManager.getConfig(AppConfigManager.this).altFlag = flag;
                                ThreadHelper.runOnMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        long jvmStart4 = System.currentTimeMillis();
                                        AppConfigManager manager = AppConfigManager.this;
                                        AppConfigManager.deliverConfig(manager, AppConfigManager.getConfig(manager), flag);
                                        long elapsed4 = System.currentTimeMillis() - jvmStart4;
                                        if (elapsed4 > 1710731372596L) {
                                            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                        }
                                    }
                                });
                                long elapsed3 = System.currentTimeMillis() - jvmStart3;
                                if (elapsed3 > 1710731372596L) {
                                    System.out.println(elapsed3 + StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            }
                        });
                    } else {
                        AppConfigManager manager = AppConfigManager.this;
                        AppConfigManager.deliverConfig(manager, AppConfigManager.getConfig(manager), null);
                    }
                    // Runs right after the ad style check is started, so it can run before
                    // onConfigFetched when that check answers later.
                    AdTrackLogger.reportAdInfoDetail(AppConfigManager.getConfig(AppConfigManager.this), value);
                    long elapsed2 = System.currentTimeMillis() - jvmStart2;
                    if (elapsed2 > 1710731372597L) {
                        System.out.println(elapsed2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object response) {
                    long jvmStart = System.currentTimeMillis();
                    handleResponse((JSONObject) response);
                    long elapsed = System.currentTimeMillis() - jvmStart;
                    if (elapsed > 1710731372597L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleResponse(JSONObject response) {
                    long jvmStart2 = System.currentTimeMillis();
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + response);
                    // The parsed config replaces the field first, so every later getConfig in
                    // these listeners reads it; status is forced to 200.
                    AppConfigManager.setConfig(AppConfigManager.this, ConfigParser.parseConfig(response));
                    AppConfigManager.getConfig(AppConfigManager.this).status = 200;
                    AppConfigManager.reportResult(AppConfigManager.this,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}), AppConfigManager.getConfig(AppConfigManager.this).token,
                            AppConfigManager.getConfig(AppConfigManager.this).valid, AppConfigManager.getConfig(AppConfigManager.this).level,
                            AppConfigManager.getConfig(AppConfigManager.this).vip);
                    // Delivery here always waits for DeviceKeyHolder, unlike requestPrivileges,
                    // which can skip it.
                    DeviceKeyHolder.getInstance().register(MainSdkFacade.getApplicationContext().getApplicationContext(), s -> onPreloaded(s));
                    long elapsed2 = System.currentTimeMillis() - jvmStart2;
                    if (elapsed2 > 1710731372597L) {
                        System.out.println(elapsed2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long jvmStart2 = System.currentTimeMillis();
                    AppLog.error(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + error.getMessage());
                    AppConfigManager.reportEvent(AppConfigManager.this,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}), error.getMessage());
                    // Released before the retry decision, so the retry's refreshUserData is not
                    // stopped by the guard.
                    AppConfigManager.setFetchingConfig(AppConfigManager.this, false);
                    // The first failure of the instance retries once; later ones answer the
                    // waiting caller with status 500 and clear it, and with no caller waiting only
                    // the event is queued.
                    if (AppConfigManager.getAttemptCount(AppConfigManager.this) == 0) {
                        AppConfigManager.incrementAttemptCount(AppConfigManager.this);
                        AppLog.error(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        AppConfigManager.this.refreshUserData();
                    } else if (AppConfigManager.getPendingCallback(AppConfigManager.this) != null) {
                        AdInfoDetail info = new AdInfoDetail();
                        info.status = 500;
                        AppConfigManager.getPendingCallback(AppConfigManager.this).onConfigLoaded(info);
                        AppConfigManager.setPendingCallback(AppConfigManager.this, null);
                    }
                    long elapsed2 = System.currentTimeMillis() - jvmStart2;
                    if (elapsed2 > 1710731372598L) {
                        System.out.println(elapsed2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a stored flag, false when the key is missing.
     */
    public boolean hasStoredLogin() {
        long jvmStart = System.currentTimeMillis();
        boolean hasStored = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}),
                false);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasStored;
    }

    /**
     * A login starts a deferred session fetch when startup is done, then refreshes. A logout
     * disables login for the rest of the instance and answers both waiting kinds of caller with
     * status -2.
     */
    public void onLoginStateChanged(boolean loggedIn) {
        long jvmStart = System.currentTimeMillis();
        if (loggedIn) {
            hasSession = true;
            if (pendingRequest && startupDone) {
                fetchSessionConfig();
            }
            refreshUserData();
        } else {
            // Set before answering, so calls made from the callbacks already see login as
            // disabled.
            loginDisabled = true;
            AdConfig6 record = new AdConfig6();
            record.status = -2;
            dispatchResult(record);
            AdInfoDetail info = new AdInfoDetail();
            info.status = -2;
            ConfigCallback callback = this.pendingCallback;
            if (callback != null) {
                callback.onConfigLoaded(info);
                this.pendingCallback = null;
            }
        }
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Together with isSameDay, this stamp stops further refreshes until the formatted day changes.
     */
    public void markLoaded() {
        long jvmStart = System.currentTimeMillis();
        loadingUser = true;
        lastRefreshTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the token through one reused JsonPoster; both outcomes go to AdTrackLogger first, then
     * to the callback if it is non-null. Success reports true with an empty message whatever the
     * body holds, failure reports false with the error's message, and a null context returns
     * without calling back.
     */
    public void loginWithToken(String token, LoginResultCallback callback) {
        long jvmStart = System.currentTimeMillis();
        Application context = MainSdkFacade.getApplicationContext();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginRequest == null) {
            loginRequest = new JsonPoster(context);
        }
        loginRequest.postJson(token, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long jvmStart = System.currentTimeMillis();
                handleJsonResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - jvmStart;
                if (elapsed > 1710731372597L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleJsonResponse(JSONObject jsonObject) {
                long jvmStart2 = System.currentTimeMillis();
                AdTrackLogger.reportWithLevel(token, true);
                LoginResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onLoginResult(true, "");
                }
                long elapsed2 = System.currentTimeMillis() - jvmStart2;
                if (elapsed2 > 1710731372597L) {
                    System.out.println(elapsed2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long jvmStart2 = System.currentTimeMillis();
                AdTrackLogger.reportWithLevel(token, false);
                LoginResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onLoginResult(false, error.getMessage());
                }
                long elapsed2 = System.currentTimeMillis() - jvmStart2;
                if (elapsed2 > 1710731372597L) {
                    System.out.println(elapsed2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the code with ApiClient; a null context sends nothing.
     */
    public void reportStatusCode(int code) {
        long jvmStart = System.currentTimeMillis();
        Application context = MainSdkFacade.getApplicationContext();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - jvmStart;
            if (elapsed > 1710731372601L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        new ApiClient(context).postStatus(code);
        long elapsed = System.currentTimeMillis() - jvmStart;
        if (elapsed > 1710731372601L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for fetchSessionConfig; it keeps a reference to the manager for the private
     * setters.
     */
    private static final class ResponseHandler implements Response.Listener {
        private final AppConfigManager manager;

        ResponseHandler(AppConfigManager manager) {
            this.manager = manager;
        }

        @Override
        public void onResponse(Object response) {
            // Parses the response, forces status 200, stores it as the current config, then
            // applies it with no login override.
            AdInfoDetail config = ConfigParser.parseConfig((JSONObject) response);
            config.status = 200;
            AppConfigManager.setConfig(manager, config);
            AppConfigManager.applyFetchedConfig(manager, config, null);
        }
    }

    /**
     * Pairs the ad style check's result with the record it was run for.
     */
    private static final class AltFlagResultCallback implements AdStyle.BoolListener {
        private final AppConfigManager manager;
        private final AdConfig6 record;

        AltFlagResultCallback(AppConfigManager manager, AdConfig6 record) {
            this.manager = manager;
            this.record = record;
        }

        @Override
        public void onResult(boolean flag) {
            // Delivery moves to the main thread, and the flag becomes the record's loginOverride.
            ThreadHelper.runOnMain(() -> AppConfigManager.deliverRecord(manager, record, flag));
        }
    }
}
