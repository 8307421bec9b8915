/*
 * Checks the CSJ and Kuaishou ad paths end to end. Each test runs the androidx.startup provider,
 * sets the host's AdConfig2 on the facade and starts the ad config manager. It then starts the
 * network's initializer and asks the network's loader factory for a loader by ad type. Load and
 * show go through the engine's AdLoader interface. The SDK callbacks are then fired by reading the
 * listener the code handed to the SDK's ad object, and the test checks which listener calls they
 * turn into, in order.
 */
package com.talratra.guang.adsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdConfigManager;
import unnamed.AdListener2;
import unnamed.AdSdkInitializer;
import unnamed.AdSlotState;
import unnamed.DefaultAdLoaderFactory;
import unnamed.KsAdInitializer;
import unnamed.KsSplashAdapter;
import unnamed.MainSdkFacade;
import unnamed.RewardVideoAdHolder;
import unnamed.SplashAdLoader;
import unnamed.SwitchAdLoaderFactory;

/**
 * CSJ (Pangle) and Kuaishou: C / k run at process start (androidx.startup provider in the manifest); with
 * the SDK configured (the host's AdConfig2 handed to the facade, the ad config manager started), the network's initializer starts the SDK stand-in with the host's app id, the network's loader factory
 * picks the loader by ad type, and the engine's AdLoader load/show drive the SDK; its callbacks reach the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CsjKuaishouAdTest {

    /**
     * Each listener callback appends one word here in order. The assertions compare the whole
     * list, so a missing, extra or repeated callback fails the test.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Only five callbacks are overridden, and all others keep AdListener2's own behaviour. A
     * reward callback therefore records nothing here.
     */
    private final AdListener2 listener = new AdListener2() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdImpression() {
            events.add("shown");
        }

        @Override
        public void onAdStarted() {
            events.add("started");
        }

        @Override
        public void onAdCompleted() {
            events.add("completed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    /**
     * Acquiring the startup provider's client runs the manifest's androidx.startup initializers,
     * as process start does on a device; the client is closed at once. The config is set on the
     * facade before the manager's init.
     */
    private static Application start() {
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        // The channel and the Kuaishou id are the host app ids that the initializers pass to the
        // SDKs.
        MainSdkFacade.setConfig(AdConfig2.newBuilder().setChannel("5001001").setKsId("6002002").build());
        AdConfigManager.getInstance().init();
        return app;
    }

    /**
     * The ad id is fixed and only the ad type varies. The factory picks the loader class from the
     * type: for type 2, SwitchAdLoaderFactory gives a RewardVideoAdHolder and
     * DefaultAdLoaderFactory gives a SplashAdLoader.
     */
    private static PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("900100");
        item.setAdType(adType);
        return item;
    }

    /** The listener the code registered with the SDK's ad. */
    @SuppressWarnings("unchecked")
    private static <T> T sdkListener(Object ad) throws ReflectiveOperationException {
        // getDeclaredField looks only at the ad's own runtime class, not its superclasses. The
        // unchecked cast means a wrong T surfaces as a ClassCastException where the caller assigns
        // the result.
        Field field = ad.getClass().getDeclaredField("listener");
        field.setAccessible(true);
        return (T) field.get(ad);
    }

    @Test
    public void csjRewardVideoLoadsAndShows() throws ReflectiveOperationException {
        Application app = start();
        AdSdkInitializer csj = new AdSdkInitializer();
        // No result callback is needed here. Idling lets the initializer's posted start finish
        // before the loader is built.
        csj.load(app, MainSdkFacade.getConfig(), null);
        shadowOf(Looper.getMainLooper()).idle();

        AdLoader loader = new SwitchAdLoaderFactory().createLoader(app, csj, item(2), listener, new AdSlotState(), "P");
        assertTrue(loader instanceof RewardVideoAdHolder);
        loader.load();
        // The loaded callback arrives through the main looper, so events are checked only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), events);

        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        // The test plays the SDK's part: it fires completion and then close on the listener the
        // holder registered. Together with the shown event from show, these give the four events
        // in order.
        TTRewardVideoAd.RewardAdInteractionListener sdk = sdkListener(((RewardVideoAdHolder) loader).rewardVideoAd);
        sdk.onVideoComplete();
        sdk.onAdClose();
        assertEquals(Arrays.asList("loaded", "shown", "completed", "closed"), events);
    }

    @Test
    public void kuaishouRewardVideoLoadsAndShows() throws ReflectiveOperationException {
        Application app = start();
        KsAdInitializer ks = new KsAdInitializer();
        // Kuaishou's initializer is called directly, with no looper idle before the loader is
        // built.
        ks.initialize(app, MainSdkFacade.getConfig());

        AdLoader loader = new DefaultAdLoaderFactory().createLoader(app, ks, item(2), listener, new AdSlotState(), "P");
        assertTrue(loader instanceof SplashAdLoader);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), events);

        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        KsRewardVideoAd.RewardAdInteractionListener sdk = sdkListener(SplashAdLoader.getRewardVideoAd((SplashAdLoader) loader));
        sdk.onVideoPlayEnd();
        sdk.onPageDismiss();
        // Kuaishou reports started instead of shown on show. The end of playback maps to completed
        // and the page dismissal to closed.
        assertEquals(Arrays.asList("loaded", "started", "completed", "closed"), events);
    }

    @Test
    public void csjSdkDoesNotStartWithoutTheHostsAppId() {
        Application app = ApplicationProvider.getApplicationContext();
        // An empty builder carries no app id, so the initializer's callback must report failure.
        MainSdkFacade.setConfig(AdConfig2.newBuilder().build());
        AdConfigManager.getInstance().init();
        List<Boolean> results = new ArrayList<>();

        new AdSdkInitializer().load(app, MainSdkFacade.getConfig(), (success, message) -> results.add(success));
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one answer arrives, and it is false.
        assertEquals(Arrays.asList(false), results);
    }

    @Test
    public void csjSdkStartedOnceAnswersALaterLoadWithoutStartingAgain() {
        Application app = start();
        AdSdkInitializer csj = new AdSdkInitializer();
        List<Boolean> results = new ArrayList<>();
        csj.load(app, MainSdkFacade.getConfig(), (success, message) -> results.add(success));
        shadowOf(Looper.getMainLooper()).idle();
        // The first load answers only after its posted start has run.
        assertEquals(Arrays.asList(true), results);

        // the SDK runs: the next load answers at once instead of initializing and starting it again
        csj.load(app, MainSdkFacade.getConfig(), (success, message) -> results.add(success));
        // No idle comes before this check, so the second answer must be delivered synchronously.
        assertEquals(Arrays.asList(true, true), results);
    }

    /** An invalid reward the CSJ SDK reports to a holder whose listener has only the basic callbacks reaches no callback and throws nothing. */
    @Test
    public void csjInvalidRewardWithABasicListenerIsNotDelivered() throws ReflectiveOperationException {
        Application app = start();
        AdSdkInitializer csj = new AdSdkInitializer();
        csj.load(app, MainSdkFacade.getConfig(), null);
        shadowOf(Looper.getMainLooper()).idle();
        AdLoader loader = new SwitchAdLoaderFactory().createLoader(app, csj, item(2), listener, new AdSlotState(), "P");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();

        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        TTRewardVideoAd.RewardAdInteractionListener sdk = sdkListener(((RewardVideoAdHolder) loader).rewardVideoAd);
        // An invalid reward (false, amount 0) finds no reward callback on the listener. It records
        // nothing and throws nothing, and the later close is still recorded.
        sdk.onRewardArrived(false, 0, new Bundle());
        sdk.onAdClose();
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void kuaishouSplashThatFailsToShowTellsTheListener() throws ReflectiveOperationException {
        Application app = start();
        KsAdInitializer ks = new KsAdInitializer();
        ks.initialize(app, MainSdkFacade.getConfig());
        List<String> failures = new ArrayList<>();
        AdSlotState slot = new AdSlotState();
        // The splash loader is given a container in its slot state to show into.
        slot.setContainer(new FrameLayout(app));
        // Type 9 through DefaultAdLoaderFactory yields a KsSplashAdapter, whose private splashAd
        // field is read below. Only onAdFailed is overridden, to collect the failure messages.
        AdLoader loader = new DefaultAdLoaderFactory().createLoader(app, ks, item(9), new AdListener2() {
            @Override
            public void onAdFailed(String msg) {
                failures.add(msg);
            }
        }, slot, "P");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();

        loader.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        Field splashAd = KsSplashAdapter.class.getDeclaredField("splashAd");
        splashAd.setAccessible(true);
        KsSplashScreenAd.SplashScreenAdInteractionListener sdk = sdkListener(splashAd.get(loader));
        // The listener receives one message that ends with the SDK's text; the code may put its
        // own prefix before it.
        sdk.onAdShowError(4003, "render failed");
        assertEquals(1, failures.size());
        assertTrue(failures.get(0).endsWith("render failed"));
    }
}
