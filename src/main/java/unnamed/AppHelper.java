/*
 * Static Android helpers that mostly work through the application object from GlobalContext:
 * permission checks, dialogs, settings, install and share intents, device identifiers, a stored
 * random id and a list of installed non-system apps. Every permission query funnels into
 * checkPermission, which in debug builds can take an override status from MediaStorePrefs before
 * falling back to AppUtils3. The exit dialog's positive button chains into openAppSettings.
 * getOrCreateUniqueId calls createRandomId only when SharedPrefs holds no id yet. Intents started
 * from the application carry FLAG_ACTIVITY_NEW_TASK because there is no activity task for them to
 * join.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {
    /**
     * Private constructor keeps the class static-only.
     */
    private AppHelper() {

    }

    /**
     * 跳转到应用权限设置页
     */
    public static void openAppSettings() {
        // Uses the application context, so the NEW_TASK flag set below is required for
        // startActivity outside an activity.
        final Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The target URI is a decoded prefix followed by this app's own package name.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{}) + context.getPackageName());
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Application getApplication() {
        // Every helper here that needs a context without being given one goes through this, so it
        // depends on GlobalContext already holding a config.
        return GlobalContext.getInstance().getConfig().getApplication();

    }

    public static void showMessageDialog(Context context, String message) {
        // Same dialog as showExitDialog, but it never finishes the hosting activity.
        showExitDialog(context, message, false);

    }

    public static boolean isNotificationPermissionGranted() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isStorageGranted(Context context) {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private static String createRandomId() {
        // The id is the current time in milliseconds followed by five random decimal digits, e.g.
        // 1234567890123 plus digits 4,0,2,7,1 gives 123456789012340271. The digits make clashes
        // between ids created in the same millisecond unlikely but do not rule them out.
        StringBuilder idBuffer = new StringBuilder();
        idBuffer.append(String.valueOf(System.currentTimeMillis()));
        // 扰码5位
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            idBuffer.append(random.nextInt(10));
        }
        return idBuffer.toString() ;
    }

    /**
     * 获取deviceId 和 mac
     *
     * @param context
     */
    public static String[] getDeviceIds(Context context) {
        // Index 0 holds the device id and index 1 the MAC. Either entry stays null when context is
        // null or when DeviceConfig throws, because the exception is caught and ignored. If only
        // the second call throws, index 0 is still filled.
        String[] devices = new String[2];
        if (context != null) {
            try {
                devices[0] = DeviceConfig.getDeviceId(context);
                devices[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {

            }
        }
        return devices;
    }

    /**
     * 安装apk
     *
     * @param path
     * @param context
     */
    public static void installApk(String path, Context context) {
        // NEW_TASK is set because the given context need not be an activity; the intent and file
        // are handed to FileUris.setFileDataAndType before AppUtils3.startActivitySafely launches
        // it.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);

        FileUris.setFileDataAndType(context,intent,StringDecoder.decode(new byte[]{},new byte[]{}),file,false);
        AppUtils3.startActivitySafely(context,intent);
    }

    public static boolean isCameraGranted() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void showExitDialog(Context context, String message, final boolean finish) {
        // Both buttons dismiss the dialog and, when finish is true, close the activity behind
        // context. Only the positive button then opens the app settings page. The dialog is not
        // cancelable, so back presses and outside taps cannot bypass these handlers.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{},new byte[]{}), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    // The null check covers contexts that resolve to no activity; in that case
                    // nothing is finished.
                    final Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }

                // Reports the click to the analytics helper after the app's own handling is done.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setPositiveButton(StringDecoder.decode(new byte[]{},new byte[]{}), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    final Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }

                // openAppSettings uses the application context, not this dialog's context, so it
                // does not depend on the activity that may have just been finished.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * @param context
     * @param group
     * @return true if it is granted, otherwise return false
     */
    public static boolean checkPermission(Context context, String group) {
        //权限判定
        if (DebugFlags.isDebug()) {
            // In debug builds, four specific group strings map to override entries in
            // MediaStorePrefs. One stored status forces true, another forces false, and a status
            // matching neither falls through to the normal check. group must be non-null on this
            // path, since equals is called on it.
            String status;
            if (group.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                status = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (group.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                status = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (group.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                status = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            } else if (group.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                status = MediaStorePrefs.getInstance().get(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                status = "";
            }
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(status)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(status)) {
                return false;
            }
        }
        // Outside a debug override, the answer comes from AppUtils3.isPackageInstalled, called
        // with the same group string.
        return AppUtils3.isPackageInstalled(context, group);
    }

    public static boolean isLocationGranted() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static String getOrCreateUniqueId() {
        // Reads the id from the secondary SharedPrefs. An empty or missing value creates and
        // stores a new id, so later calls return that same id for as long as the store keeps it.
        SharedPrefs prefs = SharedPrefs.openSecondary(getApplication());
        String uniqueId = prefs.getString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = createRandomId();
            prefs.putString(StringDecoder.decode(new byte[]{},new byte[]{}), uniqueId);
            prefs.apply();
        }
        return uniqueId;
    }
    /**
     * 选择其他app进行相应操作
     * @param text          要分享的文本
     * @param subject       分享标题
     */
    public static void shareText(String text,String subject){
        Intent sendIntent = new Intent();
        sendIntent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
        sendIntent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),subject);
        sendIntent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),text);
        sendIntent.setType(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The chooser has no title. NEW_TASK is needed because it is started from the application
        // rather than from an activity.
        Intent chooser = Intent.createChooser(sendIntent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooser);
    }

    public static void showRationaleDialog(Activity activity, String message, PermissionUtils.OnRationaleListener.ShouldRequest listener) {
        // The positive button tells the listener to request again with true, the negative one with
        // false. The dialog stays cancelable, so dismissing it with back calls neither, and the
        // listener then gets no answer.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{},new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{},new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton(StringDecoder.decode(new byte[]{},new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
        }).show();
    }

    /**
     * 获取已安装的应用名
     * @param context
     * @return
     */
    public static Map<String,String> getInstalledAppNames(Context context){
        // Builds a map from package name to visible label for non-system packages. It returns an
        // empty map when context is null.
        Map<String, String> appNames = new HashMap<>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            // 获得系统安装的所有参数包的参数信息
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // 返回非系统应用列表
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = packageInfo.packageName;
                    CharSequence appName = pm.getApplicationLabel(packages.get(i).applicationInfo);
                    // Entries whose label equals the package name are left out, keeping only apps
                    // with a distinct display name.
                    if(!appName.equals(packageName)){
                        appNames.put(packageName,String.valueOf(appName));
                    }
                }
            }
        }

        return appNames;
    }
}
