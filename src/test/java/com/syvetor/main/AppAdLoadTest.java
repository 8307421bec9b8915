package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdErrorInfo;
import unnamed.AdListener;
import unnamed.AdListener2;
import unnamed.AdListenerAdapter;
import unnamed.AdTestSupport;
import unnamed.DeferredActionQueue;
import unnamed.AdLoader2;
import unnamed.AdLoader3;
import unnamed.AdSettings2;

@RunWith(RobolectricTestRunner.class)
public class AppAdLoadTest {

    @Test
    public void anAppLevelAdWithoutItsPositionConfigFailsOnceBeforeItsTimeout() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> errors = new ArrayList<>();
        AdLoader2 ad = new AdLoader2(activity, "1", new AdListenerAdapter() {
            @Override
            public void onAdError(String message) {
                errors.add(message);
            }
        });

        ad.loadWithTimeout(5000L);
        // the engine answers from its worker threads: at most 1 s of the 5 s timeout goes by
        for (int i = 0; i < 40 && errors.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // the app's AdWrapper asked the engine, which has no config for the position
        assertEquals(1, errors.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // the error cancelled the timeout: no second error
        assertEquals(1, errors.size());
    }

    /** The splash's ad reports loaded, shown and closed to the app's splash loader; a non-VIP user's ad is usable. */
    @Test
    public void splashAdIsLoadedShownAndClosedUsable() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdLoader3 splash = new AdLoader3();
        splash.setCallback(new AdLoader3.LoadCallback() {
            public void onBackupRequested() {
            }

            public void onDismissed() {
                events.add("dismissed");
            }

            public void onSwitchRequested() {
                events.add("shown");
            }

            public void onVisibilityChanged(boolean success) {
                events.add("usable " + success);
            }

            public void onTimeout() {
                events.add("timeout");
            }

            public void onAdLoaded() {
                events.add("loaded");
            }
        });
        splash.load(activity, "S1", null, new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // the engine's listener, as the position's AdLoadController3 hands it to the splash loader it builds
        AdListener2 engine = AdTestSupport.engineListener(AdTestSupport.field(splash, "primaryAd"));
        engine.onAdLoaded();
        engine.onAdShow();
        engine.onAdClosed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown", "usable true"), events);
    }

    /** The splash's show duration stored in an earlier run is what the next run reads. */
    @Test
    public void theStoredSplashDurationIsReadAfterARestart() throws Exception {
        AdSettings2.getInstance().setStoredDuration(7);
        Constructor<AdSettings2> nextRun = AdSettings2.class.getDeclaredConstructor();
        nextRun.setAccessible(true);

        assertEquals(7, nextRun.newInstance().getStoredDuration());
    }

    /** A load failure the engine reports without its event still reaches the app's listener as a failure. */
    @Test
    public void loadFailureWithoutItsEventReachesTheAppAsAFailure() throws ReflectiveOperationException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> failures = new ArrayList<>();
        AdLoader2 ad = new AdLoader2(activity, "1", new AdListenerAdapter() {
            @Override
            public void onAdFailed(AdErrorInfo errorInfo) {
                failures.add("failed");
            }
        });
        // the listener the app's AdWrapper gives its position (AdManager)
        AdListener position = (AdListener) AdTestSupport.field(AdTestSupport.field(AdTestSupport.field(ad, "delegate"), "adHost"), "listener");
        position.onLoadFailed(null);

        assertEquals(List.of("failed"), failures);
    }

    /** An ad that loads within its timeout hears no timeout error after it while it waits to be shown. */
    @Test
    public void adLoadedWithinItsTimeoutHearsNoTimeoutErrorAfterIt() throws ReflectiveOperationException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdLoader2 ad = new AdLoader2(activity, "1", new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdError(String message) {
                events.add("error");
            }
        });
        // another position holds the queue, so this load waits and the engine (no config here) does not fail it
        DeferredActionQueue.getInstance().acquire("2");
        ad.loadWithTimeout(5000L);
        AdTestSupport.engineListener(AdTestSupport.field(ad, "delegate")).onAdLoaded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        DeferredActionQueue.getInstance().release("2");

        assertEquals(List.of("loaded"), events);
    }
}
