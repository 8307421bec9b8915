/*
 * Renders a stubbed Baidu feed ad through the style views and checks what reaches the screen. Each
 * test builds the ad with networkAd, whose proxy answers the few getters the styles read and
 * records the views passed to registerViewForInteraction. The ad is wrapped in a BaiduNativeAd
 * whose listener counts closes. show then binds the data and attaches the style's root to the
 * activity's container. The tests check which style class AdViewFactory returns for a style id and
 * image count, and the text, visibility and closing the style produces.
 */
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

import com.baidu.mobads.sdk.api.NativeResponse;
import com.blankj.utilcode.util.Utils;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Showing an ad of any format: an ad's data rendered into the style the factory picks, inside the caller's container.
 */
@RunWith(RobolectricTestRunner.class)
public class AdStylesTest {

    private Activity activity;
    private FrameLayout container;
    /**
     * Counts onAdClosed calls from the ad's listener, so a test can check that closing fires
     * exactly once.
     */
    private final int[] closed = new int[1];
    /**
     * Filled only when a style calls registerViewForInteraction on the response; it holds a copy
     * of the view list passed as its second argument.
     */
    private List<View> boundViews;

    @Before
    public void setUp() {
        // the image loader as the SDK sets it up when it starts (MainSdkFacade.initialize)
        Application app = ApplicationProvider.getApplicationContext();
        // Storage paths are set before the image cache is initialized, in the order the SDK start
        // uses, so image loads inside the styles have a cache to use.
        PathConstants2.StoragePaths.updatePathsForScopedStorage(app);
        ImageCacheInitializer.initCache(app);
        Utils.init(app);
        // A real activity gives the styles a themed context, and the container serves as the
        // caller's slot for every test.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** A Baidu feed ad as the SDK hands it over (headline, description, icon url, images), in the project's BaiduNativeAd. */
    private BaiduNativeAd networkAd(String... images) {
        // A dynamic proxy stands in for the SDK interface, so every method not listed falls to the
        // default branch.
        NativeResponse response = (NativeResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NativeResponse.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getTitle": return "Headline";
                        case "getDesc": return "Description";
                        case "getBrandName": return "Advertiser";
                        case "getIconUrl": return "file:///tmp/ad-images/icon.png";
                        // Only a single-image ad has a main image url; with two or more, or none,
                        // this is empty and the styles must use getMultiPicUrls.
                        case "getImageUrl": return images.length == 1 ? images[0] : "";
                        case "getMultiPicUrls": return Arrays.asList(images);
                        case "registerViewForInteraction": boundViews = new ArrayList<>((List<View>) args[1]); return null;
                        // Identity equality keeps the proxy usable wherever the SDK or a style
                        // compares responses.
                        case "equals": return proxy == args[0];
                        // Int getters answer 0 so that unboxing does not fail; other getters
                        // answer null.
                        default: return method.getReturnType() == int.class ? 0 : null;
                    }
                });
        return new BaiduNativeAd(response, new AdListener2() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });
    }

    private AdView2 show(AdView2 style, AdBaseView<?> ad) {
        // Data is bound before the root is attached, so the assertions see a fully filled view as
        // soon as it is in the container.
        style.setNativeDate(ad);
        container.addView(style.getLayoutRoot());
        return style;
    }

    @Test
    public void nativeStyleShowsTheAdInTheCallersContainerAndCloses() {
        BaiduNativeAd ad = networkAd("file:///tmp/ad-images/a.jpg");
        AdView2 style = show(AdViewFactory.createAdView(1, activity, container, ad), ad);

        ViewGroup root = style.getLayoutRoot();
        assertSame(container, root.getParent());
        // Style 1 fills its title and subtitle from getTitle and getDesc, and its button from the
        // Baidu source's detail label.
        assertEquals("Headline", ((TextView) root.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());
        assertEquals("Description", ((TextView) root.findViewById(R.id.ad_subtitle)).getText().toString());
        assertEquals(activity.getString(com.talratra.guang.adsource.baidusource.R.string.baidu_ad_btn_ad_detail), ((TextView) root.findViewById(R.id.default_btn)).getText().toString());
        ViewGroup material = root.findViewById(R.id.advanced_view_container);
        assertTrue(material.getChildAt(0) instanceof ImageView);
        // The image area must be among the views registered with the response, so that clicks on
        // the material reach the network.
        assertTrue(boundViews.contains(material));
        // The root carries its style under tag_native_render, which lets code holding only the
        // view find the renderer.
        assertSame(style, root.getTag(R.id.tag_native_render));

        // The close button must detach the root from the caller's container and notify the ad's
        // listener.
        root.findViewById(R.id.close_btn).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(1, closed[0]);
    }

    @Test
    public void everyNativeAndInterstitialStyleRendersTheHeadline() {
        // Ids 1 to 60 go through both factories: two images for the feed styles, one for the
        // interstitial ones.
        for (int styleId = 1; styleId <= 60; styleId++) {
            BaiduNativeAd ad = networkAd("file:///tmp/ad-images/a.jpg", "file:///tmp/ad-images/b.jpg");
            assertHeadline(styleId, show(AdViewFactory.createAdView(styleId, activity, container, ad), ad));
            ad = networkAd("file:///tmp/ad-images/a.jpg");
            assertHeadline(styleId, show(AdViewFactory.createDefaultStyleView(styleId, activity, container, ad), ad));
        }
    }

    private static void assertHeadline(int styleId, AdView2 style) {
        TextView title = style.getTitleView();
        // Styles without a title view are skipped, so only the styles that show a headline are
        // checked.
        if (title != null) {
            assertEquals("style " + styleId, "Headline", title.getText().toString());
        }
    }

    @Test
    public void factoryPicksTheStyleFromItsIdAndTheMaterial() {
        BaiduNativeAd oneImage = networkAd("file:///tmp/ad-images/a.jpg");
        BaiduNativeAd threeImages = networkAd("a", "b", "c");
        BaiduNativeAd noMaterial = networkAd();

        // The same id 4 gives different classes for three images and for one, so the factory
        // chooses by image count as well as by id.
        assertTrue(AdViewFactory.createAdView(4, activity, container, threeImages) instanceof NativeAdStyle4View);
        assertTrue(AdViewFactory.createAdView(4, activity, container, oneImage) instanceof NewsAdStyle3View);
        assertTrue(AdViewFactory.createAdView(57, activity, container, oneImage) instanceof NativeAdStyle29);
        // An id that no branch knows, such as 999, still yields a usable default view.
        assertTrue(AdViewFactory.createAdView(999, activity, container, oneImage) instanceof NativeAdView);
        // An ad with no images at all gets the banner form, even for id 1.
        assertTrue(AdViewFactory.createAdView(1, activity, container, noMaterial) instanceof NativeBannerAdView);

        assertTrue(AdViewFactory.createDefaultStyleView(25, activity, container, oneImage) instanceof InteractionBannerAdView);
        assertTrue(AdViewFactory.createDefaultStyleView(999, activity, container, oneImage) instanceof NativeInteractionView);
        assertTrue(AdViewFactory.createDefaultStyleView(26, activity, container, noMaterial) instanceof InteractionAdView);
    }

    @Test
    public void interstitialStyleCountsDownToItsTitleImage() {
        BaiduNativeAd ad = networkAd("file:///tmp/ad-images/a.jpg");
        AdEventListener3 style = AdViewFactory.createDefaultStyleView(26, activity, container, ad);
        show(style, ad);
        ViewGroup root = style.getLayoutRoot();
        assertEquals(activity.getString(com.talratra.guang.adsource.baidusource.R.string.baidu_ad_btn_ad_detail), ((TextView) root.findViewById(R.id.bottom_btn)).getText().toString());
        assertEquals("Description", ((TextView) root.findViewById(R.id.sceneadsdk_sub_title)).getText().toString());

        // A positive remaining count keeps the countdown title visible. At 0 it is hidden and the
        // title image appears in its place.
        style.onProgress(3);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_countdown_title).getVisibility());
        style.onProgress(0);
        assertEquals(View.GONE, root.findViewById(R.id.ll_countdown_title).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.scene_title_iv).getVisibility());
    }

    @Test
    public void splashStyleClosesItselfWhenItsCountdownEnds() {
        BaiduNativeAd ad = networkAd("file:///tmp/ad-images/a.jpg");
        SplashAdView splash = new SplashAdView(activity, container);
        show(splash, ad);
        ViewGroup root = splash.getLayoutRoot();
        assertEquals("Headline", ((TextView) root.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.sceneadsdk_splash_ad_layout_other).getVisibility());

        // Four seconds of main-looper time is enough for the splash's countdown to run out, after
        // which it removes itself and reports one close.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(0, container.getChildCount());
        assertEquals(1, closed[0]);
    }

    @Test
    public void marqueeBannerLightsUpWhenInteractive() {
        BaiduNativeAd ad = networkAd("file:///tmp/ad-images/a.jpg");
        AdView2 banner = show(AdViewFactory.createAdView(21, activity, container, ad), ad);
        View marquee = banner.getLayoutRoot().findViewById(R.id.adMarqueeView);
        assertEquals("Headline", banner.getTitleView().getText().toString());
        // The marquee stays hidden until interaction is enabled. This banner style has no
        // description view.
        assertEquals(View.GONE, marquee.getVisibility());

        banner.setInteractionEnabled(true);
        assertEquals(View.VISIBLE, marquee.getVisibility());
        assertNull(banner.getDescView());
    }

    @Test
    public void gdtWrapperTakesTheStylesPlaceAndSize() {
        AdView2 style = AdViewFactory.createAdView(1, activity, container, networkAd("file:///tmp/ad-images/a.jpg"));
        // The style's ad container goes in at index 0 with a 300×200 size, and another view
        // follows it so that its position can be checked.
        container.addView(style.getAdContainer(), new FrameLayout.LayoutParams(300, 200));
        container.addView(new View(activity));

        NativeAdWrapper wrapper = new NativeAdWrapper(style);
        // The wrapper's own container must take the style's slot, index 0, and keep the 200 height
        // it was given.
        assertSame(wrapper.container, container.getChildAt(0));
        assertEquals(200, wrapper.container.getLayoutParams().height);
    }

    @Test
    public void videoContainerTakesTheVideosRatioOnceTheVideoHasItsSize() {
        FrameLayout box = new FrameLayout(activity);
        box.setLayoutParams(new ViewGroup.LayoutParams(640, ViewGroup.LayoutParams.WRAP_CONTENT));
        View video = new View(activity);
        new ImageContainerView(box).adjustContainerHeight(video);
        box.layout(0, 0, 640, 0);
        // A zero height is ignored. On the next pass, at 320×180, the box width 640 gives 640 ×
        // 180 / 320 = 360.
        video.layout(0, 0, 320, 0); // first layout pass: the video has no height yet
        video.getViewTreeObserver().dispatchOnGlobalLayout();
        video.layout(0, 0, 320, 180);
        video.getViewTreeObserver().dispatchOnGlobalLayout();

        assertEquals(360, box.getLayoutParams().height);
    }

    @Test
    public void removingEitherOfTwoAdViewsInOneContainerIsReported() {
        View first = new View(activity);
        View second = new View(activity);
        container.addView(first);
        container.addView(second);
        List<String> removed = new ArrayList<>();
        // Two listeners on the same container must each fire only for their own view, in the order
        // the views are removed.
        ViewRemoveHelper.attachRemoveListener(container, first, () -> removed.add("first"));
        ViewRemoveHelper.attachRemoveListener(container, second, () -> removed.add("second"));

        container.removeView(first);
        container.removeView(second);
        assertEquals(Arrays.asList("first", "second"), removed);
    }
}
