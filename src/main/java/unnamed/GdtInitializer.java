/*
 * Connects the GDT ad SDK to this data source framework. initialize takes the app id from the
 * config, or else from the first value of an extra parameter, then sets GlobalSetting options,
 * calls GDTAdSdk.init, turns on multi-process mode and calls the inherited start(); with no id it
 * logs an error and stops. attachActivity also asks for up to three runtime permissions that are
 * not yet granted on Android 6.0 and later. reportSource passes the user's privacy choice to
 * GlobalSetting, and canLoad and shouldRetry accept fixed show type numbers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通
 */
public class GdtInitializer extends DataSource2 {


    /**
     * Set by initialize and read by getGdtAppId; null before initialize runs, and empty or null
     * when no id was found.
     */
    private String gdtAppId;

    /**
     * Activity.checkSelfPermission and requestPermissions exist from API 23, which is why
     * attachActivity guards the call with an SDK_INT check.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only permissions not yet granted are collected, so the system dialog asks just for
        // those.
        List<String> permissionMissing = new ArrayList<>();

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionMissing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionMissing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionMissing.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // When all three are granted, no request is made; 1024 is the request code the activity
        // receives back in onRequestPermissionsResult.
        if (permissionMissing.size() > 0) {
            String[] permissions = new String[permissionMissing.size()];
            permissionMissing.toArray(permissions);
            activity.requestPermissions(
                    permissions, 1024);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the consent value to GlobalSetting.setAgreePrivacyStrategy, then logs it with the
     * getUrl() text in front.
     */
    @Override
    public void reportSource(boolean ok) {
        long startTime = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(ok);
        AppLog.warnBlock(null, this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ok);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the constant 30002 whatever the state or configuration.
     */
    @Override
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    /**
     * True only for show types 6 and 12; for example canLoad(6) is true and canLoad(7) is false.
     */
    @Override
    public boolean canLoad(int showType) {
        long startTime = System.currentTimeMillis();
        boolean result = showType == 6 || showType == 12;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Narrower than canLoad: type 12 can load but gets false here, and only type 6 gets true.
     */
    @Override
    public boolean shouldRetry(int showType) {
        long startTime = System.currentTimeMillis();
        boolean result = showType == 6;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getErrorMessage() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initialize(Context context, AdConfig2 cfg) {
        long startTime = System.currentTimeMillis();
        String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The config app id wins. The extra parameter is read only when that id is null or empty,
        // since TextUtils.isEmpty treats both alike; with appId "" and list ["a", "b"] the id
        // becomes "a".
        gdtAppId = cfg.getAppId();
        if (TextUtils.isEmpty(gdtAppId)) {
            List<String> list = cfg.getExtraParam(extraKey);
            if (list != null && list.size() > 0) {
                gdtAppId = list.get(0);
            }
        }
        // Without an id the method returns early, leaving GDTAdSdk uninitialized and start() not
        // called.
        if (TextUtils.isEmpty(gdtAppId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1710731372760L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Global settings are applied before GDTAdSdk.init, and multi-process mode and start()
        // follow it.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, gdtAppId);
        MultiProcessFlag.setMultiProcess(true);
        start();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the current id on every call and returns it; before initialize it returns null.
     */
    public String getGdtAppId() {
        long startTime = System.currentTimeMillis();
        AppLog.info(null, this.getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + gdtAppId);
        String result = gdtAppId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the parent first, then requests permissions only on Android M or newer, where the
     * runtime permission calls exist.
     */
    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.attachActivity(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请广点通需要的权限
            requestPermissions(activity);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372760L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
