/*
 * Static Android helpers that work mostly through PackageManager and Intents: they build and start
 * file-viewing intents, resolve the current process name, read and cache the install time, look up
 * labels, icons and versions of packages, list non-system packages, open URIs and read the
 * external storage root. Several launchers (startFileIntent, openPrefixedUri, openOwnPackageUri,
 * launchPresetIntentSafely) hand their intent to startActivitySafely, which turns a thrown
 * exception into a false result. getProcessName falls back to getReflectedValue, and
 * getInstallTime keeps its result in the static firstInstallTime. Most lookups catch exceptions
 * and return a default of "", 0, null or false instead of throwing. Each method records the start
 * time on entry and runs the same elapsed-time check before every return.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils4 {

    /**
     * Cached install time shared by all getInstallTime calls; 0 means it has not been loaded yet,
     * and only a successful PackageManager lookup writes it.
     */
    private static long firstInstallTime;

    // Tự đọc + cache thời gian cài đặt.

    public static boolean startFileIntent(Context context, File file) {
        // Builds the intent with createFileIntent, then starts it from the application context.
        // That works outside an Activity because createFileIntent always sets
        // FLAG_ACTIVITY_NEW_TASK. Returns false when startActivity throws, for example when no
        // activity handles the intent.
        long startTime = System.currentTimeMillis();
        Intent intent = createFileIntent(context, file);
        boolean result = startActivitySafely(context.getApplicationContext(), intent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static Intent createFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        // setFlags replaces any earlier flags. The 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets
        // the receiving app read a FileProvider content URI. FLAG_ACTIVITY_NEW_TASK allows
        // starting from a non-Activity context.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})).setFlags(1 | Intent.FLAG_ACTIVITY_NEW_TASK);

        // For a null context, a missing path or a directory, the intent comes back with its action
        // and flags but no data. The file itself must not be null, because file.exists() would
        // throw before any check.
        if (context == null || !file.exists() || !file.isFile()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return intent;
        }

        boolean isFileProviderRequired = context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24;

        // The authority is the package name plus a suffix, and it must match a provider declared
        // in the manifest. Otherwise getUriForFile throws IllegalArgumentException, which is not
        // caught here and reaches the caller of startFileIntent as well.
        Uri fileUri = isFileProviderRequired
                ? FileProvider.getUriForFile(
                context,
                context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                file)
                : Uri.fromFile(file);

        // Data and type are set in one call because Intent.setData clears the type and setType
        // clears the data, so setting them separately would lose one of them.
        intent.setDataAndType(fileUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        String name = null;
        // On API 28 and later the static Application.getProcessName answers directly. An empty or
        // null result falls through to the file-based lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String result = Application.getProcessName();
            if (!TextUtils.isEmpty(result)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }

        try {
            // The path is assembled as a prefix, then this process's pid, then a suffix. Only the
            // first line of that file is taken as the name.
            StringBuilder pathBuilder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int pid = android.os.Process.myPid();
            String path = pathBuilder.append(pid).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();

            BufferedReader reader = new BufferedReader(new FileReader(new File(path)));
            // On an empty file readLine returns null and trim throws. The catch below absorbs
            // this, and control moves on to the ActivityManager lookup.
            name = reader.readLine().trim();

            reader.close();
            if (!TextUtils.isEmpty(name)) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return name;
            }
        } catch (Exception e) {
            // Any failure while reading, including a missing file, is printed and ignored so the
            // next strategy can run.
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        // This step needs a non-null context. The system service looked up by name is cast to
        // ActivityManager, and its running-process list is scanned for the entry whose pid equals
        // ours.
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        // When the list exists but has no matching pid, the method returns null and never tries
        // reflection. Reflection runs only when the list itself is null.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo rai : processes) {
                if (rai.pid == pid) {
                    String processName = rai.processName;
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return processName;
                }
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Dự phòng: lấy qua reflection
        name = getReflectedValue();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    public static String getReflectedValue() {
        // Loads a class by name through Application's class loader without running its static
        // initializers (the false argument). It then makes a no-argument declared method
        // accessible and invokes it as static, with a null receiver.
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            Object returnObj = method.invoke(null);
            // Only a String result is kept; any other return type or a null leaves result as null.
            if (returnObj instanceof String) {
                result = (String) returnObj;
            }
        } catch (Throwable e) {
            // ignore
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static long getInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        // A non-zero cache short-circuits the lookup. A real install time is milliseconds since
        // the epoch and is never 0, so 0 can safely mean "not loaded".
        if (firstInstallTime != 0L) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return firstInstallTime;
        }

        PackageManager pm = context.getPackageManager();
        try {
            // Reads this app's own PackageInfo. firstInstallTime stays fixed across updates, while
            // lastUpdateTime changes with each update; both are logged, but only the first is
            // kept.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTimeLong = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTimeLong + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUpdateTime);

            // The cache is written only after a successful lookup. After a failure the method
            // returns 0, and the next call queries PackageManager again.
            firstInstallTime = firstInstallTimeLong;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long result = firstInstallTime;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // === 1. Lấy nhãn (label) ứng dụng ===

    public static String getAppLabel(Context context, String packageName) {
        // Returns "" when the package is unknown or any step throws. A null context also lands in
        // the catch, because getPackageManager is called inside the try.
        long startTime = System.currentTimeMillis();
        String labelStr = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(appInfo);
            labelStr = label.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return labelStr;
    }

    // === 2. Kiểm tra ứng dụng đã cài ===

    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // Null inputs return false before PackageManager is touched.
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException for an absent package, leaving
            // packageInfo null and the result false. On API 30 and later, packages hidden from
            // this app by package-visibility rules are reported the same way.
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        boolean res = packageInfo != null;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    // === 3. Lấy danh sách các ứng dụng người dùng đã cài ===

    public static List<String> getUserInstalledPackages(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context gives null, while a device with no matching packages gives an empty list,
        // so callers must handle both.
        if (context == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> allAppList = new ArrayList<>();

        for (PackageInfo pi : packageInfos) {
            // Lọc ra ứng dụng hệ thống (kiểm tra cờ FLAG_SYSTEM)
            boolean isSystemPackage = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Packages with FLAG_SYSTEM are skipped. Updated system apps keep FLAG_SYSTEM, so they
            // are skipped too; only apps the user installed remain, listed by package name.
            if (!isSystemPackage) {
                allAppList.add(pi.packageName);
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return allAppList;
    }

    // === 4. Kiểm tra Intent có thể resolve (mở Intent hợp lệ) ===

    public static boolean canResolveDefaultIntent(Context context) {
        long startTime = System.currentTimeMillis();
        // Builds an intent from an action and a parsed URI and only checks whether any activity
        // resolves it. Nothing is launched, and the context must not be null.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean isResolved = intent.resolveActivity(context.getPackageManager()) != null;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isResolved;
    }

    // === 5. Kiểm tra versionCode và versionName ===

    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // Stays 0 when the lookup throws, so a caller cannot tell "not installed" from a package
        // whose version code really is 0. The int versionCode field holds only the legacy 32-bit
        // code.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionCode;
    }

    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // The "" default applies only on failure. A package whose manifest declares no versionName
        // yields null instead.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionName;
    }

    // === 6. Mở ứng dụng theo package ===

    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // success starts true and becomes false only if an exception is thrown. Any problem
        // reported by throwing, including a package with no launcher activity, returns false.
        boolean success = true;
        try {
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return success;
    }

    /**
     * The argument order here is packageName then context, the reverse of the other helpers.
     * Returns null for null inputs or when the package has no launcher activity.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        Intent res = packageManager.getLaunchIntentForPackage(packageName);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Shared launcher for the other helpers. It does not check resolution first; it reports true
     * only when startActivity returns without throwing.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    // === 7. Kiểm tra ActivityInfo có thể launch ===

    public static boolean isActivityAvailable(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            // An explicit-component intent can match at most that one activity. A non-empty query
            // result therefore means the component exists and can be resolved.
            intent.setComponent(componentName);
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
            boolean isAvailable = resolveInfos != null && !resolveInfos.isEmpty();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return isAvailable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    // === 8. Mở URI có hậu tố, với phương án dự phòng ===

    public static void openPrefixedUri(Context context, String suffix) {
        long startTime = System.currentTimeMillis();
        // Java string concatenation turns a null suffix into the text "null", so callers should
        // pass a real value.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The first URI is started only if some activity resolves it. Otherwise the same intent is
        // reused with the fallback URI, and setData replaces the old data.
        if (intent.resolveActivity(context.getPackageManager()) != null) {

            startActivitySafely(context, intent);
        } else {
            // Phương án dự phòng:
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // If neither URI resolves, the method returns silently; no result reports whether
            // anything was opened.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // === 9. Cấp quyền ứng dụng ===

    public static void requestPermissionIfNeeded(Context context) {
        long startTime = System.currentTimeMillis();
        // When the checked permission is granted, an activity is started for a fixed action with
        // no catch, so a missing handler throws ActivityNotFoundException to the caller.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Permission đã được cấp
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Permission chưa được cấp, cần xin quyền
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.requestPermissions(activity, new String[]{}, 1001);
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // === 10. Lấy biểu tượng (icon) ứng dụng ===

    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        // Null inputs still go through drawableReturn so the shared timing step runs on every
        // exit.
        if (context == null || applicationInfo == null) return drawableReturn(null, startTime);

        PackageManager pm = context.getPackageManager();
        // loadIcon returns the system default icon when the app declares none, so a non-null
        // drawable does not prove the app has its own icon.
        Drawable drawable = applicationInfo.loadIcon(pm);
        return drawableReturn(drawable, startTime);
    }

    /**
     * Common exit for getAppIcon: runs the elapsed-time check, then returns the drawable it was
     * given unchanged.
     */
    private static Drawable drawableReturn(Drawable drawable, long startTime) {
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return drawable;
    }

    public static Drawable getAppIconByPackage(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            Drawable icon = applicationInfo.loadIcon(packageManager);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // getActivityIcon throws NameNotFoundException for an unknown component, which leads
            // to the null return below.
            Drawable icon = pm.getActivityIcon(componentName);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // The id refers to the target package's own resources, not this app's. It must be
            // resolved through that package's Resources, and it is 0 when the app declares no icon
            // or the lookup fails.
            int iconResId = applicationInfo.icon;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return iconResId;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignored) {
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    public static String getAppLabelFromInfo(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        String label = "";
        if (context == null || applicationInfo == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return label;
        }

        PackageManager packageManager = context.getPackageManager();
        // loadLabel falls back to the package name when no label is set; the null check keeps ""
        // as the fallback if it returns nothing.
        CharSequence csLabel = applicationInfo.loadLabel(packageManager);
        if (csLabel != null) {
            label = csLabel.toString();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }

    // === 12. Mở URI theo package của ứng dụng hiện tại ===

    public static void openOwnPackageUri(Context context) {
        long startTime = System.currentTimeMillis();
        // Same resolve-then-fallback flow as openPrefixedUri, with this app's package name as the
        // URI suffix.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Phương án dự phòng
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // === 13. Mở URL ===

    public static boolean openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        Uri uri = Uri.parse(url);
        // Uri.parse gives a Uri object for any non-null string, so invalid URLs get through this
        // point. They fail at startActivity instead and return false from the catch.
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // Phải có FLAG_ACTIVITY_NEW_TASK nếu gọi từ Context không phải Activity
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // A null context also throws here inside the try, so it returns false and does not
                // propagate.
                context.startActivity(intent);
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    // === 14. Mở Activity theo action cố định ===

    public static void launchPresetIntent(Context context) {
        long startTime = System.currentTimeMillis();
        Intent startMain = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike launchPresetIntentSafely, nothing is caught here; if no activity matches the
        // action, ActivityNotFoundException reaches the caller.
        context.startActivity(startMain);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // === 15. Mở Activity theo action cố định, bắt lỗi ===

    public static void launchPresetIntentSafely(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same intent as launchPresetIntent, but a failure is printed and swallowed by
        // startActivitySafely, and the boolean result is discarded.
        startActivitySafely(context, intent);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        // The storage state is compared case-insensitively against an expected state string. Any
        // other state returns null, so callers must check for null before building paths.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Returns the root of shared external storage as a path string. From API 29 on, this
            // method is deprecated and scoped storage can block direct access to that root.
            String path = Environment.getExternalStorageDirectory().toString();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return path;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1710731372999L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
