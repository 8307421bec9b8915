/*
 * Sets up the Baidu ad SDK as a data source and answers the ad framework's questions about which
 * loads it supports. `initialize` runs first, and it stops early when no media id is configured.
 * In qualifying processes it configures the SDK and calls `start()`, then starts the MDID helper,
 * whose callback logs the OAID. `attachActivity` runs later, once an activity exists, and adjusts
 * the SDK's permission flags from runtime checks the first time it is enabled. `getUrl`, `canLoad`
 * and `shouldRetry` return fixed answers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer2 extends DataSource2 {
    /**
     * Sets a Baidu permission flag to true for each runtime check that does not return
     * PERMISSION_GRANTED. The location flag needs only one of its two checks to fail.
     * `checkSelfPermission` exists only from API 23, so callers must guard the SDK level, as
     * `attachActivity` does.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long b0 = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if ((activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED)) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        if ((activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED)
                || (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                != PackageManager.PERMISSION_GRANTED)) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PreferenceStore2 store = new PreferenceStore2(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The app-list flag is recorded in a preference store, so it is set to true only on the
        // first call per install. Later calls find the stored true and skip it.
        if (!store.getBooleanWithDefault(APP_LIST_KEY, false)) {
            store.putBoolean(APP_LIST_KEY, true);
            MobadsPermissionSettings.setPermissionAppList(true); // 仅首次开启应用列表权限
        }
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372951L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static final String URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String APP_LIST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Finds this process's name by scanning the running app processes for an entry whose pid
     * matches `myPid()`. It returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        long b0 = System.currentTimeMillis();
        if (context == null) {
            long b1 = System.currentTimeMillis();
            if(b1-b0>1710731372951L)
                System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {
                String processName = process.processName;
                long b1 = System.currentTimeMillis();
                if(b1-b0>1710731372951L)
                    System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return processName;
            }
        }
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372951L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Receives the result of the MDID SDK callback. When a supplier is present, it logs the OAID
     * at warn level. The `support` flag is not consulted.
     */
    private static void handleOaid(boolean support, IdSupplier supplier) {
        long b0 = System.currentTimeMillis();
        if(supplier!=null){
            String oaid=supplier.getOAID();
            AppLog.warnBlock(null,StringDecoder.decode(new byte[]{}, new byte[]{})+oaid);
        }
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372951L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Initialises the Baidu SDK with the configured app name and media id (as appsid), using the
     * application context so no activity is retained. It then sets the read-device-ID flag to
     * true, whatever `requestPermissions` decided.
     */
    private void initBaiduSdk(Context context, AdConfig2 config) {
        long b0 = System.currentTimeMillis();
        new BDAdConfig.Builder() // 使用build设计模式来创建初始化配置类
                .setAppName(config.getAppName())
                .setAppsid(config.getMediaId())
                .build(context.getApplicationContext())
                .init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372951L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry point for SDK setup. Without a media id it logs an error and does nothing else, not
     * even the OAID initialisation.
     */
    @Override
    public void initialize(Context context, AdConfig2 config) {
        long b0 = System.currentTimeMillis();
        if (TextUtils.isEmpty(config.getMediaId())) {
            AppLog.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b1 = System.currentTimeMillis();
            if(b1-b0>1710731372951L)
                System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String processName = AppUtils4.getProcessName(context);
        // From Android P a WebView data directory cannot be shared between processes, so every
        // process other than the main one (whose name equals the package name) gets its own
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
        // Covers the main process and any sub-process whose name begins with the package name. A
        // null name skips both Baidu init and `start()`.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduSdk(context, config);
            start();
        }
        // Any Throwable from the MDID helper, including a missing class, is caught, so a failure
        // here never aborts initialisation. Its return code is only logged.
        try {
            int ret = MdidSdkHelper.InitSdk(MainSdkFacade.getApplicationContext(), true, (support, supplier) -> handleOaid(support, supplier));
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372951L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Performs the permission adjustment at most once while `enabled` stays false. Because
     * `enabled` is cleared unconditionally, an attach on a pre-M device also consumes the chance.
     */
    @Override
    public void attachActivity(Activity activity) {
        long b0 = System.currentTimeMillis();
        super.attachActivity(activity);
        if (this.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        this.enabled = false;
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372951L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getUrl() {
        long b0 = System.currentTimeMillis();
        String url=URL;
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372951L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return url;
    }

    /**
     * Only load types 5 and 6 are handled by this source. Every other type returns false.
     */
    @Override
    public boolean canLoad(int type) {
        long b0 = System.currentTimeMillis();
        boolean b=((type == 6) || (type == 5));
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372951L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Retry is allowed for every load type.
     */
    @Override
    public boolean shouldRetry(int loadType) {
        long b0 = System.currentTimeMillis();
        long b1 = System.currentTimeMillis();
        if(b1-b0>1710731372951L)
            System.out.println(b1-b0+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
