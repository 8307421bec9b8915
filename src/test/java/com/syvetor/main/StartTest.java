/*
 * Runs the app's start under Robolectric. The tests build the splash activity from the manifest's
 * MainApplication, agree to its privacy dialog, and check that the chain stops with a
 * NullPointerException in ScreenUtils2.detectDisplaySize before any activity is started. Other
 * tests check that the start installs the crash handler as the default uncaught-exception handler,
 * that a user id set on the ad config manager reaches the settings store, and that ScreenUtils2
 * scales widths and heights by the screen's own size.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdConfigManager4;
import unnamed.CrashHandler;
import unnamed.ScreenUtils2;
import unnamed.SettingsStore2;

/** The start from the manifest runs the app's own chain up to its first stop, a hidden system-service name. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingToThePrivacyDialogRunsTheChainToTheHiddenWindowServiceName() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // The dialog shown during setup is read back as the latest dialog; the cast expects an
        // AlertDialog.
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();

        // The click and the idle share one lambda because the exception may come from the click
        // itself or from work it posts, and only idling runs the posted work.
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> {
                    privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                });

        // ScreenUtils2.detectDisplaySize: getSystemService("") is null
        StackTraceElement at = stop.getStackTrace()[0];
        assertEquals("unnamed.ScreenUtils2.detectDisplaySize", at.getClassName() + "." + at.getMethodName());
        // The throw comes before the chain starts any activity from the splash.
        assertNull(Shadows.shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void theStartInstallsTheCrashHandler() {
        // The start runs when Robolectric creates the Application, so the handler is already in
        // place before this test body runs.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void setUserIdRecordsANewUserThroughTheStartsUserProvider() {
        AdConfigManager4.getInstance().setUserId("user-1");

        assertEquals("user-1", SettingsStore2.getInstance().getStoredText());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void initScalesByTheScreensOwnRatioToTheDesignSize() {
        // 1080x1920 against the 480x800 design; the hidden service name stops init only after the scales are set
        assertThrows(NullPointerException.class, () -> ScreenUtils2.init(RuntimeEnvironment.getApplication()));
        // A screen of 360dp by 640dp at xxhdpi (3x) is 1080x1920 px. Width scales by 1080/480 =
        // 2.25, so 480 maps to 1080. Height scales separately by 1920/800 = 2.4, so 800 maps to
        // 1920.
        assertEquals(1080, ScreenUtils2.scaleWidth(480));
        assertEquals(1920, ScreenUtils2.scaleHeight(800));
    }
}
