/*
 * Obtains a device identifier string from one of two loader classes, caches it in memory and in a
 * preference store, hands it to MainSdkFacade.putAdditionalData, and sends a one-time timed result
 * event through ReportManager. getInstance builds a process-wide singleton whose constructor reads
 * the cached identifier and two persisted flags. fetchOaid then takes one of four paths: serve the
 * cached value and start a background refresh, act on the retry flag, do nothing while a timed
 * request is outstanding, or start a timed request. requestOaid chooses the loader, and its
 * callbacks feed storeOaid and sendReport. The static requestStartTime is shared state that marks
 * a timed request as in flight.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidLoader {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed loader.
     */
    private static volatile OaidLoader instance;
    /**
     * Backing store for three persisted values: the cached identifier, the reported flag and the
     * retry flag.
     */
    private PreferenceStore2 prefs;
    /**
     * In-memory only and reset with each new instance; it guards startOnce so the cache-only
     * refresh is started at most once per instance.
     */
    private boolean started;
    /**
     * Loaded from and written to prefs, so once an event has been sent, later launches also skip
     * sending it; sendReport still logs each result.
     */
    private boolean reported;
    /**
     * Set to true only by sendReport, after a 500 result while the network is available. fetchOaid
     * checks it only when no cached identifier exists.
     */
    private boolean needsRetry;
    /**
     * Starts from the persisted value and is replaced by setOaid when a cache-only refresh
     * succeeds.
     */
    private String cachedOaid;
    /**
     * -1 means no timed request is outstanding. fetchOaid sets it from elapsedRealtime and
     * sendReport resets it. If a loader never calls back, it stays set and later fetchOaid calls
     * on that path return without doing anything.
     */
    public static long requestStartTime = -1L;

    /**
     * Reads all persisted state at once. Both booleans default to false, so a first launch has no
     * retry pending and no report sent.
     */
    public OaidLoader(Context context) {
        this.started = false;
        this.prefs = new PreferenceStore2(context, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.cachedOaid = prefs.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.reported = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        this.needsRetry = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Only the first successful call uses its context, and later calls ignore the argument. If the
     * constructor throws, the exception is rethrown and instance stays null, so the next call
     * tries to construct it again.
     */
    public static OaidLoader getInstance(Context context) {
        long funcStart = System.currentTimeMillis();
        if (instance == null) {
            synchronized (OaidLoader.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    try {
                        instance = new OaidLoader(context);
                    } catch (RuntimeException | Error e) {
                        long funcEnd = System.currentTimeMillis();
                        long funcDuration = funcEnd - funcStart;
                        if (funcDuration > 1710731372580L) {
                            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        throw e;
                    }
                    long funcEnd = System.currentTimeMillis();
                    long funcDuration = funcEnd - funcStart;
                    if (funcDuration > 1710731372580L) {
                        System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return instance;
                }
            }
        }
        OaidLoader result = instance;
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Only the first matching case runs. The callback runs only on paths that reach storeOaid: at
     * once on the cached path, or later from a loader's success on the timed path. It never runs
     * on the retry or in-flight paths. For example, on a first launch with no cache and no retry
     * flag, the timed path starts. On a later launch with a cached "abc", the callback runs at
     * once with "abc" and a silent refresh follows.
     */
    public void fetchOaid(Context context, Runnable callback) {
        long funcStart = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cachedOaid)) {
            AppLog.warnBlock(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cachedOaid);
            storeOaid(cachedOaid, callback);
            // Refreshes the stored identifier for the next launch without reporting or running the
            // callback again.
            startOnce(context);
            long funcEnd = System.currentTimeMillis();
            long funcDuration = funcEnd - funcStart;
            if (funcDuration > 1710731372580L) {
                System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else if (needsRetry) {
            AppLog.warnBlock(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The failure callbacks in requestOaid dispatch the same event code, so listeners see
            // the same outcome as a failed request without waiting for a loader.
            AppConfigManager.getInstance().dispatchEvent(4);
            startOnce(context);
            long funcEnd = System.currentTimeMillis();
            long funcDuration = funcEnd - funcStart;
            if (funcDuration > 1710731372580L) {
                System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else if (requestStartTime != -1L) {
            // A timed request is already outstanding, so this call returns without starting
            // another request and without running its callback.
            long funcEnd = System.currentTimeMillis();
            long funcDuration = funcEnd - funcStart;
            if (funcDuration > 1710731372580L) {
                System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            // Taken before the request starts so sendReport can compute the elapsed time.
            // elapsedRealtime is monotonic, so changes to the wall clock do not skew it.
            requestStartTime = SystemClock.elapsedRealtime();
            requestOaid(context, false, callback);
            long funcEnd = System.currentTimeMillis();
            long funcDuration = funcEnd - funcStart;
            if (funcDuration > 1710731372580L) {
                System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    private void startOnce(Context context) {
        long funcStart = System.currentTimeMillis();
        if (started) {
            long funcEnd = System.currentTimeMillis();
            long funcDuration = funcEnd - funcStart;
            if (funcDuration > 1710731372580L) {
                System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Set before the request starts, so any later call returns early even while the first
        // refresh is still running.
        started = true;
        requestOaid(context, true, null);
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * When isCacheOnly is true, a success only updates the facade, the memory copy and prefs, and
     * a failure does nothing. When it is false, a success reports 200 and then goes through
     * storeOaid, which runs the callback and dispatches 3. A failure reports its code and
     * dispatches 4. Both loaders get the same callback logic.
     */
    private void requestOaid(Context context, boolean isCacheOnly, Runnable callback) {
        long funcStart = System.currentTimeMillis();
        AdConfig2 config = MainSdkFacade.getConfig();
        // isBlocked always returns false, so the AnmsIdLoader path depends only on a non-null
        // config with a non-empty custom user agent, which is also passed to its init.
        if (!isBlocked() && config != null && !TextUtils.isEmpty(config.getCustomUserAgent())) {
            new AnmsIdLoader(new AnmsIdLoader.ResultCallback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long innerFuncStart = System.currentTimeMillis();
                    // A silent refresh neither runs a callback nor dispatches event 3, and it does
                    // not touch requestStartTime or the report.
                    if (isCacheOnly) {
                        MainSdkFacade.putAdditionalData(oaid);
                        OaidLoader.setOaid(OaidLoader.this, oaid);
                        OaidLoader.getPrefs(OaidLoader.this).putString(StringDecoder.decode(new byte[]{},
                                new byte[]{}), oaid);
                    } else {
                        // The report is sent before the value is applied, so the measured duration
                        // ends at the moment the loader answered.
                        OaidLoader.notifyResult(OaidLoader.this, context, 200, oaid);
                        OaidLoader.applyOaid(OaidLoader.this, oaid, callback);
                    }
                    long innerFuncEnd = System.currentTimeMillis();
                    long innerFuncDuration = innerFuncEnd - innerFuncStart;
                    if (innerFuncDuration > 1710731372580L) {
                        System.out.println(innerFuncDuration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onError(int code) {
                    long innerFuncStart = System.currentTimeMillis();
                    if (!isCacheOnly) {
                        // The failure goes out with an empty identifier, and sendReport turns the
                        // code into an error message.
                        OaidLoader.notifyResult(OaidLoader.this, context, code, "");
                        AppConfigManager.getInstance().dispatchEvent(4);
                    }
                    long innerFuncEnd = System.currentTimeMillis();
                    long innerFuncDuration = innerFuncEnd - innerFuncStart;
                    if (innerFuncDuration > 1710731372580L) {
                        System.out.println(innerFuncDuration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }).init(context, config.getCustomUserAgent());
        } else {
            // A null manufacturer is replaced by a fixed value before the comparison, and a
            // non-null one is trimmed so surrounding spaces do not defeat the match.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }
            // Devices of these manufacturers are reported as unsupported without querying
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{},
                    new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!isCacheOnly) {
                    // 1008611 is one of the codes that sendReport maps to its own message. A
                    // silent refresh skips both the report and the event.
                    sendReport(context, 1008611, "");
                    AppConfigManager.getInstance().dispatchEvent(4);
                }
                long funcEnd = System.currentTimeMillis();
                long funcDuration = funcEnd - funcStart;
                if (funcDuration > 1710731372580L) {
                    System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // Neither loader runs on a matching device, so the callback passed to this request
                // is never run.
                return;
            }
            // Used when the first condition fails. Its callbacks behave the same as the
            // AnmsIdLoader ones above.
            new MiitHelper(new MiitHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long innerFuncStart = System.currentTimeMillis();
                    if (isCacheOnly) {
                        MainSdkFacade.putAdditionalData(oaid);
                        OaidLoader.setOaid(OaidLoader.this, oaid);
                        OaidLoader.getPrefs(OaidLoader.this).putString(StringDecoder.decode(new byte[]{},
                                new byte[]{}), oaid);
                    } else {
                        OaidLoader.notifyResult(OaidLoader.this, context, 200, oaid);
                        OaidLoader.applyOaid(OaidLoader.this, oaid, callback);
                    }
                    long innerFuncEnd = System.currentTimeMillis();
                    long innerFuncDuration = innerFuncEnd - innerFuncStart;
                    if (innerFuncDuration > 1710731372580L) {
                        System.out.println(innerFuncDuration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onError(int code) {
                    long innerFuncStart = System.currentTimeMillis();
                    if (!isCacheOnly) {
                        OaidLoader.notifyResult(OaidLoader.this, context, code, "");
                        AppConfigManager.getInstance().dispatchEvent(4);
                    }
                    long innerFuncEnd = System.currentTimeMillis();
                    long innerFuncDuration = innerFuncEnd - innerFuncStart;
                    if (innerFuncDuration > 1710731372580L) {
                        System.out.println(innerFuncDuration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }).getDeviceIds(context);
        }
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the constant false, so it never steers requestOaid.
     */
    private boolean isBlocked() {
        long funcStart = System.currentTimeMillis();
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * A static entry point to storeOaid, used by the loader callbacks in requestOaid.
     */
    public static void applyOaid(OaidLoader loader, String oaid, Runnable callback) {
        long funcStart = System.currentTimeMillis();
        loader.storeOaid(oaid, callback);
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Changes only the memory copy and returns the same value. The caller writes it to prefs
     * separately.
     */
    public static String setOaid(OaidLoader loader, String oaid) {
        long funcStart = System.currentTimeMillis();
        loader.cachedOaid = oaid;
        String result = oaid;
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * The order is facade, then callback, then persist, then event 3. Because the callback runs
     * before the prefs write, an exception thrown from it skips both the write and the dispatch.
     */
    private void storeOaid(String oaid, Runnable callback) {
        long funcStart = System.currentTimeMillis();
        MainSdkFacade.putAdditionalData(oaid);
        if (callback != null) {
            callback.run();
        }
        this.prefs.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), oaid);
        AppConfigManager.getInstance().dispatchEvent(3);
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * A static entry point to sendReport, used by the loader callbacks.
     */
    public static void notifyResult(OaidLoader loader, Context context, int statusCode, String oaid) {
        long funcStart = System.currentTimeMillis();
        loader.sendReport(context, statusCode, oaid);
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The duration is the time elapsed since fetchOaid set requestStartTime. For example, if the
     * start was 10000 and the callback arrives at 10350, the report carries 350.
     */
    private void sendReport(Context context, int statusCode, String oaid) {
        long funcStart = System.currentTimeMillis();
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        AppLog.warnBlock(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + statusCode + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + oaid);
        // Cleared before the reported check, so every result ends the in-flight state and a later
        // fetchOaid can start a new timed request, whether or not an event is sent.
        requestStartTime = -1L;
        // Only one event is ever sent, because the reported flag is persisted. Later results are
        // logged and then dropped here.
        if (reported) {
            long funcEnd = System.currentTimeMillis();
            long funcDuration = funcEnd - funcStart;
            if (funcDuration > 1710731372580L) {
                System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), duration);
            // The success field is true only for status 200. Every other code, including the
            // locally produced 1008611, counts as a failure.
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statusCode == 200);
            if (statusCode != 200) {
                String errorMsg = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Five codes have their own message, and any other code keeps the default set just
                // above. For example, 1008612 gets its own message, while 403 sends the default.
                switch (statusCode) {
                    case 1008611:
                        errorMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        break;
                    case 1008612:
                        errorMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        break;
                    case 1008613:
                        errorMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        break;
                    case 1008615:
                        errorMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        break;
                    case 500:
                        errorMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        break;
                }
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), errorMsg);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            // A failed put leaves the object partly filled, and the event is still tracked below
            // with whatever fields were added.
            e.printStackTrace();
        }
        ReportManager.getInstance().trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);
        // The flag is persisted before the memory copy is set, so later launches also see that the
        // report was sent.
        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        reported = true;
        // A retry is scheduled only when the failure is a 500 and the network is up. For example,
        // a 500 while offline leaves needsRetry unchanged. The flag is persisted so that fetchOaid
        // on a later launch can take its retry path.
        if (statusCode == 500 && DeviceInfo2.isNetworkAvailable(context)) {
            needsRetry = true;
            prefs.putBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
        }
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gives the loader callbacks the store they use to persist the identifier after a silent
     * refresh.
     */
    public static PreferenceStore2 getPrefs(OaidLoader loader) {
        long funcStart = System.currentTimeMillis();
        PreferenceStore2 result = loader.prefs;
        long funcEnd = System.currentTimeMillis();
        long funcDuration = funcEnd - funcStart;
        if (funcDuration > 1710731372580L) {
            System.out.println(funcDuration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
