package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * GDT: with the SDK configured (the host's AdConfig2 handed to the facade, the ad config manager started), the GDT
 * platform's loader factory — what AdLoaderFactory4 takes from the platform's config — builds the reward-video loader
 * for ad type 6; the engine's load/show calls reach the GDT stand-in and its callbacks reach the listener the engine passed.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAdSourceTest {

    @Test
    public void rewardVideoLoadsAndShowsThroughTheGdtFactory() {
        MainSdkFacade.setConfig(AdConfig2.newBuilder().build());
        AdConfigManager.getInstance().init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdListener2 listener = AdTestSupport.recorder(events);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(6);

        AdLoader loader = new DefaultAdLoaderFactory3().createLoader(activity, new GdtInitializer(), item, listener, new AdSlotState(), "p");
        assertTrue(loader instanceof GdtRewardVideoAd);

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), events);
        // the GDT class sets loaded itself: the engine's readers must not take it as still loading
        assertFalse(loader.isLoading());

        loader.show(activity, 0);
        assertEquals(Arrays.asList("loaded", "shown"), events);
    }
    @Test
    public void splashIsShownInTheSlotContainer() {
        MainSdkFacade.setConfig(AdConfig2.newBuilder().build());
        AdConfigManager.getInstance().init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlotState slot = AdTestSupport.slotOnScreen(activity);
        List<String> events = new ArrayList<>();
        AdListener2 listener = AdTestSupport.recorder(events);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1002");
        item.setAdType(8);

        AdLoader loader = new DefaultAdLoaderFactory3().createLoader(activity, new GdtInitializer(), item, listener, slot, "p");
        assertTrue(loader instanceof SplashAdAdapter);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, slot.getContainer().getChildCount());
        assertTrue(events.contains("loaded") && events.contains("shown"));
    }
}
