package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK events go from EventTracker2 to the stat pipeline (AnalyticsManager, whose filter sees each one). The Room
 * queue behind the filter runs hidden, empty SQL: its worker thread stops at its first statement, so nothing beyond the
 * filter is observed here.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StatQueueTest {

    private static void waitFor(List<String> seen, String event) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!seen.contains(event) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(event + " not reported", seen.contains(event));
    }

    @Test
    public void aReportedEventReachesTheStatPipeline() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
        List<String> seen = new CopyOnWriteArrayList<>();
        // the pipeline's own filter hook: records each event and keeps it from the (hidden-SQL) table
        AnalyticsManager.getInstance(app).setFilter((event, properties) -> seen.add(event));
        EventTracker2 tracker = EventTracker2.getInstance(app);

        tracker.reportEvent("ev1", new JSONObject().put("n", 1));
        waitFor(seen, "ev1");
    }

    @Test
    public void aStringListSkipsEntriesThatAreNoObjects() throws Exception {
        // the list's keys are hidden (""), so the list sits under the empty name
        JSONObject content = new JSONObject().put("", new JSONArray().put(new JSONObject().put("", "a")).put("b"));
        assertEquals(List.of("a"), StatHelper.parseStringList(content));
    }
}
