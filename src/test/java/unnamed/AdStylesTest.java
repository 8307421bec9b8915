package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The showing half of J16-J22: an ad's data rendered into the style the factory picks, inside the caller's container.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStylesTest {

    private Activity activity;
    private FrameLayout container;
    private final int[] closed = new int[1];

    @Before
    public void setUp() {
        // the image loader as the SDK sets it up when it starts (MainSdkFacade.initialize)
        Application app = ApplicationProvider.getApplicationContext();
        PathConstants2.StoragePaths.updatePathsForScopedStorage(app);
        ImageCacheInitializer.initCache(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** Ad data as a network SDK's native ad hands it over (headline, description, icon url, CTA, images). */
    private class NetworkAd extends AdBaseView<Object> {
        final List<String> images;
        List<View> boundViews;

        NetworkAd(String... images) {
            super(new Object(), new AdListener2() {
                @Override
                public void onAdClosed() {
                    closed[0]++;
                }
            });
            this.images = Arrays.asList(images);
        }

        @Override public void bindAdView() { }
        @Override public View getAdView() { return null; }
        @Override public int getIconRes() { return 0; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public String getAdvertiser() { return "Advertiser"; }
        @Override public String getHeadline() { return "Headline"; }
        @Override public String getBrand() { return "Description"; }
        @Override public String getTitle() { return "file:///tmp/p07-ad/icon.png"; }
        @Override public String getSourceName() { return "test"; }
        @Override public String getDescription() { return "Open now"; }
        @Override public boolean hasVideo() { return false; }

        @Override
        public void bindViews(ViewGroup container, List<View> views) {
            boundViews = new ArrayList<>(views);
        }
    }

    private AdView2 show(AdView2 style, AdBaseView<?> ad) {
        style.setNativeDate(ad);
        container.addView(style.getLayoutRoot());
        return style;
    }

    @Test
    public void nativeStyleShowsTheAdInTheCallersContainerAndCloses() {
        NetworkAd ad = new NetworkAd("file:///tmp/p07-ad/a.jpg");
        AdView2 style = show(AdViewFactory.createAdView(1, activity, container, ad), ad);

        ViewGroup root = style.getLayoutRoot();
        assertSame(container, root.getParent());
        assertEquals("Headline", ((TextView) root.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());
        assertEquals("Description", ((TextView) root.findViewById(R.id.ad_subtitle)).getText().toString());
        assertEquals("Open now", ((TextView) root.findViewById(R.id.default_btn)).getText().toString());
        ViewGroup material = root.findViewById(R.id.advanced_view_container);
        assertTrue(material.getChildAt(0) instanceof ImageView);
        assertTrue(ad.boundViews.contains(material));
        assertSame(style, root.getTag(R.id.tag_native_render));

        root.findViewById(R.id.close_btn).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(1, closed[0]);
    }

    @Test
    public void everyNativeStyleRendersTheHeadline() {
        for (int styleId = 1; styleId <= 60; styleId++) {
            NetworkAd ad = new NetworkAd("file:///tmp/p07-ad/a.jpg", "file:///tmp/p07-ad/b.jpg");
            AdView2 style = show(AdViewFactory.createAdView(styleId, activity, container, ad), ad);
            TextView title = style.getTitleView();
            if (title != null) {
                assertEquals("style " + styleId, "Headline", title.getText().toString());
            }
        }
        for (int styleId = 1; styleId <= 60; styleId++) {
            NetworkAd ad = new NetworkAd("file:///tmp/p07-ad/a.jpg");
            show(AdViewFactory.createDefaultStyleView(styleId, activity, container, ad), ad);
        }
    }

    @Test
    public void factoryPicksTheStyleFromItsIdAndTheMaterial() {
        NetworkAd oneImage = new NetworkAd("file:///tmp/p07-ad/a.jpg");
        NetworkAd threeImages = new NetworkAd("a", "b", "c");
        NetworkAd noMaterial = new NetworkAd();

        assertTrue(AdViewFactory.createAdView(4, activity, container, threeImages) instanceof NativeAdStyle4View);
        assertTrue(AdViewFactory.createAdView(4, activity, container, oneImage) instanceof NewsAdStyle3View);
        assertTrue(AdViewFactory.createAdView(57, activity, container, oneImage) instanceof NativeAdStyle29);
        assertTrue(AdViewFactory.createAdView(999, activity, container, oneImage) instanceof NativeAdView);
        assertTrue(AdViewFactory.createAdView(1, activity, container, noMaterial) instanceof NativeBannerAdView);

        assertTrue(AdViewFactory.createDefaultStyleView(25, activity, container, oneImage) instanceof InteractionBannerAdView);
        assertTrue(AdViewFactory.createDefaultStyleView(999, activity, container, oneImage) instanceof NativeInteractionView);
        assertTrue(AdViewFactory.createDefaultStyleView(26, activity, container, noMaterial) instanceof InteractionAdView);
    }

    @Test
    public void interstitialStyleCountsDownToItsTitleImage() {
        NetworkAd ad = new NetworkAd("file:///tmp/p07-ad/a.jpg");
        AdEventListener3 style = AdViewFactory.createDefaultStyleView(26, activity, container, ad);
        show(style, ad);
        ViewGroup root = style.getLayoutRoot();
        assertEquals("Open now", ((TextView) root.findViewById(R.id.bottom_btn)).getText().toString());
        assertEquals("Description", ((TextView) root.findViewById(R.id.sceneadsdk_sub_title)).getText().toString());

        style.onProgress(3);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_countdown_title).getVisibility());
        style.onProgress(0);
        assertEquals(View.GONE, root.findViewById(R.id.ll_countdown_title).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.scene_title_iv).getVisibility());
    }

    @Test
    public void splashStyleClosesItselfWhenItsCountdownEnds() {
        NetworkAd ad = new NetworkAd("file:///tmp/p07-ad/a.jpg");
        SplashAdView splash = new SplashAdView(activity, container);
        show(splash, ad);
        ViewGroup root = splash.getLayoutRoot();
        assertEquals("Headline", ((TextView) root.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.sceneadsdk_splash_ad_layout_other).getVisibility());

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0, container.getChildCount());
        assertEquals(1, closed[0]);
    }

    @Test
    public void marqueeBannerLightsUpWhenInteractive() {
        NetworkAd ad = new NetworkAd("file:///tmp/p07-ad/a.jpg");
        AdView2 banner = show(AdViewFactory.createAdView(21, activity, container, ad), ad);
        View marquee = ((ViewGroup) banner.getLayoutRoot()).findViewById(R.id.adMarqueeView);
        assertEquals("Headline", banner.getTitleView().getText().toString());
        assertEquals(View.GONE, marquee.getVisibility());

        banner.setInteractionEnabled(true);
        assertEquals(View.VISIBLE, marquee.getVisibility());
        assertNull(banner.getDescView());
    }
}
