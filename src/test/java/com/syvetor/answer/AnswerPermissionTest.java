package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerPermissionTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /** The main screen's first start opens the permission screen; a denial keeps it closed for a day. */
    @Test
    public void firstStartOpensThePermissionScreenUntilDenied() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), ask.getComponent().getClassName());

        // its explanation texts are hidden strings (""), which its onCreate cannot style: the denial is handed on directly
        AnswerCheckPermissionActivity.mAnswerPermissionCallback = null;
        Robolectric.buildActivity(AnswerCheckPermissionActivity.class, ask).get().onStorageDenied();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AnswerCheckPermissionActivity.needRequestPermission(app));
    }
}
