/*
 * Opens the debug menu from a fully set-up MainActivity, runs the main looper's queued work, and
 * then checks that the debug model registry holds eight models: seven pages and the main business
 * page.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DebugMenuLauncher;
import unnamed.DebugModelRegistry;

@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    @Test
    public void theDebugMenuHoldsItsSevenPagesAndTheMainBusinessPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        DebugMenuLauncher.showDebugMenu(activity);
        // The menu's models may be registered by posted work, so the looper is idled before the
        // registry is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(8, DebugModelRegistry.getInstance(activity).getModels().size());
    }
}
