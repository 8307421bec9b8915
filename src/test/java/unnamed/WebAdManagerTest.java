package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.syvetor.basis.widget.FeedAdContainerView;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A page asks native code for ads (AdManager2, FeedAdManager); the ads are made by the AdProvider MainApplication
 * sets (AppAdComponent: an AdWrapper over the SDK's engine). The page's JSON keys are hidden strings and read as "", so
 * the page's data here is one value under "". The engine keeps its state for the JVM: each test asks for other positions.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAdManagerTest {

    private static void waitFor(List<String> results) throws InterruptedException {
        // the engine answers from its worker threads
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    private static AdLoadCallback collect(List<String> results) {
        return new AdLoadCallback() {
            @Override
            public void onResult(String result) {
                results.add(result);
            }

            @Override
            public void onEvent(String event) {
                results.add(event);
            }
        };
    }

    @Test
    public void pageAskingForAnAdOfAPositionWithoutConfigHearsTheLoadError() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        AdManager2 manager = new AdManager2(activity);
        JSONObject page = new JSONObject().put("", "A");

        AdInstance ad = manager.loadAd(page, collect(results));
        assertTrue(ad instanceof AdWrapper);
        waitFor(results);

        // the engine has no config for the position: AdWrapper's error reaches the page as state 2
        assertEquals(1, results.size());
        assertEquals(2, new JSONObject(results.get(0)).getInt(""));
        // the page asks for the same position again: the same ad loads again
        assertSame(ad, manager.loadAd(page, collect(results)));
    }

    @Test
    public void adOfCustomSizeGetsAContainerOfThePagesShareOfTheScreen() throws Exception {
        AdManager2 manager = new AdManager2(Robolectric.buildActivity(MainActivity.class).setup().get());

        // type 1 with width and height 1 (every key reads the one value): a container the size of the screen
        AdInstance custom = manager.loadAd(new JSONObject().put("", "1"), collect(new ArrayList<>()));
        assertEquals(ScreenUtils.getScreenWidth(), custom.getAdRequest().getContainer().getWidth());
        assertEquals(ScreenUtils.getScreenHeight(), custom.getAdRequest().getContainer().getHeight());
        // any other type: the default size, no container
        assertNull(manager.loadAd(new JSONObject().put("", "B"), collect(new ArrayList<>())).getAdRequest().getContainer());
    }

    @Test
    public void feedAdOfThePageHearsTheLoadErrorAndIsHiddenUntilThePageShowsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedAdContainerView layer = new FeedAdContainerView(activity);
        List<String> events = new ArrayList<>();
        FeedAdManager manager = new FeedAdManager(layer, activity);
        JSONObject page = new JSONObject().put("", "C");

        AdInstance ad = manager.loadAd(page, collect(events));
        waitFor(events);
        assertEquals(1, events.size());
        assertEquals(2, new JSONObject(events.get(0)).getInt(""));

        // the page has not said the ad is in view: its container is hidden
        manager.updateVisibility(page);
        assertEquals(View.GONE, ad.getAdRequest().getContainer().getVisibility());
        assertTrue(manager.hideAd(page));
        assertFalse(manager.hideAd(new JSONObject().put("", "D")));
    }
    @Test
    public void rewardVideoEventsReachThePageOnceEach() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        AdInstance ad = new AdManager2(activity).loadAd(new JSONObject().put("", "E"), collect(results));
        waitFor(results);
        results.clear();
        // the engine's listener, as the position's AdLoadController3 hands it to the loaders it builds (GDT type 6)
        AdListener2 engine = AdTestSupport.engineListener(ad);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        MainSdkFacade.setConfig(AdConfig2.newBuilder().build());
        AdConfigManager.getInstance().init();
        item.setAdId("1003");
        item.setAdType(6);
        AdLoader loader = new DefaultAdLoaderFactory3().createLoader(activity, new GdtInitializer(), item, engine, new AdSlotState(), "p");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity, 0);
        RewardVideoADListener sdk = (RewardVideoADListener) AdTestSupport.field(AdTestSupport.field(loader, "rewardVideoAd"), "listener");
        sdk.onADClick();
        sdk.onReward(new HashMap<>());
        sdk.onADClose();

        List<Integer> states = new ArrayList<>();
        for (String result : results) states.add(new JSONObject(result).getInt(""));
        // loaded 1, shown 4, clicked 10, rewarded 7, closed 6: each once, and no reward from the close
        assertEquals(Arrays.asList(1, 4, 10, 7, 6), states);
        assertFalse(AdManager2.isAdActive());
    }
}
