package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.RequestQueue;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The caller asks the engine for an ad of a position (AdManager) and hears the load result through its listener;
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

    private AdLoadController group(Activity activity, AdLoadController3 position, AdListener delegate) {
        // what the position sets before AdLoadDispatcher builds its groups (AdLoadController3.LoadCallback)
        position.adUnitId = position.getDefaultAdUnitId();
        position.getOrCreateSlot("X").setSlot(new RequestConfig());
        ItemDetails details = new ItemDetails();
        details.setSource(position);
        details.setContext(activity);
        details.setParent(position.getAdParams());
        details.setLabel("X");
        details.setBody("X");
        details.setImage(delegate);
        details.setMeta(new ItemDetails.Tracker());
        AdLoadController group = new AdChainLoader(details);
        group.setOverTime(1);
        group.setStrategy(new AdLoadController4(group));
        return group;
    }

    /** a GDT native ad, built by the GDT platform's loader factory, in the group */
    private static AdLoader gdtLoader(Activity activity, AdLoadController group, String adId, int adType, double price) {
        PositionConfigBean.PositionConfigItem item = item();
        item.setAdId(adId);
        item.setAdType(adType);
        item.setThirdEcpm(price);
        AdLoader loader = new DefaultAdLoaderFactory3().createLoader(activity, new GdtInitializer(), item,
                new AdListener2() {
                }, new AdSlotState(), "X");
        loader.setRequestInfo(group.getSourceConfig(), "X");
        // the cache time AdLoadDispatcher gives the loaders it makes
        loader.setExpireTime(30);
        group.appendLoader(loader);
        return loader;
    }

    @Test
    public void groupHandsThePositionItsLoadedAdOnceAndTheStrategysTimeoutAddsNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoadController group = group(activity, new AdLoadController3(activity, new StringHolder("X")), listener);
        AdLoader loader = gdtLoader(activity, group, "1001", 11, 30);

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
        AdLoadController group = group(activity, new AdLoadController3(activity, new StringHolder("X")), listener);
        // the network refuses a request without a slot id: the first loader's answer is a failure
        AdLoader refused = gdtLoader(activity, group, "", 11, 30);
        AdLoader loader = gdtLoader(activity, group, "1002", 11, 30);

        group.finishLoading();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refused.isFailed());
        assertEquals(List.of("loaded"), events);
        assertEquals(loader, group.currentAd);
    }

    @Test
    public void positionShowsTheHigherPricedAdOfItsGroupInTheSlotContainer() throws ReflectiveOperationException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlotState slot = AdTestSupport.slotOnScreen(activity);
        AdManager manager = new AdManager(activity.getApplication(), new StringHolder("X"), slot, listener);
        AdLoadController3 position = (AdLoadController3) AdTestSupport.field(manager, "loader");
        AdLoadController group = group(activity, position, position.getStrategy());
        // the group the dispatcher built is the position's chain (AdLoadController3.buildLoaders)
        Field chain = AdLoadController3.class.getDeclaredField("adChain");
        chain.setAccessible(true);
        chain.set(position, group);
        // GDT native express ads (a self-rendered one reports its impression twice); the group reports the first of its
        // loaders, in order, that has loaded (AdChain.canInsert): the higher-priced stands first, as in a waterfall
        AdLoader best = gdtLoader(activity, group, "1002", 3, 50);
        AdLoader cheaper = gdtLoader(activity, group, "1001", 3, 20);

        group.finishLoading();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdTestSupport.assertShowsInSlot(manager, activity, slot, events, best, cheaper);
    }

    @Test
    public void positionWhoseBidListCameAsNullGetsItsWaterfall() throws ReflectiveOperationException {
        AdTestSupport.registerGdt("gdt-run");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the position's JSON with "bidConfigs":null: fastjson sets the list to null
        PositionConfigBean.PositionConfigItem item = item();
        item.setAdPlatform("gdt-run");
        PositionConfigBean config = new PositionConfigBean();
        config.getAdConfig().add(item);
        config.setBidConfigs(null);
        config.setEcpmLimit(Integer.MAX_VALUE);
        // what AdLoadController3.requestAd hands the dispatcher
        AdLoadDispatcher.LoadRequest request = new AdLoadDispatcher.LoadRequest();
        request.positionKey = "N";
        request.appContext = activity;
        request.requestInfo = new AdLoadController3(activity, new StringHolder("N"));
        request.positionConfig = config;
        request.eventSink = new StringHolder("N");

        assertTrue(AdLoadDispatcher.buildLoadChain(request) instanceof AdWaterfall);
    }

    /**
     * A bidding group's strategy (AdRequestScheduler) asks for the position's config; its retry asks again once the
     * request has had its answer or has timed out, and the new request's answer finishes the group's request.
     */
    @Test
    public void biddingGroupsRetryAsksAgainAfterTheRequestsAnswerOrTimeout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoadController group = group(activity, new AdLoadController3(activity, new StringHolder("X")), listener);
        AdRequestScheduler strategy = new AdRequestScheduler(group);
        group.setStrategy(strategy);

        // as the group runs its strategy (AdLoadController.runStrategy); the position's config request fails here (its
        // address is hidden), and its answer finishes the request
        strategy.ensureStarted();
        strategy.shouldProceed();
        group.requestStarted = false;
        AdTestSupport.idleUntil(() -> group.requestStarted);
        group.requestStarted = false;
        strategy.createRetryTask().run();
        AdTestSupport.idleUntil(() -> group.requestStarted);
        assertTrue(group.requestStarted);

        // a request that times out before its answer: the SDK's request queue is held until then
        RequestQueue queue = RequestQueueProvider.getLargeQueue(activity);
        queue.stop();
        group.requestStarted = false;
        strategy.createRetryTask().run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdRequestScheduler.TIMEOUT_MILLIS));
        assertTrue(group.requestStarted);
        queue.start();
        group.requestStarted = false;
        strategy.createRetryTask().run();
        AdTestSupport.idleUntil(() -> group.requestStarted);
        assertTrue(group.requestStarted);
    }

    /** The load count of a loader's position type (AdCounter), for a loader without a network source too. */
    @Test
    public void loadOfALoaderWithoutASourceIsCountedForItsPositionType() {
        // the counts are written (on a worker) to the SDK's cache store under a hidden key ("" here) that its other
        // stores share: put back afterwards
        MMKV store = MmkvProvider.getMmkv("");
        String kept = store.decodeString("");
        AdLoader loader = new TimedAdLoader(ApplicationProvider.getApplicationContext(), null,
                new PositionConfigBean.PositionConfigItem(), null, new AdSlotState(), "X");
        int type = loader.getAdPosType();
        int today = AdCounter.getInstance().getLoadCount(type);
        int total = AdCounter.getInstance().getShowCount(type);

        AdCounter.getInstance().recordLoad(loader);

        assertEquals(today + 1, AdCounter.getInstance().getLoadCount(type));
        assertEquals(total + 1, AdCounter.getInstance().getShowCount(type));
        AdTestSupport.idleUntil(() -> !Objects.equals(kept, store.decodeString("")));
        store.encode("", kept);
    }

    /** A request whose own price was never set hands on its secondary ratio (bid records, the position's slot). */
    @Test
    public void requestWithoutItsOwnPriceHandsOnItsSecondaryRatio() {
        RequestConfig request = new RequestConfig();
        request.setRatio(3.5);

        assertEquals(3.5, request.getEffectiveRatio(), 0.0);
    }
}
