/*
 * Tests ad loaders made by four factory classes under Robolectric, with one shared AdListener2
 * that turns each callback into a word in events, so each test can compare the exact order of
 * callbacks. Each test makes a live Activity and builds a loader from a PositionConfigItem whose
 * ad type picks the loader class. It then calls load, drains the main looper so posted callbacks
 * run, calls show, and fires the loader's network-side callbacks itself. configure runs before
 * every test and resets the process-wide config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen video (CSJ), interstitial (GDT), template feed (Kuaishou): each network's
 * loader factory — what AdLoaderFactory4 takes from the platform's config — builds the loader for the ad type; the
 * engine's load/show calls reach the network's stand-in and its callbacks reach the listener the engine passed.
 * Then the interstitial's rules: it needs an Activity to load, and it isn't shown before the network has it ready.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {

    /**
     * JUnit builds a new test object for each test method, so this list starts empty in every test
     * and holds callbacks in the order they arrived.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each callback adds one fixed word. onAdImpression records "shown", and onAdFailed drops its
     * message, so the tests check only which path a loader took.
     */
    private final AdListener2 listener = new AdListener2() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed");
        }

        @Override
        public void onAdImpression() {
            events.add("shown");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdCompleted() {
            events.add("completed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onSkippedVideo() {
            events.add("skipped");
        }

        @Override
        public void onReward() {
            events.add("rewarded");
        }
    };

    @Before
    public void configure() {
        // MainSdkFacade and AdConfigManager hold static state, so the config is set and then
        // applied before each test to keep one test's setup from leaking into the next.
        MainSdkFacade.setConfig(AdConfig2.newBuilder().setChannel("5001001").setKsId("6002002").build());
        AdConfigManager.getInstance().init();
    }

    private static Activity activity() {
        // setup drives the Activity through its start-up lifecycle, so loaders get a running
        // Activity; the test at 218 shows what happens when an interstitial gets only the
        // Application.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every item uses ad id "3001" and differs only in adType, which alone decides the loader
     * class each factory returns, as the instanceof checks confirm.
     */
    private static PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("3001");
        item.setAdType(adType);
        return item;
    }

    private static void idle() {
        // Runs every task queued on the paused main looper; without it, callbacks posted by init
        // or load would not have run when the events assertion is made.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void csjFullScreenVideoLoadsShowsCompletesAndCloses() {
        Activity activity = activity();
        AdSdkInitializer csj = new AdSdkInitializer();
        // The initializer is loaded and the looper drained before a loader is made, so work that
        // init posts has finished before load starts.
        csj.load(activity.getApplication(), MainSdkFacade.getConfig(), null);
        idle();

        AdLoader loader = new SwitchAdLoaderFactory().createLoader(activity, csj, item(25), listener, new AdSlotState(), "p");
        assertTrue(loader instanceof CsjFullScreenVideoAd);
        loader.load();
        idle();
        assertEquals(Arrays.asList("loaded"), events);

        // show itself adds "shown". The test then calls the loader's interactionListener directly,
        // acting as the network, to report completion and close.
        loader.show(activity, 0);
        ((CsjFullScreenVideoAd) loader).interactionListener.onVideoComplete();
        ((CsjFullScreenVideoAd) loader).interactionListener.onAdClose();
        assertEquals(Arrays.asList("loaded", "shown", "completed", "closed"), events);
    }

    @Test
    public void skippedCsjFullScreenVideoIsShownSkippedAndClosedOnceWithNoReward() {
        Activity activity = activity();
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.load(activity.getApplication(), MainSdkFacade.getConfig(), null);
        idle();

        // With ad type 5 the same factory returns TypeNineAdLoader. The expected list has no
        // "rewarded" and each word only once, so skipping then closing must not reward or repeat a
        // callback.
        AdLoader loader = new SwitchAdLoaderFactory().createLoader(activity, csj, item(5), listener, new AdSlotState(), "p");
        assertTrue(loader instanceof TypeNineAdLoader);
        loader.load();
        idle();
        loader.show(activity, 0);
        ((TypeNineAdLoader) loader).interactionListener.onSkippedVideo();
        ((TypeNineAdLoader) loader).interactionListener.onAdClose();
        assertEquals(Arrays.asList("loaded", "shown", "skipped", "closed"), events);
    }

    @Test
    public void aRequestTheNetworkRefusesTakesTheLoadersErrorPath() {
        Activity activity = activity();
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.load(activity.getApplication(), MainSdkFacade.getConfig(), null);
        idle();
        // With an empty ad id, load ends on the failure path: only "failed" is recorded and
        // isFailed turns true.
        PositionConfigBean.PositionConfigItem noSlot = item(25);
        noSlot.setAdId("");

        AdLoader loader = new SwitchAdLoaderFactory().createLoader(activity, csj, noSlot, listener, new AdSlotState(), "p");
        loader.load();
        idle();
        assertEquals(Arrays.asList("failed"), events);
        assertTrue(loader.isFailed());
    }

    @Test
    public void gdtInterstitialLoadsShowsAndCloses() throws Exception {
        Activity activity = activity();
        // Unlike the CSJ tests, GdtInitializer is passed without a separate init call; ad type 9
        // gives a UnifiedInterstitialAdapter.
        AdLoader loader = new DefaultAdLoaderFactory3().createLoader(activity, new GdtInitializer(), item(9), listener, new AdSlotState(), "p");
        assertTrue(loader instanceof UnifiedInterstitialAdapter);
        loader.load();
        idle();
        assertEquals(Arrays.asList("loaded"), events);

        loader.show(activity, 0);
        // The adapter's private unifiedAd holds the UnifiedInterstitialAD, whose listener field
        // holds what the adapter registered. Calling onADClosed on it checks that the adapter
        // forwards the close as "closed".
        Field ad = UnifiedInterstitialAdapter.class.getDeclaredField("unifiedAd");
        ad.setAccessible(true);
        Field sdk = UnifiedInterstitialAD.class.getDeclaredField("listener");
        sdk.setAccessible(true);
        ((UnifiedInterstitialADListener) sdk.get(ad.get(loader))).onADClosed();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void kuaishouTemplateFeedIsPlacedInTheCallersContainer() {
        Activity activity = activity();
        KsAdInitializer ks = new KsAdInitializer();
        ks.initialize(activity.getApplication(), MainSdkFacade.getConfig());
        // The container is set as the content view so it is attached to a window, and the slot
        // hands it to the loader as the place to show the feed view.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);

        AdLoader loader = new DefaultAdLoaderFactory().createLoader(activity, ks, item(10), listener, slot, "p");
        assertTrue(loader instanceof KsFeedAdLoader);
        loader.load();
        idle();
        assertEquals(Arrays.asList("loaded"), events);

        loader.show(activity, 0);
        // show must add exactly one child, the same instance getFeedView returns. A click on it
        // records "clicked", and onDislikeClicked records "closed".
        assertEquals(1, container.getChildCount());
        assertSame(KsFeedAdLoader.getFeedAd((KsFeedAdLoader) loader).getFeedView(activity), container.getChildAt(0));
        container.getChildAt(0).performClick();
        KsFeedAdLoader.getInteractionListener((KsFeedAdLoader) loader).onDislikeClicked();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events);
    }

    @Test
    public void kuaishouNativeInterstitialIsRenderedInAnInterstitialStyle() {
        Activity activity = activity();
        KsAdInitializer ks = new KsAdInitializer();
        ks.initialize(activity.getApplication(), MainSdkFacade.getConfig());
        FrameLayout container = new FrameLayout(activity);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);

        // Ad type 3 from the same factory gives InteractionAd. The shown view carries an
        // AdEventListener3 under the tag_native_render tag.
        AdLoader loader = new DefaultAdLoaderFactory().createLoader(activity, ks, item(3), listener, slot, "p");
        assertTrue(loader instanceof InteractionAd);
        loader.load();
        idle();
        loader.show(activity, 0);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).getTag(com.talratra.guang.R.id.tag_native_render) instanceof AdEventListener3);
    }

    @Test
    public void interstitialWithoutAnActivityFailsOverInsteadOfLoading() {
        // The Application context is not an Activity, so load records only "failed" and never
        // "loaded".
        Application app = ApplicationProvider.getApplicationContext();
        AdLoader loader = new DefaultAdLoaderFactory3().createLoader(app, new GdtInitializer(), item(9), listener, new AdSlotState(), "p");
        loader.load();
        idle();

        assertEquals(Arrays.asList("failed"), events);
        assertTrue(loader.isFailed());
    }

    @Test
    public void interstitialShownBeforeItIsReadyFailsAndShowsOnceLoaded() {
        Activity activity = activity();
        AdLoader loader = new DefaultAdLoaderFactory2().createLoader(activity, new AdSdkInitializer2(), item(7), listener, new AdSlotState(), "p");
        assertTrue(loader instanceof BaiduExpressInterstitialLoader);

        // Showing before load records "failed" at once. The later load still succeeds, and show
        // then records "shown", so an early show does not block the ad once it is ready.
        loader.show(activity, 0);
        assertEquals(Arrays.asList("failed"), events);

        loader.load();
        idle();
        loader.show(activity, 0);
        assertEquals(Arrays.asList("failed", "loaded", "shown"), events);
    }
}
