package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/** The SDK follows the host's activities: visibility events, the current activity and the landing page's usage reports. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UsageSessionTest {

    public static class VisibilitySeen {
        final List<Integer> states = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onVisibility(AppVisibilityEvent event) {
            states.add(event.state);
        }
    }

    /** the report queue, held back while the host's flag is set */
    private static int heldReports() throws Exception {
        Field pending = ReportManager.class.getDeclaredField("pendingEvents");
        pending.setAccessible(true);
        List<?> events = (List<?>) pending.get(ReportManager.getInstance());
        return events == null ? 0 : events.size();
    }

    private static void waitForHeldReports(int count) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (heldReports() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(count, heldReports());
    }

    @Test
    public void theHostsActivitiesSetVisibilityAndTheLandingPagesUsageIsReported() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
        MainSdkFacade.setupSdk(app, true, false);
        VisibilitySeen seen = new VisibilitySeen();
        EventBus.getDefault().register(seen);

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertSame(page.get(), MainSdkFacade.getTopActivity());
        assertEquals(List.of(1), seen.states);

        // the usage tracker's store and keys are hidden (""), shared with other stores' values of other types: at the SDK's
        // start (setLandingActivityClass) its constructor stops on a long stored there, and after its day count (an int,
        // onMainActivityReady) its ticker stops reading a flag there. Here the ticker part runs on an emptied store.
        app.getSharedPreferences("", 0).edit().clear().commit();
        AppUsageTracker tracker = new AppUsageTracker(Activity.class.getName());
        int before = heldReports();
        tracker.onActivityResumed(page.get(), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(before, heldReports());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForHeldReports(before + 1);
        // going to the background reports the session at once
        tracker.onActivityPaused(page.get(), 0);
        waitForHeldReports(before + 2);

        try {
            page.pause().stop();
        } catch (IllegalStateException statQueueDied) {
            // the stat queue's flush on going to the background meets its thread, dead on hidden SQL
        }
        assertEquals(List.of(1, 2), seen.states);
    }

    @Test
    public void aRotationBeforeTheSessionsEndRunsStartsTheNextSession() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        MainSdkFacade.setupSdk(app, true, false);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        app.getSharedPreferences("", 0).edit().clear().commit();
        AppUsageTracker tracker = new AppUsageTracker(Activity.class.getName());
        tracker.onActivityResumed(page, 1);
        // a rotation stops and starts the page in one message, before the posted end of the session runs
        tracker.onActivityPaused(page, 0);
        tracker.onActivityResumed(page, 1);
        shadowOf(Looper.getMainLooper()).idle();
        tracker.onActivityPaused(page, 0);
        Field elapsed = AppUsageTracker.class.getDeclaredField("elapsedMs");
        elapsed.setAccessible(true);
        assertTrue((long) elapsed.get(tracker) < 60000);
    }

    @Test
    public void theUsageTimerGoesOnAfterALateTickAndAStopAfterAGapEndsIt() throws Exception {
        UsageTimeReporter reporter = UsageTimeReporter.getInstance();
        Field pending = UsageTimeReporter.class.getDeclaredField("pendingSeconds");
        pending.setAccessible(true);
        long before = (long) pending.get(reporter);
        reporter.start();
        // the device sleeps past the minute's tick: the late tick counts nothing, and the next minute is counted
        ShadowSystemClock.advanceBy(Duration.ofSeconds(400));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(before + 60, (long) pending.get(reporter));
        // a stop after such a gap ends the timing: the stopped time is not counted at the next start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(400));
        reporter.stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
        reporter.start();
        reporter.stop();
        assertEquals(before + 60, (long) pending.get(reporter));
    }

    @Test
    public void anObserverUnboundFromAPlainActivityBoundTwiceHearsNoMoreOfIt() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        List<Lifecycle.Event> heard = new CopyOnWriteArrayList<>();
        LifecycleEventObserver first = (owner, event) -> heard.add(event);
        LifecycleHelper.LifecycleBinder binder = LifecycleHelper.bind(page.get(), first);
        LifecycleHelper.bind(page.get(), new AutoUnregisterLifeObserver());
        LifecycleHelper.unbind(binder, first);
        heard.clear();
        shadowOf(Looper.getMainLooper()).idle();
        page.destroy();
        assertEquals(List.of(), heard);
    }
}
