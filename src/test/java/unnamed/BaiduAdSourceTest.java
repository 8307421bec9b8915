package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Baidu: with the SDK configured (the host's AdConfig2 handed to the facade, the ad config manager started), the Baidu
 * platform's loader factory — what AdLoaderFactory4 takes from the platform's config — builds the reward-video loader
 * for ad type 5; the engine's load/show calls reach the Baidu stand-in and its callbacks reach the listener the engine passed.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdSourceTest {

    private Activity activity;

    /** The Baidu platform's factory builds the loader for this slot, as AdLoaderFactory4 would call it. */
    private AdLoader baiduLoader(String adId, int adType, AdListener2 listener) {
        MainSdkFacade.setConfig(AdConfig2.newBuilder().build());
        AdConfigManager.getInstance().init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdType(adType);
        return new DefaultAdLoaderFactory2().createLoader(activity, new AdSdkInitializer2(), item, listener, new AdSlotState(), "p");
    }

    private static AdListener2 failuresInto(List<String> failures) {
        return new AdListener2() {
            @Override
            public void onAdFailed(String msg) {
                failures.add(msg);
            }
        };
    }

    @Test
    public void rewardVideoLoadsAndShowsThroughTheBaiduFactory() {
        List<String> events = new ArrayList<>();
        AdLoader loader = baiduLoader("2001", 5, new AdListener2() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdImpression() {
                events.add("shown");
            }
        });
        assertTrue(loader instanceof BaiduRewardVideoAdapter);

        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), events);

        loader.show(activity, 0);
        assertEquals(Arrays.asList("loaded", "shown"), events);
    }

    @Test
    public void theRetiredBannerFailsOverToTheNextLoader() {
        List<String> failures = new ArrayList<>();
        AdLoader loader = baiduLoader("2002", 9, failuresInto(failures));
        assertTrue(loader instanceof BannerAdLoader);
        loader.load();

        assertEquals(1, failures.size());
        assertTrue(loader.isFailed());
    }

    /** The template ad asks Baidu for the network's slot id (empty here), not for the app's position key ("p"). */
    @Test
    public void expressAdAsksForTheNetworksSlotId() {
        List<String> failures = new ArrayList<>();
        AdLoader loader = baiduLoader("", 4, failuresInto(failures));
        assertTrue(loader instanceof BaiduExpressAd);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures.size());
    }
}
