/*
 * Static helpers built on PackageManager, ActivityManager and NotificationManager: starting an app
 * or an intent, reading a package's version, label and icon, checking whether a package or APK
 * exists, testing whether this app is in the foreground, bringing its task to the front, showing a
 * short-lived notification, and finding the current process name. The methods keep no shared
 * state, and each one fetches its system service or manager on every call. getProcessName tries
 * several sources in turn and calls getProcessNameByReflection only as its last fallback. Most
 * lookups turn failures into a null, false, 0 or empty result instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {




    // 根据包名启动应用程序
    public static boolean launchApp(Context context, String packageName) {
        // Any exception from the lookup or the start is caught and returned as false, so true only
        // means startActivity returned normally. Unlike startActivitySafely, no
        // FLAG_ACTIVITY_NEW_TASK is added, so a non-Activity context gets no new-task flag here.
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void showNotification(@DrawableRes int icon, Context context, String title, String msg) {
        try {
            // The fixed id and the app_name tag together name the entry, so notify, the analytics
            // report and the delayed cancel all hit the same notification. If a second call comes
            // 1 s after the first, it replaces the entry, and the first call's thread cancels it 1
            // s later.
            int notificationId = 65670;
            // The service name is decoded at runtime, and the result is cast to
            // NotificationManager.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                                                                                                                                new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            notificationManager.notify(context.getString(R.string.app_name), notificationId, notification);

            // Runs after notify, passing the same tag, id and notification to the analytics push
            // helper.
            PushAutoTrackHelper.onNotify(notificationManager, context.getString(R.string.app_name), notificationId, notification);

            // 两秒后取消通知
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), notificationId);
                }
            }).start();

        } catch (Exception e) {

        }
    }


    /**
     * 根据包名获取应用程序的版本号
     * 清单文件中: android:versionCode="1" 表示的版本号
     * 相当于Android程序内部值 1 2 3
     * android:versionName="1.0" 给用户看的  应用程序的版本号的名称
     *
     */
    public static int getVersionCode(Context context,String packageName){
        // Stays 0 when the package is missing or the lookup throws, so callers can't tell a
        // failure from a real version code of 0.
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = info.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }


    /**
     * 将应用程序激活到前台
     */
    public static void bringAppToFront(Context context){
        // The service name is decoded at runtime, and the result is cast to ActivityManager.
        ActivityManager systemserver = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                                                                                                             new byte[]{}));

        //迄今为止最 近运行过任务
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> runningTasks = systemserver.getRunningTasks(50);//1.设置需要去获取的集合的最大长度
        // Takes the first of up to 50 tasks whose top activity belongs to this app, moves that
        // task to the front with no flags, and stops. If no task matches, nothing happens.
        for (ActivityManager.RunningTaskInfo taskInfo :
                runningTasks) {
            String packageName = taskInfo.topActivity.getPackageName();//获取应用程序的包名
            if (packageName.equals(context.getPackageName())) {//判断应用程序的包名是否是我们自己的应用程序的报名
                systemserver.moveTaskToFront(taskInfo.id, 0);//将该任务移到前台
                break;
            }
        }
    }


    //根据包名获啊去应用程序的名称
    public static String getAppName(Context context, String packageName){

        // Returns the label loaded through PackageManager, or null when the package is unknown or
        // any step throws.
        try {
            PackageManager pm = context.getPackageManager();

            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);

            return applicationInfo.loadLabel(pm).toString();

        } catch (Exception e) {
            return null;
        }

    }


    public static boolean startActivitySafely(Context context, Intent intent) {
        // Starts as true and becomes false only in the catch, so the result reflects whether
        // startActivity threw.
        boolean success = true;
        try {
            // 如果不是从activity中跳出,要增加该flag
            if (!(context instanceof Activity)) {
                // 以新的运行栈启动一个activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            success= false;
        }
        return success;
    }

    /**
     * Reads up to 10 tasks and picks the first one whose top or base activity belongs to this app.
     * For example, with tasks [other, ours] index becomes 1; with [otherA, otherB] index stays 0
     * and otherA's top class is returned. Returns null when the list is null or empty.
     */
    @SuppressWarnings("deprecation")
    public static String getTopActivityClassName(Context context){
        ActivityManager am = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{},
                                                                                                   new byte[]{}));
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
        String pkgName = context.getPackageName();

        if(null != tasks && !tasks.isEmpty()){
            int len = tasks.size();
            // 未找到本应用的任务时取第一个任务
            int index = 0;
            for(int i = 0;i<len;i++){
                ActivityManager.RunningTaskInfo ti = tasks.get(i);
                if(ti.topActivity.getPackageName().equals(pkgName) || ti.baseActivity.getPackageName().equals(pkgName)){
                    index = i;
                    break;
                }
            }
            return tasks.get(index).topActivity.getClassName();
        }
        return null;
    }


    /**
     * 摘要         app是否在前台运行
     */
    public static boolean isAppInForeground(Context context){
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                                                                                                                  new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processList = mActivityManager.getRunningAppProcesses();

        // A process counts only if it has foreground importance and its name equals this app's
        // main processName, so an extra process of this app with a different name never makes this
        // true.
        for (ActivityManager.RunningAppProcessInfo appProcess : processList) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }





    /**
     * 根据包名获取icon
     */
    public static Drawable getAppIcon(Context context, String packgeName) {
        // Returns null for a null context, an empty package name, or a failed lookup or icon load.
        if (context != null && !TextUtils.isEmpty(packgeName)) {
            PackageManager pm = context.getPackageManager();
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packgeName, 0);
                return applicationInfo.loadIcon(pm);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }


    /**
     * 摘要         获得当前进程的名字
     * @return  进程名
     */
    public static String getProcessName(Context context) {
        // Tries sources in order. On API 28 and later it uses Application.getProcessName when that
        // is non-empty. Next it reads the first line of a file whose path is a decoded prefix plus
        // this pid plus a decoded suffix. Then it matches this pid in ActivityManager's process
        // list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }

        try {
            File file = new File(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{},
                                                                                                                                                          new byte[]{}));
            BufferedReader mBufferedReader = null;
            mBufferedReader = new BufferedReader(new FileReader(file));
            // An empty file makes readLine return null, so trim throws. The catch absorbs this and
            // the method moves on to the process-list step.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                                                                                                                  new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        // Reflection is used only when the process list itself is null. A non-null list with no
        // matching pid returns null without trying reflection.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == pid) return appProcess.processName;
            }
        } else {
            return getProcessNameByReflection();
        }
        return null;
    }


    /**
     * 通过反射获取当前运行进程名
     */
    public static String getProcessNameByReflection() {
        // Loads a class by decoded name without initialising it, using Application's class loader,
        // then calls a decoded no-argument declared method statically, made accessible first. Any
        // Throwable, or a result that is not a String, gives null.
        try {
            Class<?> activityThread =
                    Class.forName(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) return (String) invoke;
        } catch (Throwable e) {
            //ignore
        }
        return null;
    }


    /**
     * 是否安装app
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // True only when getPackageInfo returns non-null info. A null context, an empty name, or
        // any exception from the lookup gives false.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if (info == null) {
            return false;
        }
        return true;
    }

    /**
     * 检查apk文件是否有效
     */
    public static Boolean isValidApkFile(Context context, String apkPath) {
        // The APK counts as valid only if it parses and yields a non-empty package name. The
        // requested activity list is not used, and the boxed result is never null.
        PackageInfo pkgInfo;
        String pkgName = "";
        try {
            pkgInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (pkgInfo != null) pkgName = pkgInfo.applicationInfo.packageName;
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        } else {
            return true;
        }
    }



    /**
     * 判断app是否在前台运行
     */
    @SuppressWarnings("deprecation")
    public static boolean isAppInTopTask(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{},
                                                                                                                new byte[]{}));
        //迄今为止最 近运行过任务
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(50);//1.设置需要去获取的集合的最大长度
        for (ActivityManager.RunningTaskInfo taskInfo :
                runningTasks) {

            String packageName = taskInfo.topActivity.getPackageName();//获取应用程序的包名

            if (packageName.equals(context.getPackageName())) {//判断应用程序的包名是否是我们自己的应用程序的报名
                return true;//app在前台
            }
        }
        return false;//app在后台
    }

    public static String getVersionName(Context mContext,String packageName) {
        // Falls back to an empty string when the lookup throws; otherwise it holds whatever
        // versionName PackageInfo carries.
        String versionName = "";
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }



}
