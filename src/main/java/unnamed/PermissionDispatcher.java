/*
 * Routes two permission groups through the activity's annotated methods: storage alone, and
 * storage with phone state. Each request method calls the needs-permission method at once when
 * every permission in its group is granted. Otherwise it hands the activity a rationale Request or
 * asks the system directly. The system's answer comes back through onRequestPermissionsResult,
 * which sends it to the granted, denied or never-ask-again method of the same group.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs AnswerCheckPermissionActivity's runtime-permission methods (@NeedsPermission, @OnShowRationale,
 * @OnPermissionDenied, @OnNeverAskAgain) for the storage permissions, with or without the phone state permission.
 */
public final class PermissionDispatcher {

    /**
     * The result handler tells the two groups apart by request code alone, so the two codes must
     * stay different.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final int REQUEST_STORAGE_AND_PHONE_STATE = 1;

    /**
     * hasSelfPermissions is true only when every entry of the array is granted, so both storage
     * permissions must be held.
     */
    private static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] PERMISSION_STORAGE_AND_PHONE_STATE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    private PermissionDispatcher() {
    }

    /**
     * A rationale is offered only when the system asks for one. A first request, or one after
     * never-ask-again, goes straight to the system dialog, and its answer returns through
     * onRequestPermissionsResult.
     */
    public static void requestStoragePermission(AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGE)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE)) {
            target.onStorageNotPhoneStateShowRationale(new Request(target, PERMISSION_STORAGE, REQUEST_STORAGE, false));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STORAGE, REQUEST_STORAGE);
        }
    }

    public static void requestStorageAndPhoneStatePermission(AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGE_AND_PHONE_STATE)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE_AND_PHONE_STATE)) {
            target.onStorageShowRationale(new Request(target, PERMISSION_STORAGE_AND_PHONE_STATE,
                    REQUEST_STORAGE_AND_PHONE_STATE, true));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STORAGE_AND_PHONE_STATE, REQUEST_STORAGE_AND_PHONE_STATE);
        }
    }

    /**
     * The activity must pass its results here. A refusal counts as never-ask-again when, right
     * after it, the system no longer wants a rationale; otherwise it is a plain denial. Any other
     * request code is ignored.
     */
    public static void onRequestPermissionsResult(AnswerCheckPermissionActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.checkStorageNotPhoneStateNeedPermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE)) {
                target.onStorageNotPhoneStateNeverAskAgain();
            } else {
                target.onStorageNotPhoneStateDenied();
            }
        } else if (requestCode == REQUEST_STORAGE_AND_PHONE_STATE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.checkStorageNeedPermission();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGE_AND_PHONE_STATE)) {
                target.onStorageNeverAskAgain();
            } else {
                target.onStorageDenied();
            }
        }
    }

    /**
     * Given to the rationale callback: proceed shows the system dialog with the same permissions
     * and code, and cancel reports the matching denial. The activity is held weakly so that an
     * open rationale does not keep it alive, and both methods do nothing once it is collected.
     */
    private static final class Request implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> weakTarget;
        private final String[] permissions;
        private final int requestCode;
        private final boolean withPhoneState;

        private Request(AnswerCheckPermissionActivity target, String[] permissions, int requestCode, boolean withPhoneState) {
            this.weakTarget = new WeakReference<>(target);
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.withPhoneState = withPhoneState;
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, permissions, requestCode);
            }
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            if (withPhoneState) {
                target.onStorageDenied();
            } else {
                target.onStorageNotPhoneStateDenied();
            }
        }
    }
}
