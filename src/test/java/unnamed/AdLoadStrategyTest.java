package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules that showing a position's ad (which loaded ad is shown, and how a native one reaches the slot: the loader's
 * style view) and the ad pool (it keeps the best ad until it expires) rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadStrategyTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // the image loader as the SDK sets it up when it starts (MainSdkFacade.initialize)
        PathConstants2.StoragePaths.updatePathsForScopedStorage((Application) context);
        ImageCacheInitializer.initCache(context);
    }

    /** The SDK as the host starts it (AppAdService.preInit/init). */
    private void startSdk(AdConfig2 config) {
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize((Application) context, config);
    }

    /** A loader of one network code slot, as the position config lists it. */
    private AdLoader loader(String adId, int priority, double ecpm, boolean bidding) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdPlatform("test");
        item.setPriorityS(priority);
        item.setThirdEcpm(ecpm);
        AdLoader loader = new TimedAdLoader(context, new UrlDataSource("test"), item, null, new AdSlotState(), "X");
        loader.setBiddingEnabled(bidding);
        return loader;
    }

    private AdWaterfall waterfall() {
        ItemDetails details = new ItemDetails();
        details.setSource(new AdLoadController3(context, new StringHolder("X")));
        details.setContext(context);
        details.setLabel("X");
        return new AdWaterfall(details);
    }

    @Test
    public void waterfallShowsTheLoadedAdWithTheHighestPriceThenPriority() {
        AdLoader cheap = loader("a", 1, 10, false);
        AdLoader dear = loader("b", 1, 30, false);
        AdLoader dearFirst = loader("c", 5, 30, false);
        AdLoader notLoaded = loader("d", 9, 90, false);
        cheap.onLoaded();
        dear.onLoaded();
        dearFirst.onLoaded();

        AdWaterfall waterfall = waterfall();
        assertSame(dearFirst, waterfall.pickBest(Arrays.asList(cheap, dear, dearFirst, notLoaded)));
        assertNull(waterfall.pickBest(Arrays.asList(notLoaded)));
        assertTrue(waterfall.compareLoaders(dear, cheap) > 0);
    }

    @Test
    public void aLoaderThatTimedOutIgnoresItsLateLoadUntilItLoadsAgain() {
        List<String> told = new ArrayList<>();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a");
        AdLoader loader = new TimedAdLoader(context, new UrlDataSource("test"), item, new AdListener2() {
            @Override
            public void onAdLoaded() {
                told.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                told.add("failed");
            }
        }, new AdSlotState(), "X");
        loader.load();
        loader.onTimeout();
        loader.onLoaded();
        assertEquals(List.of("failed"), told);
        loader.load();
        loader.onLoaded();
        assertEquals(List.of("failed", "loaded"), told);
    }

    @Test
    public void biddingAdBelowThePositionFloorIsNotShown() {
        PositionConfigBean position = new PositionConfigBean();
        position.setBidEcpmLimit(50);
        AdLoadController3 controller = new AdLoadController3(context, new StringHolder("X"));

        assertTrue(controller.isBelowPriceLimit(position, loader("a", 0, 30, true)));
        assertFalse(controller.isBelowPriceLimit(position, loader("b", 0, 80, true)));
        // the floor is for bidding ads only
        assertFalse(controller.isBelowPriceLimit(position, loader("c", 0, 30, false)));
    }

    @Test
    public void poolHandsOutTheDearestAdUntilItExpires() {
        AdLoaderStore pool = AdBaseCache.getPoolInstance();
        AdLoader cheap = loader("a", 0, 10, true);
        AdLoader dear = loader("b", 0, 30, true);
        cheap.setExpireTime(1);
        dear.setExpireTime(1);
        pool.putLoader("position", cheap);
        pool.putLoader("position", dear);

        assertEquals(2, pool.getLoaderCount("position", false));
        assertSame(dear, pool.findDefaultLoader("position"));
        // taking it uses it up: the cheaper one is what is left to hand out
        assertSame(dear, pool.removeLoader("position"));
        assertEquals(1, pool.getLoaderCount("position", false));

        // past its cache minutes the pool drops it instead of handing it out
        assertFalse(CachedAdLoader.isLoaderExpired(cheap));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertTrue(CachedAdLoader.isLoaderExpired(cheap));
    }

    @Test
    public void csjSlotInThePositionsBidListAsksForItsServerBidInsteadOfLoading() throws Exception {
        startSdk(AdConfig2.newBuilder().setBannerLayout("").setChannel("5001001").build());
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.load(context, MainSdkFacade.getConfig(), null);
        List<String> events = new ArrayList<>();
        AdListener2 listener = AdTestSupport.recorder(events);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("900100");
        item.setAdType(2);
        PositionConfigBean position = new PositionConfigBean();
        position.getAdConfig().add(item);
        AdLoader waterfall = new SwitchAdLoaderFactory().createLoader(context, csj, item, listener, new AdSlotState(), "X");
        waterfall.setPositionConfig(position);
        waterfall.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), events);

        // the same slot in the bid list: the server-to-server bid (an unnamed endpoint here) fails, so nothing loads
        position.getBidConfigs().add(item);
        AdLoader bidding = new SwitchAdLoaderFactory().createLoader(context, csj, item, listener, new AdSlotState(), "X");
        bidding.setPositionConfig(position);
        assertTrue(bidding.isBidding() && bidding.isServerBidding());
        bidding.load();
        for (int i = 0; i < 50 && events.size() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("loaded", "failed"), events);
    }

    @Test
    public void sharedPoolMatchesAListedSlotByTheLoadersPosition() {
        startSdk(AdConfig2.newBuilder().setBannerLayout("").build());
        // the server's frequency config lists the slots whose shared ads are matched by slot or position
        AdStrategyConfig config = new AdStrategyConfig();
        config.adReqFreqConfig = new AdStrategyConfig.AdReqFreqConfig();
        config.adReqFreqConfig.unusedSharePoolPositionList = Arrays.asList("slot");
        AdConfigManager.applyConfigFor(AdConfigManager.getInstance(), config);
        AdLoaderRegistry shared = AdBaseCache.getConfigInstance();
        AdLoader cached = loader("a", 0, 10, false);
        cached.setExpireTime(1);
        shared.cacheLoader("K", cached);

        assertNull(shared.obtainLoader("K", "slot", "Y"));
        assertSame(cached, shared.obtainLoader("K", "slot", "X"));
    }

    @Test
    public void loadedNativeAdIsShownInTheSlotThroughTheHostsStyleFactoryElseTheConfiguredStyle() {
        MainSdkFacade.setConfig(AdConfig2.newBuilder().build());
        AdConfigManager.getInstance().init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(11);
        item.setAdStyle(1);
        // a GDT native feed ad, built by the GDT platform's loader factory
        AdLoader loader = new DefaultAdLoaderFactory3().createLoader(activity, new GdtInitializer(), item, new AdListener2() {
        }, slot, "p");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();

        loader.show(activity, 0);
        Object style = styleIn(container);
        assertTrue(style instanceof AdView2);
        assertFalse(style instanceof NativeAdStyle29);

        slot.setCallback((styleId, ctx, parent, ad) -> AdViewFactory.createAdView(57, ctx, parent, ad));
        loader.show(activity, 0);
        assertEquals(1, container.getChildCount());
        assertTrue(styleIn(container) instanceof NativeAdStyle29);
    }

    /** The style view shown in the slot (GDT wraps it in its NativeAdContainer). */
    private static Object styleIn(ViewGroup group) {
        Object style = group.getTag(R.id.tag_native_render);
        for (int i = 0; style == null && i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                style = styleIn((ViewGroup) group.getChildAt(i));
            }
        }
        return style;
    }

    @Test
    public void positionItemsSortDearestFirstAndEqualPricesKeepTheirOrder() {
        // 32 slots (where the sort merges runs) at two alternating prices
        PositionConfigBean position = new PositionConfigBean();
        for (int i = 0; i < 32; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("a" + i);
            item.setThirdEcpm(i % 2 == 0 ? 10 : 20);
            position.getAdConfig().add(item);
        }
        AdPositionLoader positionLoader = new AdPositionLoader(null, position, null, false);
        List<AdItem> items = positionLoader.rankAds(positionLoader.sortAds(positionLoader.createAdItems(), null));

        assertEquals("a1", items.get(0).configItem.getAdId());
        assertEquals("a31", items.get(15).configItem.getAdId());
        assertEquals("a0", items.get(16).configItem.getAdId());
        assertEquals(1, items.get(15).rank);
        assertEquals(2, items.get(16).rank);
    }

    @Test
    public void preloadWhosePositionsAreAllCachedStartsThePoolLoading() {
        startSdk(AdConfig2.newBuilder().setBannerLayout("").build());
        AdLoader cached = loader("a", 0, 30, false);
        cached.setExpireTime(1);
        AdBaseCache.getFactoryInstance().putLoader("P", cached);
        assertTrue(AdBaseCache.getFactoryInstance().hasCachedAd("P"));
        PreLoadBean.AdConfigBean position = new PreLoadBean.AdConfigBean();
        position.adPosId = "P";
        PreLoadBean bean = new PreLoadBean();
        bean.adLoadQueueSize = 1;
        bean.positionList = new ArrayList<>(List.of(position));

        AdPreloadManager2 manager = new AdPreloadManager2();
        AdPreloadManager2.onPreloadBean(manager, bean, true);
        assertTrue(manager.isLoading());
    }

    /** A waterfall that is not yet filled serves the loaded ad its position has in its cache. */
    @Test
    public void waterfallNotYetFilledServesTheLoadedAdItsPositionHasCached() {
        AdLoader cached = loader("a", 1, 20, false);
        cached.setExpireTime(1);
        cached.onLoaded();
        AdBaseCache.getFactoryInstance().putLoader("X", cached);

        assertSame(cached, waterfall().pollCachedAd(true));
    }

    /** A cached ad that is ready wins over the position's current ad at the same price that has not loaded. */
    @Test
    public void readyCachedAdWinsOverAnUnloadedCurrentAdAtTheSamePrice() {
        PositionConfigBean position = new PositionConfigBean();
        position.setEnableCache(true);
        AdConfigCache.saveCachedPosition("F", position);
        AdLoadController3 controller = new AdLoadController3(context, new StringHolder("F"));
        // the key a preset position caches its ads under once its config is in (getDefaultAdUnitId)
        controller.adUnitId = "F";
        AdLoader cached = loader("c", 1, 20, false);
        cached.setExpireTime(1);
        cached.onLoaded();
        AdBaseCache.getFactoryInstance().putLoader("F", cached);

        assertSame(cached, AdFetcher.fetchBestAds("F", controller, loader("d", 1, 20, false), false, true)[0]);
    }

    /** A bidding loader that won reports the rival's price plus the price ratio (1 by default) in cents. */
    @Test
    public void wonBidReportsTheRivalsPricePlusTheRatioInCents() {
        ChainedAdLoader won = new GdtRewardVideoAd(context, new UrlDataSource("test"),
                new PositionConfigBean.PositionConfigItem(), null, new AdSlotState(), "X");
        assertEquals(1334, won.computeEcpm(12.34));
    }

    /** Series ecpm entries of two ad types order one way, whichever is asked first (EcpmConfig). */
    @Test
    public void seriesEcpmOfTwoAdTypesOrderOneWay() {
        EcpmConfig.SeriesEcpm first = new EcpmConfig.SeriesEcpm();
        EcpmConfig.SeriesEcpm second = new EcpmConfig.SeriesEcpm();
        second.adType = 1;
        assertEquals(-first.compareTo(second), second.compareTo(first));
    }

    /** Two loaders at the same price rank alike where the position picks its best cached ad (selectBestLoader). */
    @Test
    public void loadersAtTheSamePriceCompareEqual() {
        assertEquals(0, new AdLoaderPriceComparator().compare(loader("a", 1, 20, false), loader("b", 1, 20, false)));
    }

    /** The cached ads the SDK lists for a position are those its type's high-eCPM pool keeps, dearest first, no more than asked for. */
    @Test
    public void cachedAdsOfAPositionAreItsTypesPooledAdsUpToTheLimit() {
        PositionConfigBean position = new PositionConfigBean();
        position.setAdPositionType(2);
        AdConfigCache.saveCachedPosition("L", position);
        AdLoader cheap = loader("a", 0, 10, false);
        AdLoader dear = loader("b", 0, 30, false);
        cheap.setExpireTime(1);
        dear.setExpireTime(1);
        AdBaseCache.getLoggerInstance().addLoader("2", cheap);
        AdBaseCache.getLoggerInstance().addLoader("2", dear);

        List<AdInfo4> ads = MainSdkFacade.getSharedInstance().queryItems("L", 1);
        assertEquals(1, ads.size());
        assertSame(dear, ads.get(0).loader);
    }

    /** A position's cheaper ad that gives way to a dearer cached one is kept for reuse, not destroyed (AdChain.tryLoad). */
    @Test
    public void cheaperAdThatGivesWayToADearerCachedOneIsKeptUndestroyed() throws ReflectiveOperationException {
        AdLoadController3 controller = new AdLoadController3(context, new StringHolder("X"));
        controller.adUnitId = "X";
        Field flags = AdLoadController3.class.getDeclaredField("flags");
        flags.setAccessible(true);
        flags.setInt(controller, 1);
        ItemDetails details = new ItemDetails();
        details.setSource(controller);
        details.setContext(context);
        AdWaterfall waterfall = new AdWaterfall(details);
        AdLoader cheap = loader("a", 1, 10, false);
        waterfall.setHead(cheap);
        AdLoader dear = loader("b", 1, 30, false);
        dear.setExpireTime(1);
        dear.onLoaded();
        AdBaseCache.getConfigInstance().cacheLoader(controller.getPriority(), dear);

        assertTrue(waterfall.tryLoad(cheap));
        assertSame(dear, waterfall.head);
        assertFalse(cheap.isReleased());
    }
}
