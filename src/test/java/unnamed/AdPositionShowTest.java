package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's entry (AdManager) takes a position's loaded ad from the factory pool and shows it: loadAd, then
 * showAd with the slot (its container as AdWrapper gives it).
 */
@RunWith(RobolectricTestRunner.class)
public class AdPositionShowTest {

    private final List<String> events = new ArrayList<>();

    private final AdListener listener = AdTestSupport.recorder(events);

    private Activity activity;

    @Before
    public void startSdk() {
        AdTestSupport.startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static PositionConfigBean.PositionConfigItem item(int adType, double price) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("100" + adType);
        item.setAdType(adType);
        item.setThirdEcpm(price);
        return item;
    }

    /** A GDT loader built by the platform's factory, loaded and put into the factory pool under the position. */
    private AdLoader pooled(String position, int adType, double price) {
        AdLoader loader = new DefaultAdLoaderFactory3().createLoader(activity, new GdtInitializer(), item(adType, price),
                new AdListener2() {
                }, new AdSlotState(), position);
        // the cache time AdLoadDispatcher gives the loaders it makes
        loader.setExpireTime(30);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        AdBaseCache.getFactoryInstance().putLoader(position, loader);
        return loader;
    }

    /** The position's stored config (the config fetch fails here) lets it use cached ads. */
    private AdManager loadPosition(String position, AdSlotState slot) {
        PositionConfigBean stored = new PositionConfigBean();
        stored.setEnableCache(true);
        stored.getAdConfig().add(item(3, 10));
        AdConfigCache.saveCachedPosition(position, stored);
        AdManager manager = new AdManager(activity.getApplication(), new StringHolder(position), slot, listener);
        manager.loadAd();
        AdTestSupport.idleUntil(() -> !events.isEmpty());
        return manager;
    }

    @Test
    public void positionShowsTheHigherPricedOfItsTwoPooledAdsInTheSlotContainer() {
        // GDT native express ads: a self-rendered one (11) reports its impression twice (README, hidden strings)
        AdLoader cheaper = pooled("pos-C", 3, 20);
        AdLoader best = pooled("pos-C", 3, 50);
        AdSlotState slot = AdTestSupport.slotOnScreen(activity);

        AdTestSupport.assertShowsInSlot(loadPosition("pos-C", slot), activity, slot, events, best, cheaper);
    }

    @Test
    public void pooledRewardAdTakenByLoadAdIsTheOneShowAdShows() {
        AdLoader reward = pooled("pos-R", 6, 30);

        AdManager manager = loadPosition("pos-R", new AdSlotState());
        assertSame(reward, manager.getAdLoader());
        manager.showAd(activity, new AdSlotState());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(reward.hasShown());
    }
}
