/*
 * Runs the runtime-permission flow for a storage group and a phone-state group on
 * AnswerCheckPermissionActivity using PermissionsDispatcher helpers. Each request method either
 * reports success straight away, shows a rationale with a PermissionRequest object, or asks the
 * system under its own request code. The activity must forward its system result to
 * onRequestPermissionsResult, which routes it by request code to the matching granted,
 * never-ask-again or denied callback. The nested request classes hold the activity weakly; proceed
 * repeats the system request and cancel reports a denial.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class PermissionHelper2 {

    /**
     * Request codes 0 and 1 are how onRequestPermissionsResult tells the two flows apart, so they
     * must stay distinct.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final int REQUEST_CODE_PHONE_STATE = 1;
    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private PermissionHelper2() {
    }

    /**
     * The system-request branch only reaches a callback if the activity forwards its result to
     * onRequestPermissionsResult.
     */
    public static void requestStoragePermission(@NonNull final AnswerCheckPermissionActivity activity) {
        String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // 已经取得权限
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // 用户已经拒绝一次了，所以提示用户为什么需要该权限
            activity.onStorageShowRationale(new StoragePermissionRequest(activity));
        } else {
            // 请求该权限
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Returns the shared array itself, so a caller that changes its contents changes what later
     * requests check and ask for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * After a refusal, no rationale to show is treated as never-ask-again and otherwise as a plain
     * denial; unknown request codes are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull final AnswerCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE: {
                boolean allGranted = PermissionUtils.verifyPermissions(grantResults);
                if (allGranted) {
                    activity.checkStorageNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStorageDenied();
                }
                break;
            }

            case REQUEST_CODE_PHONE_STATE: {
                boolean allGranted = PermissionUtils.verifyPermissions(grantResults);
                if (allGranted) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    activity.onStorageNotPhoneStateDenied();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Mirrors requestStoragePermission for the phone-state group, using request code 1 and the
     * phone-state callbacks.
     */
    public static void requestPhoneStatePermission(@NonNull final AnswerCheckPermissionActivity activity) {
        String[] permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // 已经取得权限
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // 用户已经拒绝一次了，所以提示用户为什么需要该权限
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));
        } else {
            // 请求该权限
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PHONE_STATE);
        }
    }

    /**
     * Passed to the activity's rationale callback so the user's choice can resume or abandon the
     * phone-state request later.
     */
    public static final class PhoneStatePermissionRequest implements PermissionRequest{

        /**
         * A weak reference keeps a pending rationale from holding a finished activity in memory.
         */
        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull AnswerCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            // If the activity has already been collected, the choice is dropped and no callback
            // runs.
            if (activity == null) {
                return;
            }
            // Reuses request code 1 so the result comes back into the phone-state case of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, getPhoneStatePermissions(), REQUEST_CODE_PHONE_STATE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Declining the rationale goes to the same denied callback as refusing the system
            // dialog.
            activity.onStorageNotPhoneStateDenied();
        }

    }

    /**
     * Storage counterpart of PhoneStatePermissionRequest, created only by
     * requestStoragePermission.
     */
    public static final class StoragePermissionRequest implements PermissionRequest {

        private final WeakReference<AnswerCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull AnswerCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Request code 0 routes the result to the storage case.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }

    }
}
