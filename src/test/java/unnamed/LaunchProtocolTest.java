package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.syvetor.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * A JSON launch string opens SDK pages. The action names the chain handlers compare with are hidden ("") and
 * an action must be non-empty, so no handler takes a launch string: what runs is the handler's "ext" part
 * (app version, pending extra, the host's landing page) and the chain passing the string on to its end.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LaunchProtocolTest {

    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void startSdk() {
        app = ApplicationProvider.getApplicationContext();
        shadowApp = shadowOf(app);
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
        // set after the start: a start with a landing page stops in AppUsageTracker (hidden preference keys collide)
        MainSdkFacade.setConfig(AdConfig2.newBuilder().setBannerLayout("").setLandingActivityClass(MainActivity.class).build());
    }

    @Test
    public void aLaunchStringAskingForTheLandingPageOpensItInANewTaskAndSetsTheAppVersion() {
        // {"": {"": true}}: under the hidden keys the ext object's version text, extra and "open" flag
        MainSdkFacade.startActivityWithUrl(app, "{\"\":{\"\":true}}");

        Intent started = shadowApp.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("true", MainSdkFacade.getAppVersion());
        // the chain (web page, login page, channel) passes the string on to its end: nothing else opens
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void launchStringsNoHandlerTakesOpenNothing() {
        String web = "{\"launch\":\"web\",\"param\":{\"htmlUrl\":\"https://h/x\"}}";

        assertFalse(ChainedCheck.isAllowed(app, web));
        assertFalse(ChainedCheck.isAllowed(app, "not json"));
        MainSdkFacade.startActivityWithUrl(app, web);
        MainSdkFacade.startActivityWithUrl(app, "{\"\":{\"\":\"2.0\"}}");
        assertEquals("2.0", MainSdkFacade.getAppVersion());
        // the registered page-opener module builds its launch strings from hidden parts: not JSON, nothing opens
        AdCallback4 pages = (AdCallback4) MainSdkFacade.getFunctionService();
        pages.prepareAd(app);
        pages.showAd(app);

        assertNull(shadowApp.getNextStartedActivity());
    }
}
