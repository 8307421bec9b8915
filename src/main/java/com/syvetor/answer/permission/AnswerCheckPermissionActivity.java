/*
 * Asks the user for storage permissions, plus phone-state permission when the device runs below
 * Android Q and the settings store holds a custom value, and reports the outcome to a single
 * static callback. Callers check needRequestPermission, then call requestPermission, which stores
 * the callback in a shared static field and starts this activity. onCreate shows the statement
 * layout and hands the request to PermissionDispatcher. Results come back through
 * onRequestPermissionsResult to one of the annotated handlers, each of which ends in
 * allowAndFinish or rejectAndFinish. A denial time kept in secondary shared preferences makes
 * later launches within a day reject at once, and makes needRequestPermission return false.
 */
package com.syvetor.answer.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppHelper;
import unnamed.ActivityOrientationFixer;
import unnamed.PermissionDispatcher;
import permissions.dispatcher.PermissionRequest;
import unnamed.SettingsStore2;
import unnamed.StatsReporter;
import unnamed.StringDecoder;
import unnamed.SharedPrefs;

@RuntimePermissions
public class AnswerCheckPermissionActivity extends AppCompatActivity {
    /**
     * Shared by every launch. requestPermission overwrites it and the finish helpers read it, so a
     * second request made before the first screen closes replaces the first callback. Nothing here
     * clears it.
     */
    public static AnswerPermissionCallback mAnswerPermissionCallback;
    
    @Override
    public void finish() {
        StatsReporter.sendFlagEvent3(true);
        super.finish();
        overridePendingTransition(0, 0);
    }
    
    /**
     * True only when the permissions are missing and no denial is recorded for the last day. For
     * example, missing permissions with a denial saved 3 hours ago give false, so callers skip the
     * request.
     */
    public static boolean needRequestPermission(Context context) {
        if (!hasPermission(context) && !hasDenied()) {
            return true;
        }
        return false;
    }
    
    /**
     * The callback is stored before launching so the handlers can reach it. The activity is
     * started with the application object as its context.
     */
    public static void requestPermission(AnswerPermissionCallback callback) {
        mAnswerPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), AnswerCheckPermissionActivity.class));
    }
    
    /**
     * True means phone-state permission is not requested. It is false only below Android Q when a
     * custom value exists. On API 28 with a custom value, both storage and phone-state are needed;
     * on API 29 the result is true either way.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean flag;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && SettingsStore2.getInstance().hasCustomValue()) {
            flag = false;
        } else {
            flag = true;
        }
        if (flag) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return flag;
    }
    
    // A denial is remembered for one day
    private static boolean hasDenied() {
        // With no saved time the stored value reads as 0, so the difference is huge and the result
        // is false. The window is 24*60*60*1000 = 86,400,000 ms. A saved time later than now gives
        // a negative difference and also counts as denied.
        if (System.currentTimeMillis() - SharedPrefs.openSecondary(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) < 24 * 60 * 60 * 1000L) {
            return true;
        }
        return false;
    }
    
    /**
     * Writes the current time under the key hasDenied reads, then calls apply to store it.
     */
    private static void saveDenied() {
        SharedPrefs secondary = SharedPrefs.openSecondary(AppHelper.getApplication());
        secondary.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        secondary.apply();
    }
    
    /**
     * Checks two permission names when the phone-state permission is not needed and three
     * otherwise. blankj's isGranted is true only if every named permission is granted.
     */
    public static boolean hasPermission(Context context) {
        boolean granted;
        if (isNotNeedImeiPermission()) {
            granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }
    
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static boolean hasPhoneStatePermission() {
        boolean granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(label);
        sb.append(granted);
        sb.toString();
        return granted;
    }
    
    /**
     * Run by the dispatcher once all three permissions are granted on the phone-state path. It
     * reports both stages as granted and then allows.
     */
    @NeedsPermission({
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    })
    public void checkStorageNeedPermission() {
        StatsReporter.sendBoolProbeStage211(true);
        StatsReporter.sendBoolProbeStage221(true);
        allowAndFinish();
    }
    
    public void allowAndFinish() {
        // finish runs before the callback, so the callback fires while the activity is already
        // finishing. The null check covers a launch that never went through requestPermission.
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllow();
        }
    }
    
    /**
     * Storage-only counterpart of the method above. Only the storage stage is reported.
     */
    @NeedsPermission({
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void checkStorageNotPhoneStateNeedPermission() {
        StatsReporter.sendBoolProbeStage211(true);
        allowAndFinish();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // Within a day of a denial, the screen closes with onReject without showing the layout or
        // asking again.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.permission_statement);
        TextView textView = findViewById(R.id.title);
        if (textView != null) {
            textView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TextView storage = findViewById(R.id.permission_storage);
        SpannableString storageString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first 5 characters. The text must be at least 5 characters long, or setSpan
        // throws.
        storageString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        storage.setText(storageString);
        
        TextView phoneState = findViewById(R.id.permission_phonestate);
        SpannableString phoneStateString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first 8 characters, with the same length requirement as above.
        phoneStateString.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        phoneState.setText(phoneStateString);
        
        boolean isNotNeedImeiPermission = isNotNeedImeiPermission();
        // The storage-only path hides the phone-state row, so the statement lists only what is
        // asked for.
        if (isNotNeedImeiPermission) {
            phoneState.setVisibility(View.GONE);
            PermissionDispatcher.requestStoragePermission(this);
            StatsReporter.sendProbeStage21();
        } else {
            PermissionDispatcher.requestStorageAndPhoneStatePermission(this);
            StatsReporter.sendProbeStage21();
            StatsReporter.sendProbeStage22();
        }
    }
    
    @OnPermissionDenied({
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    })
    public void onStorageDenied() {
        // Saving the denial time makes the next day's launches skip the prompt. Each part's actual
        // grant state is reported, since the user may have granted one of them.
        saveDenied();
        StatsReporter.sendBoolProbeStage211(hasStoragePermission());
        StatsReporter.sendBoolProbeStage221(hasPhoneStatePermission());
        rejectAndFinish();
    }
    
    @OnNeverAskAgain({
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    })
    public void onStorageNeverAskAgain() {
        // Unlike a plain denial, no denial time is saved here. needRequestPermission can therefore
        // still return true and the screen may open again.
        StatsReporter.sendBoolProbeStage211(hasStoragePermission());
        StatsReporter.sendBoolProbeStage221(hasPhoneStatePermission());
        rejectAndFinish();
    }
    
    @OnShowRationale({
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    })
    public void onStorageShowRationale(final PermissionRequest request) {
        // Continues the request at once, with no explanation dialog in between.
        request.proceed();
    }
    
    @OnPermissionDenied({
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void onStorageNotPhoneStateDenied() {
        // Storage-only denial. Storage is reported as not granted without rechecking.
        saveDenied();
        StatsReporter.sendBoolProbeStage211(false);
        rejectAndFinish();
    }
    
    @OnNeverAskAgain({
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void onStorageNotPhoneStateNeverAskAgain() {
        // Storage-only never-ask-again. As with the three-permission case, no denial time is
        // saved.
        StatsReporter.sendBoolProbeStage211(false);
        rejectAndFinish();
    }
    
    @OnShowRationale({
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    })
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }
    
    public void rejectAndFinish() {
        // Mirror of allowAndFinish, with the same order and null check, but it calls onReject.
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onReject();
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher picks the granted, denied or never-ask-again handler from the request
        // code and the grant results.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    
    /**
     * Implemented by callers of requestPermission. Every handler path above ends by calling one of
     * these two methods.
     */
    public interface AnswerPermissionCallback {
        void onAllow();
        
        void onReject();
    }
}
