package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The SDK records when a permission was asked for and shows its reason on a tip screen above the system prompt. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PermissionTipTest {

    private Application app;

    @Before
    public void startSdk() {
        app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
    }

    @Test
    public void aDenialWithinTheDayAnswersNoAndOffersTheAppsSettings() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();

        // the last denial's time is read under a hidden ("") key of a hidden store where other stores keep a time too: after
        // the SDK's start it reads as a denial within the day, so this branch runs, not the tip screen's
        PermissionHelper.getInstance().requestPermissionWithTip(host, "why", () -> answers.add("yes"), () -> answers.add("no"));
        assertEquals(List.of("no"), answers);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("why", shadowOf(dialog).getMessage());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(host.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void theTipScreenComesAfterHalfASecondAndClosesWhenCancelled() {
        // the SDK keeps the application it was first started with (statics outlive a test)
        Application sdkApp = MainSdkFacade.getApplicationContext();
        PermissionTipScheduler tips = new PermissionTipScheduler();

        tips.showTip("why");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(sdkApp).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent tip = shadowOf(sdkApp).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals("why", tip.getStringExtra(""));

        Activity shown = Robolectric.buildActivity(PermissionTipActivity.class, tip).setup().get();
        assertFalse(shown.isFinishing());
        tips.cancelTip();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void trackingNeedsTheHostsSwitchAndALoggedSceneKeepsItsTime() {
        assertThrows(IllegalStateException.class, MainSdkFacade::startTracking);
        MainSdkFacade.logMessage("scene");
        long recorded = MainSdkFacade.getRecordedTime("scene");
        assertTrue(recorded > 0 && recorded <= System.currentTimeMillis());
    }

    @Test
    public void autoStartFallsBackToTheSettingsPageFromTheApplication() {
        // no activity answers the auto-start page; the settings page (hidden action, "" here) does
        shadowOf(app).checkActivities(true);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "android";
        settings.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(""), settings);

        AutoStartHelper.openAutoStartSettings(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("", started.getAction());
        assertNull(started.getData());
    }
}
