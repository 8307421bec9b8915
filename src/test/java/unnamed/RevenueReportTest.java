package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

/** The eCPM of a shown ad goes to the SDK's revenue reporters (AdScheduler, as the engine's impression hands it on). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RevenueReportTest {

    @Test
    public void aShownAdsEcpmBecomesTheRevenuePerShow() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(app, AdConfig2.newBuilder().setBannerLayout("").build());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("r-1");
        item.setAdType(6);
        item.setThirdEcpm(12.5);
        // the CSJ loader of a type-6 (native) position
        AdLoader shown = new NativeAdLoader3(app, null, item, null, new AdSlotState(), "p");

        AdScheduler.getInstance().loadAll(shown);
        // eCPM 12.5 per thousand shows → 1.25 per show (to three places); the day's sum restarts at each show, as the day
        // it is kept under is formatted with a hidden ("") pattern
        BigDecimal expected = new BigDecimal("1.250");
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(AdRevenueTracker.getInstance().getLastEcpm()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(expected, AdRevenueTracker.getInstance().getLastEcpm());
    }
}
