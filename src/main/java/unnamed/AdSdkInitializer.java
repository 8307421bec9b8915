/*
 * Initializes the TTAdSdk ad library once per instance and passes the outcome to every caller that
 * asked while that start was still pending. The first load call wins the initializing flag,
 * resolves an app id, builds the SDK config with a custom controller and starts the SDK
 * asynchronously. Later calls either get an immediate success when isRunning() reports true, or
 * are parked in pendingCallbacks. notifyInitResult hands the result to the direct callback and
 * then to every parked one, and stores the result back into the flag. The remaining overrides
 * answer the parent DataSource2's capability questions, request runtime permissions when an
 * activity attaches, and push a data update into the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer extends DataSource2 {
    /**
     * Set to true by the first load. notifyInitResult then overwrites it with the outcome: false
     * after a failure lets the next load start over, while true after success keeps later calls
     * out of the init branch.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Callbacks from load calls that arrived while a start was in progress. Every access locks on
     * the set itself. Being a HashSet, the same callback added twice is notified once.
     */
    public final Set<ResultCallback> pendingCallbacks = new HashSet<>();

    /**
     * Either starts initialization or attaches the caller to one already under way; the outcome
     * arrives through callback, possibly after this method returns.
     */
    @Override
    public void load(Context context, AdConfig2 config, ResultCallback callback) {
        long start = System.currentTimeMillis();
        // compareAndSet lets exactly one caller enter the start path; concurrent callers fall
        // through to the queueing branch below.
        if (initializing.compareAndSet(false, true)) {
            AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The app id comes from getChannel(); when that is empty, the first entry of an
            // extra-param list is used instead, and a null or empty list leaves it empty.
            String appId = config.getChannel();
            if (TextUtils.isEmpty(appId)) {
                List<String> appList = config.getExtraParam(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (appList != null && appList.size() > 0) {
                    appId = appList.get(0);
                }
            }
            // Without an app id, failure is reported, which resets the flag to false so a later
            // call with a usable config can try again.
            if (TextUtils.isEmpty(appId)) {
                AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
                long globalCountSettingMethod = System.currentTimeMillis() - start;
                if (globalCountSettingMethod > 1710731372834L) {
                    System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // The app name is taken from config.getUserAgreementUrl(), and the debug switch
            // follows config.isDebugEnabled().
            TTAdConfig.Builder configBuilder = new TTAdConfig.Builder().appId(appId).useTextureView(true).appName(config.getUserAgreementUrl()).titleBarTheme(1).allowShowNotify(true).debug(config.isDebugEnabled()).directDownloadNetworkType(4, 3, 5, 2).supportMultiProcess(true);
            // The controller keeps only the application context, so the passed-in context is not
            // held by the SDK.
            AdCustomController customController = new AdCustomController(context);
            configBuilder.customController(customController);
            // init must run before start; start reports through the anonymous callback, which
            // captures this call's callback for notification.
            TTAdSdk.init(context, configBuilder.build());
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    long start2 = System.currentTimeMillis();
                    // The same formatted text, built from code and msg with Locale.CHINA, goes
                    // both to the log and to every notified callback.
                    String errorMessage = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(code), msg);
                    AppLog.error(null, errorMessage);
                    AdSdkInitializer.this.notifyInitResult(false, errorMessage, callback);
                    long globalCountSettingMethod2 = System.currentTimeMillis() - start2;
                    if (globalCountSettingMethod2 > 1710731372825L) {
                        System.out.println(globalCountSettingMethod2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void success() {
                    long start2 = System.currentTimeMillis();
                    // The inherited start() runs before success is reported with a null message.
                    AdSdkInitializer.this.start();
                    AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdSdkInitializer.this.notifyInitResult(true, null, callback);
                    long globalCountSettingMethod2 = System.currentTimeMillis() - start2;
                    if (globalCountSettingMethod2 > 1710731372825L) {
                        System.out.println(globalCountSettingMethod2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long globalCountSettingMethod2 = System.currentTimeMillis() - start;
            if (globalCountSettingMethod2 > 1710731372834L) {
                System.out.println(globalCountSettingMethod2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Initialization already started: answer at once if running, otherwise queue the callback
        AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null callback, as passed by initialize, leaves nothing to answer here.
        if (callback != null) {
            if (isRunning()) {
                callback.onResult(true, null);
                AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Locks the same set that notifyInitResult drains, so adding and draining never
                // interleave.
                synchronized (this.pendingCallbacks) {
                    try {
                        this.pendingCallbacks.add(callback);
                    } catch (Throwable th) {
                        long globalCountSettingMethod3 = System.currentTimeMillis() - start;
                        if (globalCountSettingMethod3 > 1710731372834L) {
                            System.out.println(globalCountSettingMethod3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw th;
                    }
                }
                AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long globalCountSettingMethod4 = System.currentTimeMillis() - start;
        if (globalCountSettingMethod4 > 1710731372834L) {
            System.out.println(globalCountSettingMethod4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Kicks off initialization with no callback of its own; the result only updates the flag and
     * reaches any queued callbacks.
     */
    @Override
    public void initialize(Context context, AdConfig2 config) {
        long start = System.currentTimeMillis();
        AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        load(context, config, null);
        long globalCountSettingMethod = System.currentTimeMillis() - start;
        if (globalCountSettingMethod > 1710731372834L) {
            System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the parent handles the activity, requests at most once per instance any of four
     * permissions not yet granted, on API 23 and above, where runtime permission checks exist.
     */
    @Override
    public void attachActivity(Activity activity) {
        long start = System.currentTimeMillis();
        super.attachActivity(activity);
        if (this.enabled && Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissionsNeedRequest = new ArrayList<>();
            // checkSelfPermission returns 0 for granted, so any non-zero result puts that
            // permission on the request list.
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionsNeedRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionsNeedRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionsNeedRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                permissionsNeedRequest.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Nothing is requested when all four are already granted; otherwise they go out
            // together under request code 1025.
            if (permissionsNeedRequest.size() > 0) {
                String[] permissionArray = new String[permissionsNeedRequest.size()];
                permissionsNeedRequest.toArray(permissionArray);
                activity.requestPermissions(permissionArray, 1025);
            }
        }
        // Cleared whether or not a request was made, so later attaches skip the permission step.
        this.enabled = false;
        long globalCountSettingMethod = System.currentTimeMillis() - start;
        if (globalCountSettingMethod > 1710731372834L) {
            System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for tag ids 2 and 5; for example canLoad(5) is true and canLoad(4) is false.
     */
    @Override
    public boolean canLoad(int tagId) {
        long start = System.currentTimeMillis();
        boolean z = tagId == 2 || tagId == 5;
        long globalCountSettingMethod = System.currentTimeMillis() - start;
        if (globalCountSettingMethod > 1710731372834L) {
            System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns a fixed string produced by the decoder; nothing depends on the instance.
     */
    @Override
    public String getUrl() {
        long start = System.currentTimeMillis();
        String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        long globalCountSettingMethod = System.currentTimeMillis() - start;
        if (globalCountSettingMethod > 1710731372834L) {
            System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }

    /**
     * Reports availability unconditionally, independent of whether initialization succeeded.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long globalCountSettingMethod = System.currentTimeMillis() - start;
        if (globalCountSettingMethod > 1710731372834L) {
            System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * True only for 2, 4, 6, 8 and 12; shouldRetry(5) is false even though canLoad(5) is true, and
     * 2 is the only id accepted by both.
     */
    @Override
    public boolean shouldRetry(int tagId) {
        long start = System.currentTimeMillis();
        boolean z = tagId == 2 || tagId == 4 || tagId == 6 || tagId == 8 || tagId == 12;
        long globalCountSettingMethod = System.currentTimeMillis() - start;
        if (globalCountSettingMethod > 1710731372834L) {
            System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Sends the SDK a one-element JSON array whose object holds a fixed pair and a second pair
     * whose value depends on type, serialized into TTAdConfig data.
     */
    @Override
    public void reportSource(boolean type) {
        long start = System.currentTimeMillis();
        JSONArray datas = new JSONArray();
        try {
            JSONObject param1 = new JSONObject();
            param1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The single input byte is 3 when type is true and 2 when false, which picks which
            // value the decoder returns.
            byte[] typeBytes = new byte[1];
            String typeValue;
            if (type) {
                typeBytes[0] = 3;
                typeValue = StringDecoder.decode(typeBytes, new byte[]{});
            } else {
                typeBytes[0] = 2;
                typeValue = StringDecoder.decode(typeBytes, new byte[]{});
            }
            param1.put(typeKey, typeValue);
            datas.put(param1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(datas.toString()).build());
        AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        long globalCountSettingMethod = System.currentTimeMillis() - start;
        if (globalCountSettingMethod > 1710731372834L) {
            System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the result in the flag, then notifies the direct callback first and every queued
     * callback after it, all with the same success and msg.
     */
    public final void notifyInitResult(boolean success, String msg, ResultCallback callback) {
        long start = System.currentTimeMillis();
        // Example: a failure writes false, so the next load's compareAndSet(false, true) succeeds
        // and retries; a success writes true and later loads take the isRunning/queue path.
        this.initializing.set(success);
        if (callback != null) {
            callback.onResult(success, msg);
        }
        synchronized (this.pendingCallbacks) {
            try {
                if (this.pendingCallbacks.size() > 0) {
                    for (ResultCallback pendingCallback : this.pendingCallbacks) {
                        pendingCallback.onResult(success, msg);
                    }
                    // Cleared only after the loop finishes; if a callback throws, the rest are
                    // skipped, the set keeps its entries and the error propagates.
                    this.pendingCallbacks.clear();
                }
            } catch (Throwable th) {
                long globalCountSettingMethod = System.currentTimeMillis() - start;
                if (globalCountSettingMethod > 1710731372834L) {
                    System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        long globalCountSettingMethod = System.currentTimeMillis() - start;
        if (globalCountSettingMethod > 1710731372834L) {
            System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers the SDK's device-data queries: phone state and alist() are refused, IMEI comes from
     * DeviceInfo2 and OAID from the shared data store.
     */
    public static final class AdCustomController extends TTCustomController {
        public Context appContext;

        public AdCustomController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        /**
         * Always false, so the SDK is told it may not use phone state.
         */
        @Override
        public boolean isCanUsePhoneState() {
            long start = System.currentTimeMillis();
            long globalCountSettingMethod = System.currentTimeMillis() - start;
            if (globalCountSettingMethod > 1710731372833L) {
                System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Reads the IMEI from DeviceInfo2 using the stored application context.
         */
        @Override
        public String getDevImei() {
            long start = System.currentTimeMillis();
            String imei = DeviceInfo2.getImei(this.appContext);
            long globalCountSettingMethod = System.currentTimeMillis() - start;
            if (globalCountSettingMethod > 1710731372833L) {
                System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        /**
         * Reads the OAID from the data store returned by MainSdkFacade.getDataStore().
         */
        @Override
        public String getDevOaid() {
            long start = System.currentTimeMillis();
            String oaid = MainSdkFacade.getDataStore().getOaid();
            long globalCountSettingMethod = System.currentTimeMillis() - start;
            if (globalCountSettingMethod > 1710731372833L) {
                System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        /**
         * Always answers false.
         */
        @Override
        public boolean alist() {
            long start = System.currentTimeMillis();
            long globalCountSettingMethod = System.currentTimeMillis() - start;
            if (globalCountSettingMethod > 1710731372833L) {
                System.out.println(globalCountSettingMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
