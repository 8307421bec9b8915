package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The host initializes the SDK once; its modules, config and engine are in place after one call. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SdkInitTest {

    @Test
    public void initializeRegistersTheModulesStartsTheEngineAndRunsOnce() {
        Application app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        AdConfig2 config = AdConfig2.newBuilder().setDebugEnabled(true).setVerbose(true).setBannerLayout("").build();

        MainSdkFacade.initialize(app, config);
        ShadowLooper.idleMainLooper();

        assertTrue(MainSdkFacade.isReady());
        // the first initialize of the process keeps its config (another test may have started the SDK before)
        AdConfig2 started = MainSdkFacade.getConfig();
        assertTrue(ModuleRegistry.getModule(AppConfig3.class) instanceof SdkSettingsImpl);
        assertTrue(ModuleRegistry.getModule(UserInfoService.class) instanceof UserManager);
        // handed on to the engine: the ad-source config cache and the platform registry are up
        assertNotNull(AdSourceConfigCache.getInstance().getAdSourceMap());
        assertNotNull(AdPlatformManager.getInstance());

        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
        assertSame(started, MainSdkFacade.getConfig());
    }

    @Test
    public void settingsModuleAnswersBeforeTheSdksConfigIsSet() {
        AdConfig2 started = MainSdkFacade.getConfig();
        try {
            MainSdkFacade.setConfig(null);
            SdkSettingsImpl settings = new SdkSettingsImpl();

            assertTrue(settings.hasNoInstance());
            assertNull(settings.getSummary());
            assertNull(settings.getNameString());
            assertFalse(settings.isActive());
            assertEquals(0, settings.getIntSetting());
        } finally {
            MainSdkFacade.setConfig(started);
        }
    }
}
