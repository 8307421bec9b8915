package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.gdtsource.G;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the ad tests: a private field of an object, and the engine's listener of an app-level ad (AdWrapper) as the
 * position's AdLoadController3 hands it to the loaders it builds; the SDK started as the host starts it, and the main
 * looper run until the engine's worker threads have answered.
 */
public final class AdTestSupport {

    public static void startSdk() {
        // AppAdService.preInit/init
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
        MainSdkFacade.initialize(ApplicationProvider.getApplicationContext(), AdConfig2.newBuilder().setBannerLayout("").build());
    }

    /**
     * Past the hidden network name: the GDT network as its startup registration (G) and the platform load would put
     * it, its source info under the network's own key and the network under the name the position's items give.
     */
    @SuppressWarnings("unchecked")
    public static void registerGdt(String adPlatform) throws ReflectiveOperationException {
        Method info = G.class.getDeclaredMethod("newAdSourceInfo");
        info.setAccessible(true);
        Field cache = AdPlatformManager.class.getDeclaredField("configCache");
        cache.setAccessible(true);
        ((Map<String, AdPositionConfig>) cache.get(null)).put(new GdtInitializer().getUrl(), (AdPositionConfig) info.invoke(new G()));
        ((Map<String, DataSource2>) field(AdPlatformManager.getInstance(), "platforms")).put(adPlatform, new GdtInitializer());
    }

    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A position's listener that writes down what the caller hears: loaded, failed, shown. */
    public static AdListener recorder(List<String> events) {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }

            @Override
            public void onAdImpression() {
                events.add("shown");
            }
        };
    }

    /** A position's slot as AdWrapper gives it: a container on the activity's screen. */
    public static AdSlotState slotOnScreen(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        return slot;
    }

    /** The position shows its ad in the slot: the caller hears loaded, then shown once; `best` is shown, `other` not. */
    public static void assertShowsInSlot(AdManager manager, Activity activity, AdSlotState slot, List<String> events,
                                         AdLoader best, AdLoader other) {
        manager.showAd(activity, slot);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded", "shown"), events);
        assertTrue(best.hasShown());
        assertFalse(other.hasShown());
        assertEquals(1, slot.getContainer().getChildCount());
    }

    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) throw e;
            }
        }
    }

    public static AdListener2 engineListener(Object ad) throws ReflectiveOperationException {
        return AdLoadController3.getListener((AdLoadController3) field(field(ad, "adHost"), "loader"));
    }
}
