/*
 * Counts started activities through Application lifecycle callbacks and treats a change of that
 * count between 0 and 1 as the app moving between background and foreground. When the count falls
 * to 0 it records pendingLaunchTime, stops UsageTimer, may schedule emptyTask and countdownTask,
 * and notifies the app-state provider. When the count rises to 1 it records lastTransitionTime. If
 * the app was away longer than a configured interval, it routes through ARouter unless the
 * activity is ignored or navigation is blocked. The single instance comes from SingletonHolder,
 * and nothing runs until registerLifecycleCallbacks is given the Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 生命周期管理器
 *
 * 功能：
 * - 统计已启动的 Activity 数量
 * - 处理应用的前后台切换
 * - 定时执行计时任务
 */
public class ActivityLifecycleHelper {

    /** 单例实例 */
    private static final ActivityLifecycleHelper instance = SingletonHolder.getInstance();

    /** 忽略的 Activity 列表 */
    private static final List<String> ignoredActivityNames = new ArrayList<>();

    /** 初始化忽略列表 */
    static {
        // isIgnoredActivity matches these entries against getLocalClassName with List.contains, so
        // a name must match an entry exactly, not as a substring.
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ============================================================
    // 实例字段
    // ============================================================

    /** 已启动的 Activity 数量 */
    private int activityCount;

    /** 最近一次切到前台的时间（毫秒） */
    private long lastTransitionTime = System.currentTimeMillis();

    /** 切到后台的时间（毫秒），-1 表示无 */
    private long pendingLaunchTime = -1L;

    /** 累计计时（秒） */
    private int elapsedSeconds = 0;

    /** 空任务 */
    private Runnable emptyTask = () -> {};

    /** 定时任务 */
    private Runnable countdownTask = () -> scheduleTimeout();

    // ============================================================
    // 定时任务
    // ============================================================

    /**
     * 计时加 10 秒，并在 10 秒后再次执行
     */
    private void scheduleTimeout() {
        // Each run adds 10 and posts itself again 10 seconds later, so after three runs
        // elapsedSeconds is 30; every post of countdownTask starts such a repeating chain.
        elapsedSeconds += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds;

        // 延迟 10 秒再次执行
        ThreadHelper.postMainDelayed(countdownTask, 10000L);
    }

    // ============================================================
    // 生命周期回调
    // ============================================================

    /**
     * 注册生命周期回调
     *
     * @param application Application 实例
     */
    public void registerLifecycleCallbacks(Application application) {
        // Registering more than once would add a second callback object, so every start and stop
        // would be counted twice and the 0/1 transition checks would no longer line up.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                String activityClassName = activity.getLocalClassName();

                // Only activities whose local class name contains one of two StringDecoder
                // substrings are handed to ActivityTracker2. The activity the activity provider
                // names as untracked returns early, which also skips the MainActivity check below.
                if (activityClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                    activityClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityProvider().getUntrackedActivityName(),
                        activityClassName)) {
                        return;
                    }

                    // 跟踪 Activity
                    ActivityTracker2.getInstance().trackActivity(activity);
                }

                // 如果是主页，重置切到后台的时间
                if (activity instanceof MainActivity) {
                    // Clearing the background timestamp when MainActivity is created means the
                    // next foreground transition is not treated as a return from background.
                    pendingLaunchTime = -1L;

                    // Data collection is enabled here only while SettingsStore2 reports its flag
                    // as not set.
                    if (!SettingsStore2.getInstance().isFlagSet()) {
                        AppBootstrap.getInstance().enableDataCollection();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // Removal is done for every destroyed activity, whether or not onActivityCreated
                // tracked it.
                ActivityTracker2.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Called on every resume, with no name filtering.
                ActivityTracker2.getInstance().onResumed(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                // activityCount is the number of started but not yet stopped activities. For
                // example, A starts (1), B starts (2) and A stops (1), so only the first start is
                // a foreground transition.
                activityCount++;

                // 从后台切换到前台
                if (activityCount == 1) {
                    UsageTimer.getInstance().resume();

                    long currentTime = System.currentTimeMillis();
                    lastTransitionTime = currentTime;

                    // A value of -1 means no background timestamp is pending, as on a cold start
                    // or after MainActivity was created.
                    if (pendingLaunchTime != -1L) {
                        String ignoredMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + isIgnoredActivity(activity);

                        // The interval is getCachedInt seconds times 1000, and a negative value
                        // falls back to configLong1. For example, with 30 the limit is 30000 ms,
                        // and a return 40000 ms after going to background passes the check when
                        // both flags are true.
                        if (!isIgnoredActivity(activity)) {
                            // 获取配置的间隔（秒）
                            long retryInterval = SettingsStore2.getInstance().getCachedInt() * 1000L;

                            // 如果间隔 < 0，使用默认值
                            if (retryInterval < 0L) {
                                retryInterval = ConfigConstants2.configLong1;
                            }

                            // 在后台停留的时间超过间隔
                            long timeSideline = lastTransitionTime - pendingLaunchTime;
                            if (timeSideline > retryInterval &&
                                SettingsStore2.getInstance().isFlagSetDefaultTrue() &&
                                SettingsStore2.getInstance().isFlagSet()) {

                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});

                                // withTransition(0, 0) asks for no enter or exit animation, and
                                // navigation starts from the activity that just came to the
                                // foreground.
                                if (!ComponentManager.Companion.getInstance().getAppStateProvider().isNavigationBlocked()) {
                                    ARouter.getInstance()
                                        .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .withTransition(0, 0)
                                        .navigation(activity);
                                }
                            }

                        }

                        // 重置切到后台的时间
                        pendingLaunchTime = -1L;
                    }

                    // The emptyTask posted when going to background is withdrawn, then
                    // countdownTask is posted to run at once.
                    ThreadHelper.cancelMain(emptyTask);
                    ThreadHelper.postToMain(countdownTask);

                    // Ignored activities come to the foreground without the app-state provider
                    // being told.
                    if (!isIgnoredActivity(activity)) {
                        ComponentManager.Companion.getInstance().getAppStateProvider().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                // A stop that leaves the count at 0 means no activity is visible, so the
                // background branch runs.
                activityCount--;

                // 从前台切换到后台
                if (activityCount == 0) {
                    UsageTimer.getInstance().stop();

                    long currentTime = System.currentTimeMillis();
                    // Stored so the next foreground transition can measure how long the app was
                    // away.
                    pendingLaunchTime = currentTime;

                    SharedPrefs sp = SharedPrefs.openSecondary(AppHelper.getApplication());
                    boolean shouldStartImmediately = sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySeconds = sp.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String prefsMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + shouldStartImmediately + delaySeconds;

                    // The delayed tasks are scheduled only if the stored boolean is false,
                    // SettingsStore2 is not enabled by config and delaySeconds is positive. For
                    // example, 5 posts emptyTask after 5000 ms.
                    if (!shouldStartImmediately && !SettingsStore2.getInstance().isEnabledByConfig()) {
                        if (delaySeconds > 0) {
                            // 延迟（秒转毫秒）后执行空任务
                            ThreadHelper.postMainDelayed(emptyTask, delaySeconds * 1000);

                            // 10 秒后执行定时任务
                            ThreadHelper.postMainDelayed(countdownTask, 10 * 1000L);
                        }
                    }

                    // The provider is told about the background transition whatever the preference
                    // values are.
                    ComponentManager.Companion.getInstance().getAppStateProvider().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
            }
        });
    }

    /**
     * 检查 Activity 是否在忽略列表中
     *
     * @param activity Activity 实例
     * @return 是否忽略
     */
    private boolean isIgnoredActivity(Activity activity) {
        // 检查本地类名
        if (ignoredActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }

        // 类全名匹配时，通过反射调用静态方法判断
        if (activity.getClass().getName().contains(ConfigConstants2.FORCE_RECONNECT_ACTIVITY_KEY)) {
            // A class name containing the configured key defers to a static method found by
            // reflection that takes an Activity. Any exception, including a missing class or
            // method or a null result failing to unbox, is printed and treated as not ignored.
            try {
                Class<?> clazz = Class.forName(ConfigConstants2.FORCE_RECONNECT_UTILS_CLASS);
                java.lang.reflect.Method method = clazz.getMethod(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Activity.class
                );
                return (Boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    // ============================================================
    // Getter/Setter
    // ============================================================

    public static int getActivityCount(ActivityLifecycleHelper helper) {
        return helper.activityCount;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static long setPendingLaunchTime(ActivityLifecycleHelper helper, long time) {
        helper.pendingLaunchTime = time;
        return time;
    }

    public static long setLastTransitionTime(ActivityLifecycleHelper helper, long time) {
        helper.lastTransitionTime = time;
        return time;
    }

    public static ActivityLifecycleHelper getInstance() {
        return instance;
    }

    public static long getPendingLaunchTime(ActivityLifecycleHelper helper) {
        return helper.pendingLaunchTime;
    }

    /**
     * This is a post-decrement, so it returns the old count: with 2 it returns 2 and leaves 1.
     */
    public static int decrementActivityCount(ActivityLifecycleHelper helper) {
        return helper.activityCount--;
    }

    public static long getLastTransitionTime(ActivityLifecycleHelper helper) {
        return helper.lastTransitionTime;
    }

    public static Runnable getEmptyTask(ActivityLifecycleHelper helper) {
        return helper.emptyTask;
    }

    public static boolean isActivityIgnored(ActivityLifecycleHelper helper, Activity activity) {
        return helper.isIgnoredActivity(activity);
    }

    public static Runnable getCountdownTask(ActivityLifecycleHelper helper) {
        return helper.countdownTask;
    }

    /**
     * This is a post-increment, so it returns the count before the increase: with 0 it returns 0
     * and leaves 1.
     */
    public static int incrementActivityCount(ActivityLifecycleHelper helper) {
        return helper.activityCount++;
    }

    // ============================================================
    // 单例
    // ============================================================

    private ActivityLifecycleHelper() {
    }


    public static class SingletonHolder {
        /**
         * Created when the holder class initializes, which happens during
         * ActivityLifecycleHelper's own static initialization through its instance field.
         */
        private static final ActivityLifecycleHelper instance = new ActivityLifecycleHelper();

        private SingletonHolder() {
        }

        public static ActivityLifecycleHelper getInstance() {
            return instance;
        }
    }
}
