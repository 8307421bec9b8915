package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J12: the caller asks the engine for an ad of a position (AdManager) and hears the load result through its listener;
 * a position's load group runs its timeout through the strategy the dispatcher gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdEngineLoadTest {

    private final List<String> events = new ArrayList<>();

    private final AdListener listener = AdTestSupport.recorder(events);

    @Before
    public void startSdk() {
        AdTestSupport.startSdk();
    }

    private static PositionConfigBean.PositionConfigItem item() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(11);
        item.setAdStyle(1);
        item.setThirdEcpm(30);
        return item;
    }

    @Test
    public void unknownPositionAndWaterfallPositionWithoutANetworkAnswerLoadFailedOnce() {
        Application app = ApplicationProvider.getApplicationContext();
        // a stored waterfall-only position (no bid list): its network name is hidden, so no loader is made
        PositionConfigBean stored = new PositionConfigBean();
        stored.getAdConfig().add(item());
        AdConfigCache.saveCachedPosition("W", stored);

        for (String position : new String[]{"X", "W"}) {
            events.clear();
            AdManager manager = new AdManager(app, new StringHolder(position), new AdSlotState(), listener);
            manager.loadAd();
            AdTestSupport.idleUntil(() -> !events.isEmpty());

            assertEquals(List.of("failed"), events);
            assertNull(manager.getAdLoader());
        }
    }

    private AdLoadController group(Activity activity) {
        AdLoadController3 position = new AdLoadController3(activity, new StringHolder("X"));
        // what the position sets before AdLoadDispatcher builds its groups (AdLoadController3.LoadCallback)
        position.adUnitId = position.getDefaultAdUnitId();
        position.getOrCreateSlot("X").setSlot(new RequestConfig());
        ItemDetails details = new ItemDetails();
        details.setSource(position);
        details.setContext(activity);
        details.setLabel("X");
        details.setBody("X");
        details.setImage(listener);
        details.setMeta(new ItemDetails.Tracker());
        AdLoadController group = new AdChainLoader(details);
        group.setOverTime(1);
        group.setStrategy(new AdLoadController4(group));
        return group;
    }

    /** a GDT native ad, built by the GDT platform's loader factory, in the group */
    private static AdLoader gdtLoader(Activity activity, AdLoadController group, String adId) {
        PositionConfigBean.PositionConfigItem item = item();
        item.setAdId(adId);
        AdLoader loader = new DefaultAdLoaderFactory3().createLoader(activity, new GdtInitializer(), item,
                new AdListener2() {
                }, new AdSlotState(), "X");
        loader.setRequestInfo(group.getSourceConfig(), "X");
        group.appendLoader(loader);
        return loader;
    }

    @Test
    public void groupHandsThePositionItsLoadedAdOnceAndTheStrategysTimeoutAddsNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoadController group = group(activity);
        AdLoader loader = gdtLoader(activity, group, "1001");

        group.finishLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.isLoaded());
        assertEquals(List.of("loaded"), events);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void groupWaitsForItsFirstLoadersAnswerAndShowsTheNextOneWhenTheFirstFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoadController group = group(activity);
        // the network refuses a request without a slot id: the first loader's answer is a failure
        AdLoader refused = gdtLoader(activity, group, "");
        AdLoader loader = gdtLoader(activity, group, "1002");

        group.finishLoading();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refused.isFailed());
        assertEquals(List.of("loaded"), events);
        assertEquals(loader, group.currentAd);
    }
}
