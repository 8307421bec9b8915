/*
 * Gates an action behind a runtime permission, with a 24-hour cooldown after a recorded denial and
 * a dialog that leads the user to an app-specific screen. A lazily created singleton loads two
 * timestamps from a preference store at construction, and recordTime keeps them current.
 * requestPermissionWithTip runs the caller's yes callback at once when the permission is already
 * held. Otherwise it either short-circuits to no during the cooldown, or records the attempt,
 * shows a scheduled tip through PermissionTipScheduler and asks PermissionUtils for the
 * permission. Both result callbacks cancel that tip before running the caller's callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in an int; it is compared against long
     * differences of System.currentTimeMillis().
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static PermissionHelper instance;

    /**
     * The constructor creates it, and nothing reassigns it. markRecorded shows a tip through it
     * and resetRecords cancels that tip.
     */
    private PermissionTipScheduler recordStore;

    /**
     * These cached copies of timestamps in the preference store avoid a store read on each
     * request. Zero is treated as "never recorded" by the cooldown check.
     */
    private long lastRequestTime;
    private long lastDeniedTime;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from creating two instances.
     */
    public static PermissionHelper getInstance() {
        long classEntryMaxTimeMs = 1710731372686L;
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                try {
                    if (instance == null) {
                        instance = new PermissionHelper();
                    }
                } catch (Throwable e) {
                    long costMs = System.currentTimeMillis() - startTime;
                    if (costMs > classEntryMaxTimeMs) {
                        System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > classEntryMaxTimeMs) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The first action shows a toast and then starts an activity. Its intent data is a URI built
     * from this app's package name, and the activity launches in a new task. The second action
     * does nothing beyond its timing check, so dismissing the dialog has no effect.
     */
    private void showSettingsTip(final Activity activity, String message) {
        long classEntryMaxTimeMs = 1710731372686L;
        long startTime = System.currentTimeMillis();
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
        dialog.show(title, message, new Runnable() {
            @Override
            public void run() {
                long classEntryMaxTimeMs = 1710731372685L;
                long startTime = System.currentTimeMillis();
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String action = StringDecoder.decode(new byte[]{}, new byte[]{});
                Intent intent = new Intent(action);
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                long costMs = System.currentTimeMillis() - startTime;
                if (costMs > classEntryMaxTimeMs) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long classEntryMaxTimeMs = 1710731372685L;
                long startTime = System.currentTimeMillis();
                long costMs = System.currentTimeMillis() - startTime;
                if (costMs > classEntryMaxTimeMs) {
                    System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > classEntryMaxTimeMs) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same store name is opened here, in getRecordedTime and in recordTime, so all three read
     * and write one set of timestamps.
     */
    private PermissionHelper() {
        PreferenceStore2 PrefsStore = new PreferenceStore2(MainSdkFacade.getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRequestTime = PrefsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = PrefsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordStore = new PermissionTipScheduler();
    }

    /**
     * Opens the store again on each call and reads the long saved under the given scene key. It
     * does not use the cached fields.
     */
    public long getRecordedTime(String scene) {
        long classEntryMaxTimeMs = 1710731372686L;
        long startTime = System.currentTimeMillis();
        PreferenceStore2 PrefsStore = new PreferenceStore2(MainSdkFacade.getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = PrefsStore.getLong(scene);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > classEntryMaxTimeMs) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always persists the current time under the scene key. Only the two scene keys compared below
     * also update the cached fields, so later cooldown checks see the new value without reopening
     * the store.
     */
    public void recordTime(String scene) {
        long classEntryMaxTimeMs = 1710731372686L;
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis();
        PreferenceStore2 PrefsStore = new PreferenceStore2(MainSdkFacade.getApplicationContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        PrefsStore.putLong(scene, time);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(scene)) {
            lastRequestTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(scene)) {
            lastDeniedTime = time;
        }
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > classEntryMaxTimeMs) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Runtime permissions only exist from API 23 on; the event code tells which case applies
    public void recordPermissionState(Context context) {
        long classEntryMaxTimeMs = 1710731372686L;
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 23) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppConfigManager.getInstance().dispatchEvent(1);
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > classEntryMaxTimeMs) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppConfigManager.getInstance().dispatchEvent(2);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > classEntryMaxTimeMs) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * yes runs exactly once when the permission is already held or is granted. no runs on a
     * denial, and also, with no system request at all, during the cooldown. The result callbacks
     * come from PermissionUtils asynchronously, after this method returns.
     */
    public void requestPermissionWithTip(final Activity activity, String message,
            final Runnable yes, final Runnable no) {
        long classEntryMaxTimeMs = 1710731372686L;
        long startTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            yes.run();
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > classEntryMaxTimeMs) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty or null message falls back to a built-in default. That text is used for both
        // the scheduled tip and the settings dialog.
        final String reason =
                TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
        // Example: if a denial was recorded 3 hours ago, 10,800,000 < 86,400,000, so no runs and
        // the settings dialog appears without asking the system. At 25 hours the check fails and a
        // normal request is made. A lastDeniedTime of 0 always skips this branch.
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            no.run();
            showSettingsTip(activity, reason);
            long costMs = System.currentTimeMillis() - startTime;
            if (costMs > classEntryMaxTimeMs) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The attempt is stamped before the request so it is persisted even if the callbacks never
        // arrive.
        recordTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        markRecorded(reason);
        // This is captured after the tip is shown, so the 500 ms test in onDenied measures only
        // from the start of the request to the result.
        final long startTimeMillis = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(
                StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity,
                            ShouldRequest shouldRequest) {
                        long classEntryMaxTimeMs = 1710731372685L;
                        long startTime = System.currentTimeMillis();
                        // Always continues with the request whenever a rationale would be shown,
                        // without presenting any explanation first.
                        shouldRequest.again(true);
                        long costMs = System.currentTimeMillis() - startTime;
                        if (costMs > classEntryMaxTimeMs) {
                            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long classEntryMaxTimeMs = 1710731372685L;
                        long startTime = System.currentTimeMillis();
                        // The tip from markRecorded is cancelled before the caller's callback
                        // runs, on this path and on the denied path.
                        resetRecords();
                        yes.run();
                        long costMs = System.currentTimeMillis() - startTime;
                        if (costMs > classEntryMaxTimeMs) {
                            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                            List<String> permissionsDenied) {
                        long classEntryMaxTimeMs = 1710731372685L;
                        long startTime = System.currentTimeMillis();
                        resetRecords();
                        boolean isDeniedPermissionExist = permissionsDenied != null &&
                                permissionsDenied.size() > 0;
                        boolean isDeniedPermissionExistForever =
                                permissionsDeniedForever != null &&
                                        permissionsDeniedForever.size() > 0;
                        // The settings dialog is shown only when both lists are non-empty and the
                        // denial came back within 500 ms of the request. A slower denial just runs
                        // no.
                        if (isDeniedPermissionExist && isDeniedPermissionExistForever &&
                                System.currentTimeMillis() - startTimeMillis < 500) {
                            showSettingsTipTimed(PermissionHelper.this, activity, reason);
                        }
                        no.run();
                        long costMs = System.currentTimeMillis() - startTime;
                        if (costMs > classEntryMaxTimeMs) {
                            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        ScreenUtils.setFullScreen(activity);
                    }
                }).request();
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > classEntryMaxTimeMs) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message to PermissionTipScheduler.showTip. requestPermissionWithTip calls this
     * before every system request, and resetRecords is its counterpart.
     */
    public void markRecorded(String message) {
        long classEntryMaxTimeMs = 1710731372686L;
        long startTime = System.currentTimeMillis();
        recordStore.showTip(message);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > classEntryMaxTimeMs) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels whatever tip markRecorded scheduled. Both permission result callbacks call it, so
     * the tip does not outlive the request.
     */
    public void resetRecords() {
        long classEntryMaxTimeMs = 1710731372686L;
        long startTime = System.currentTimeMillis();
        recordStore.cancelTip();
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > classEntryMaxTimeMs) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static entry point that reaches the private showSettingsTip through an explicit instance.
     * The onDenied callback uses it with the outer helper.
     */
    public static void showSettingsTipTimed(PermissionHelper instance2, Activity activity,
            String reason) {
        long classEntryMaxTimeMs = 1710731372686L;
        long startTime = System.currentTimeMillis();
        instance2.showSettingsTip(activity, reason);
        long costMs = System.currentTimeMillis() - startTime;
        if (costMs > classEntryMaxTimeMs) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
