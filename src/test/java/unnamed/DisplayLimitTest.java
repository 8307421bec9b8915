/*
 * Exercises three limits on showing ads: the server frequency cap kept by CallTimer, the per-slot
 * daily count kept by ShowCountStore, and the day boundary ServerClock2 uses for those counts.
 * Robolectric's shadow clock is advanced to pass the cap's window without real waiting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The display limits the load/show path rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayLimitTest {

    @Test
    public void serverFrequencyCapHoldsBackAdsUntilTheWindowHasPassed() {
        // what AdConfigManager hands on from the server's frequency config: 60 s window, at most 2 ads
        CallTimer.logEvents(60, 2, 0, null);
        // Status 0 means an ad may be shown.
        assertEquals(0, CallTimer.queryStatus("ad", "", "", false, false));

        // Two ads, each logged and recorded, reach the cap of 2.
        for (int i = 0; i < 2; i++) {
            CallTimer.logSimpleEvent("ad" + i, "", "");
            CallTimer.recordEvent("ad" + i, "", "", 0, "");
        }
        // Once the cap is reached, the query is expected to answer 6.
        assertEquals(6, CallTimer.queryStatus("ad", "", "", false, false));

        // 61 seconds is past the 60-second window, so the two earlier ads no longer count.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertEquals(0, CallTimer.queryStatus("ad", "", "", false, false));
    }

    @Test
    public void onlyATrackedSlotsShowsCountTowardItsDailyCap() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("capped");
        item.setAdPlatform("test");
        AdLoader loader = new TimedAdLoader(ApplicationProvider.getApplicationContext(), new UrlDataSource("test"), item,
                null, new AdSlotState(), "X");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String key = item.getRecordShowCountKey();

        loader.show(activity, 0);
        // An untracked slot's show leaves today's count at 0.
        assertEquals(0, ShowCountStore.getInstance().getTodayCount(key));
        // what AdLoadDispatcher sets for a slot with a show cap priced at or above the position's limit
        loader.setShowCountTracked(true);
        loader.show(activity, 0);
        assertEquals(1, ShowCountStore.getInstance().getTodayCount(key));
    }

    @Test
    public void showCountsStartANewDayAt1600Utc() {
        // day is a whole number of UTC days (20,000 × 86,400,000 ms), so day + 16 h is 16:00 UTC.
        long day = 20_000L * 24 * 3600_000L;
        long hour = 3600_000L;
        // 16:00 and 15:00 the next day share a slot, but 15:00 and 16:00 of one day do not, so
        // each slot opens at 16:00 UTC.
        assertTrue(ServerClock2.isSameAdSlot(day + 16 * hour, day + 24 * hour + 15 * hour));
        assertFalse(ServerClock2.isSameAdSlot(day + 15 * hour, day + 16 * hour));
    }
}
