package unnamed;

import static org.junit.Assert.assertEquals;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A position's stored config (the config fetch fails here) through the app's entry (AdManager), with the GDT
 * network registered as the hidden registration would: its tiers are tried in turn under its show cap, and it shows
 * the dearest ad it has.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPositionTiersTest {

    private final List<String> events = new ArrayList<>();

    private Activity activity;

    @Before
    public void startSdk() throws ReflectiveOperationException {
        AdTestSupport.startSdk();
        AdTestSupport.registerGdt("gdt-run");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A GDT native express item of the position; an empty slot id is refused by the network. */
    private static PositionConfigBean.PositionConfigItem item(String adId, int tier, double price) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("gdt-run");
        item.setAdId(adId);
        item.setAdType(3);
        item.setPriorityS(tier);
        item.setThirdEcpm(price);
        return item;
    }

    /** The position stored as a fetched config leaves it (its vAdPosId copied into its items, applyPositionParams), then loaded. */
    private AdManager loadPosition(String position, PositionConfigBean config, AdSlotState slot) {
        config.setShowLimit(5);
        config.setEcpmLimit(7);
        config.setVAdPosId("v-" + position);
        config.getAdConfig().forEach(item -> item.setVAdPosId(config.getVAdPosId()));
        config.getBidConfigs().forEach(item -> item.setVAdPosId(config.getVAdPosId()));
        AdConfigCache.saveCachedPosition(position, config);
        AdManager manager = new AdManager(activity.getApplication(), new StringHolder(position), slot, AdTestSupport.recorder(events));
        manager.loadAd();
        AdTestSupport.idleUntil(() -> !events.isEmpty());
        return manager;
    }

    /** The caller hears "loaded" once, the position's ad is the one at `price`, and showAd puts it in the slot's container. */
    private void assertShows(AdManager manager, AdSlotState slot, double price) {
        assertEquals(List.of("loaded"), events);
        AdLoader shown = manager.getAdLoader();
        assertEquals(price, shown.getEcpm(), 0);
        manager.showAd(activity, slot);
        AdTestSupport.idleUntil(shown::hasShown);
        assertEquals(List.of("loaded", "shown"), events);
        assertEquals(1, slot.getContainer().getChildCount());
    }

    /** A refused slot at 60 in tier 1, then a 40 and a 15 in `tier`: the 40 is shown. */
    private void assertRefusedSixtyGivesWayToTheForty(String position, int tier) {
        PositionConfigBean config = new PositionConfigBean();
        config.getAdConfig().add(item("", 1, 60));
        config.getAdConfig().add(item("2001", tier, 40));
        config.getAdConfig().add(item("2002", tier, 15));
        AdSlotState slot = AdTestSupport.slotOnScreen(activity);

        assertShows(loadPosition(position, config, slot), slot, 40);
    }

    @Test
    public void refusedFirstTierGivesWayToTheSecondAndItsDearerAdIsShown() {
        assertRefusedSixtyGivesWayToTheForty("pos-T", 2);
    }

    /** The first tier starts whole, so the slots behind its refused first slot are tried. */
    @Test
    public void firstTierWhoseFirstSlotIsRefusedShowsTheDearerOfTheTwoBehindIt() {
        assertRefusedSixtyGivesWayToTheForty("pos-F", 1);
    }

    /**
     * The bid slot makes the position's bid group (AdChainLoader), its waterfall the group's fallback; a bid strategy
     * alone makes no bidding load (AdLoadController3.requestAd takes bidMode from the position's state).
     */
    @Test
    public void bidStrategyPositionWhoseBidSlotIsRefusedShowsItsWaterfallAd() {
        PositionConfigBean config = new PositionConfigBean();
        config.setBidStrategyType(1);
        config.getBidConfigs().add(item("", 1, 50));
        config.getAdConfig().add(item("2003", 1, 25));
        AdSlotState slot = AdTestSupport.slotOnScreen(activity);

        assertShows(loadPosition("pos-S", config, slot), slot, 25);
    }

    /**
     * The same position loaded and shown twice, then another position of the same ad type, each shows its 40 (the load's
     * bid record is saved each time).
     */
    @Test
    public void positionLoadedAgainAndAnotherOfTheSameTypeEachShowTheirForty() {
        for (String position : List.of("pos-R", "pos-R", "pos-O")) {
            PositionConfigBean config = new PositionConfigBean();
            config.getAdConfig().add(item("2001", 1, 40));
            config.getAdConfig().add(item("2002", 1, 15));
            AdSlotState slot = AdTestSupport.slotOnScreen(activity);
            events.clear();

            assertShows(loadPosition(position, config, slot), slot, 40);
        }
    }

    @Test
    public void groupWhoseFirstLoaderAnswersLateShowsTheDearerOfTheTwoBehindIt() throws ReflectiveOperationException {
        PositionConfigBean config = new PositionConfigBean();
        config.getAdConfig().add(item("", 1, 60));
        config.getAdConfig().add(item("2001", 1, 40));
        config.getAdConfig().add(item("2002", 1, 15));
        config.setEcpmLimit(Integer.MAX_VALUE);
        AdSlotState slot = AdTestSupport.slotOnScreen(activity);
        AdManager manager = new AdManager(activity.getApplication(), new StringHolder("pos-L"), slot, AdTestSupport.recorder(events));
        AdLoadController3 position = (AdLoadController3) AdTestSupport.field(manager, "loader");
        // the position's group as it builds it from its config; the network answers requests in the order they come, so
        // the test asks for the two behind the first, and a second later for the first, which the network refuses
        AdLoadController3.buildLoaders(position, "pos-L", config);
        AdLoader first = ((AdChain) AdTestSupport.field(position, "adChain")).head;
        first.getNext().load();
        first.getNext().getNext().load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(), events);
        first.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertShows(manager, slot, 40);
    }
}
