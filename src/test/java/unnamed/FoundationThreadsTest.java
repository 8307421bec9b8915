/*
 * Checks ThreadHelper's main-thread dispatch against Robolectric's main looper, which runs posted
 * work only when the test idles it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FoundationThreadsTest {

    @Test
    public void mainThreadWorkRunsNowOnlyWhenNotForcedAndDelayedWorkWaitsItsTime() {
        List<String> ran = new ArrayList<>();
        // false means posting is not forced, so on the main thread the work runs at once.
        ThreadHelper.dispatchOnMain(() -> ran.add("now"), false);
        ThreadHelper.postToMain(() -> ran.add("queued"));
        Runnable cancelled = () -> ran.add("cancelled");
        ThreadHelper.postMainDelayed(cancelled, 500);
        ThreadHelper.postMainDelayed(() -> ran.add("later"), 1000);
        // Cancelled before the looper runs, so it never runs.
        ThreadHelper.cancelMain(cancelled);
        assertEquals(List.of("now"), ran);

        shadowOf(Looper.getMainLooper()).idle();
        // idle runs only work that is due now, so both delayed tasks still wait.
        assertEquals(List.of("now", "queued"), ran);

        // One second of looper time runs the 1000 ms task, while the cancelled 500 ms task stays
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(List.of("now", "queued", "later"), ran);
    }
}
