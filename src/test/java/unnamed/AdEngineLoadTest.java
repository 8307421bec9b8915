package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J12: the caller asks the engine for an ad of a position (AdManager) and hears the load result through its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdEngineLoadTest {

    @Test
    public void positionWithoutAnyRuleAnswersLoadFailedOnce() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the SDK as the host starts it (AppAdService.preInit/init)
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());

        List<String> events = new ArrayList<>();
        AdManager manager = new AdManager(app, new StringHolder("X"), new AdSlotState(), new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }
        });
        manager.loadAd();
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("failed"), events);
        assertNull(manager.getAdLoader());
    }
}
