package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdListenerAdapter;
import unnamed.AdLoader2;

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
}
