/*
 * Wraps the Bugly CrashReport library. initCrashReport builds a UserStrategy from device and build
 * details, limits uploads to the app's main process, and sends crash start events to a
 * caller-supplied CrashCallback before it starts reporting. getProcessName supports the process
 * check by reading a per-process file. The other static methods trigger each kind of test crash,
 * post caught exceptions and read the installed version name. Any failure during initialisation is
 * printed and swallowed, so reporting stays uninitialised.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {
    /**
     * 初始化 bugly 上报
     */
    public static void initCrashReport(Context context, String flavor, String deviceId, String deviceModel, String appVersionName, String buildVersion, boolean isDebug, CrashCallback callback) {
        try {
            String packageName = context.getPackageName();
            String processName = getProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploads are on when the process name is unknown or equals the package name, which is
            // the default name of an app's main process.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(flavor);
            // The reported version joins the version name and build version through a format
            // pattern.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), appVersionName, buildVersion));
            strategy.setAppPackageName(packageName);
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    // Whatever map the callback returns is handed back to the library unchanged,
                    // and synchronized keeps concurrent crash events from overlapping in the
                    // callback.
                    return callback.onCrashHandleStart2(crashType, errorType, errorMessage, errorStack);
                }
            });
            // The app ID comes from a manifest meta-data entry, and GET_META_DATA is needed or
            // metaData is not filled in.
            CrashReport.initCrashReport(context,context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), isDebug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取进程名
     * @return 获取进程名
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The file path is built around the pid, so each process reads its own entry.
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Only the first line is used as the name.
            String processName = reader.readLine();
            // Only a non-empty line is trimmed, and a null line is returned as it is.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;

        } catch (Throwable throwable) {
            throwable.printStackTrace();

        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Any read failure returns null, which initCrashReport treats as the main process.
        return null;
    }

    /**
     * 设置自定义的故障回调
     */
    public interface CrashCallback {

        Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack);

    }
    /**
     * 触发 native 错误，测试错误捕获
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null PackageInfo gives null, while an unknown package gives an empty string.
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 触发 ANR 错误，测试错误捕获
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    /**
     * 触发 Java 错误，测试错误捕获
     */
    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * 上报自定义检测到的错误
     */
    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }
}
