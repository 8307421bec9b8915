/*
 * Checks the SDK's consent handling through MainSdkFacade under Robolectric with a paused main
 * looper, so posted work runs only when a test idles the looper. Before each test, startSdk fills
 * both registries and then initializes the facade. The facade's config outlives a test, so tests
 * that swap it with setConfig put the saved value back in a finally block. The tests cover the
 * hold-back flag that setupSdk sets, how the config's orientation decides whether a server switch
 * counts, the first step of the privacy flow when no config is set, and an event held back and
 * then released.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's consent rules — the hold-back flag the host sets, and when an answer of the server needs the policy. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivacyGateTest {

    /**
     * The application context, set in startSdk and passed to setupSdk and to the event singletons.
     */
    private Application app;

    @Before
    public void startSdk() {
        app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        // The config of the first initialize in the process is kept (SdkInitTest checks this), so
        // tests that need another config set it with setConfig.
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
    }

    @Test
    public void theHostsSetupSetsAndClearsTheHoldBackFlag() {
        // The second argument sets the hold-back flag; the settings module registered by
        // initialize reads the same flag and reports consent as given.
        MainSdkFacade.setupSdk(app, true, false);
        // the facade's name says the opposite: it answers the hold-back flag
        assertTrue(MainSdkFacade.isTokenPresent());
        assertTrue(ModuleRegistry.getModule(AppConfig3.class).isConsentGiven());

        MainSdkFacade.setupSdk(app, false, false);
        assertFalse(MainSdkFacade.isTokenPresent());
    }

    @Test
    public void aServerSwitchCountsOnlyWhereTheHostNeedsThePolicy() {
        // Saved so the finally block can restore the process-wide config for later tests.
        AdConfig2 started = MainSdkFacade.getConfig();
        AdConfig6 off = new AdConfig6();
        off.visible = false;
        try {
            // With orientation 0 the server's visible switch decides the answer: off gives false,
            // and a fresh AdConfig6 gives true.
            MainSdkFacade.setConfig(AdConfig2.newBuilder().setBannerLayout("").setOrientation(0).build());
            assertFalse(MainSdkFacade.isPermissionGranted(off));
            assertTrue(MainSdkFacade.isPermissionGranted(new AdConfig6()));

            // With orientation 1 the same switched-off answer still gives true.
            MainSdkFacade.setConfig(AdConfig2.newBuilder().setBannerLayout("").setOrientation(1).build());
            assertTrue(MainSdkFacade.isPermissionGranted(off));
        } finally {
            MainSdkFacade.setConfig(started);
        }
    }

    @Test
    public void thePrivacyFlowBeforeTheSdksConfigShowsThePolicy() {
        AdConfig2 started = MainSdkFacade.getConfig();
        List<Integer> steps = new ArrayList<>();
        try {
            MainSdkFacade.setConfig(null);
            // the login flag the flow reads shares the hidden key "" with values of other types
            AppConfigManager.getPrefs(AppConfigManager.getInstance()).remove("");
            MainSdkFacade.showDialog(Robolectric.buildActivity(Activity.class).setup().get(), new FlowCallback() {
                @Override
                public void onStep(int step) {
                    steps.add(step);
                }

                @Override
                public void onDone() {
                }
            });
        } finally {
            MainSdkFacade.setConfig(started);
        }
        // Asserted without idling the looper, so the single step 0 must be reported during the
        // showDialog call itself.
        assertEquals(List.of(0), steps);
    }

    @Test
    public void anUploadWhileHeldBackKeepsTheEventsForTheRelease() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        // The filter records each event name that reaches the analytics pipeline.
        AnalyticsManager.getInstance(app).setFilter((event, properties) -> seen.add(event));
        MainSdkFacade.setupSdk(app, true, false);
        EventTracker2.getInstance(app).reportEvent("held", new JSONObject());

        // The upload is asked for while the flag is still set, and the event must survive it.
        MainSdkFacade.uploadPendingEvents();
        MainSdkFacade.setupSdk(app, false, false);
        // Polls for up to 10 seconds. Each pass idles the paused main looper and sleeps 20 ms so
        // worker threads can hand on the released event.
        long end = System.currentTimeMillis() + 10000;
        while (!seen.contains("held") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("held not sent; got " + seen, seen.contains("held"));
    }
}
