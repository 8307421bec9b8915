package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AnswerPermissionTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /** J06: the main screen's first start opens the permission screen, which asks for storage. */
    @Test
    public void firstStartAsksForStorageOnThePermissionScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), ask.getComponent().getClassName());

        AnswerCheckPermissionActivity screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertTrue(request.requestedPermissions.length >= 2);
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
    }

    /** A denial is remembered: the screen is not shown again within a day. */
    @Test
    public void aDenialIsRememberedForADay() {
        AnswerCheckPermissionActivity.mAnswerPermissionCallback = null;
        assertTrue(AnswerCheckPermissionActivity.needRequestPermission(app));
        AnswerCheckPermissionActivity screen = Robolectric.buildActivity(AnswerCheckPermissionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertTrue(screen.isFinishing());
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(app));
    }
}
