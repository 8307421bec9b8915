package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class PermissionHelper2 {

    private static final int REQUEST_CODE_STORAGE = 0;
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final int REQUEST_CODE_PHONE_STATE = 1;
    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private PermissionHelper2() {
    }

    public static void requestStoragePermission(@NonNull final MustCheckPermissionActivity activity) {
        String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionChecker.hasAllPermissions(activity, permissions)) {
            // 已经取得权限
            activity.checkStorageNeedPermission();
        } else if (PermissionChecker.shouldShowRationale(activity, permissions)) {
            // 用户已经拒绝一次了，所以提示用户为什么需要该权限
            activity.onStorageShowRationale(new StoragePermissionRequest(activity));
        } else {
            // 请求该权限
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE);
        }
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void onRequestPermissionsResult(@NonNull final MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE: {
                boolean allGranted = PermissionChecker.allGranted(grantResults);
                if (allGranted) {
                    activity.checkStorageNeedPermission();
                } else if (!PermissionChecker.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStorageDenied();
                }
                break;
            }

            case REQUEST_CODE_PHONE_STATE: {
                boolean allGranted = PermissionChecker.allGranted(grantResults);
                if (allGranted) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionChecker.shouldShowRationale(activity, PHONE_STATE_PERMISSIONS)) {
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

    public static void requestPhoneStatePermission(@NonNull final MustCheckPermissionActivity activity) {
        String[] permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionChecker.hasAllPermissions(activity, permissions)) {
            // 已经取得权限
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionChecker.shouldShowRationale(activity, permissions)) {
            // 用户已经拒绝一次了，所以提示用户为什么需要该权限
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(activity));
        } else {
            // 请求该权限
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PHONE_STATE);
        }
    }

    public static final class PhoneStatePermissionRequest implements PermissionRequest{

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getPhoneStatePermissions(), REQUEST_CODE_PHONE_STATE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

    }

    public static final class StoragePermissionRequest implements PermissionRequest {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }

    }
}
