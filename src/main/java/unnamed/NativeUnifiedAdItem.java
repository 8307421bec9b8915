/*
 * Wraps one NativeUnifiedADData ad object so it can be shown through the AdBaseView interface. The
 * getters map the ad's fields onto generic slots such as title, images, headline and brand.
 * bindViews attaches the ad to a host layout: it either reuses a NativeAdContainer found among the
 * host's ancestors or inserts a new one. It then routes exposure and click events to dispatchShown
 * and dispatchClicked, and reports ad errors with the slot, source key and placement id given to
 * the constructor. For video ads, getAdView must run before bindViews, because getAdView creates
 * the MediaView that bindViews later binds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * adSource, inherited from AdBaseView, holds the wrapped ad data, and most getters read it
 * directly on each call.
 */
public class NativeUnifiedAdItem
        extends AdBaseView<NativeUnifiedADData> {

    /**
     * Sent with sourceKey and placementId in the error report made when the SDK signals an ad
     * error after bindViews.
     */
    private final String slotId;

    private final String sourceKey;

    private final String placementId;

    /**
     * Not final: if it is null when a MediaView is bound, a default option is built and kept here,
     * so later binds reuse it.
     */
    private VideoOption videoOption;

    /**
     * Created lazily by getAdView for ads of pattern type 2; bindViews binds video media only when
     * this is already set.
     */
    private MediaView mediaView;

    /**
     * 15dp converted to pixels once at class load; used as the width and height of the proxy click
     * view that bindViews adds to a new container.
     */
    private static final int iconSize =
            TimedConverter.dpToPx(15.0F);

    public NativeUnifiedAdItem(
            NativeUnifiedADData source,
            String slotId,
            String sourceKey,
            String placementId,
            AdListener2 listener) {
        // No video option is given; bindViews builds a default one if it ever binds a MediaView.
        this(source, null, slotId, sourceKey, placementId, listener);
    }

    public NativeUnifiedAdItem(
            NativeUnifiedADData source,
            VideoOption videoOption,
            String slotId,
            String sourceKey,
            String placementId,
            AdListener2 listener) {
        super(source, listener);
        this.slotId = slotId;
        this.sourceKey = sourceKey;
        this.placementId = placementId;
        this.videoOption = videoOption;
    }

    /**
     * Walks upward starting from the parent of viewGroup and checks at most six ancestors, since i
     * runs from 0 to 5. It returns the first NativeAdContainer it meets, and viewGroup itself is
     * never tested. A container seven levels up is not found, so null is returned.
     */
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        // Each method takes two clock readings around its work and prints the difference only when
        // it exceeds the fixed threshold; the printout never changes the result.
        long beginTimed =
                System.currentTimeMillis();
        ViewParent parent =
                viewGroup.getParent();
        for (int i = 0; i <= 5; i++) {
   if (parent instanceof NativeAdContainer) {
               long endTimed =
                       System.currentTimeMillis();
               long useTimed =
                       endTimed - beginTimed;
               if (useTimed > 1710731372755L) {
                   System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
               }
               return (NativeAdContainer) parent;
           } else if (parent == null) {
               // A null parent means the top of the view hierarchy was reached, so the search
               // stops early and null is returned.
               break;
           }
            parent = parent.getParent();
        }
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getTitle() {
        // The value given as the title is the ad's icon URL; the ad's text title is returned by
        // getSourceName and getHeadline.
        long beginTimed =
                System.currentTimeMillis();
        String iconUrl =
                adSource.getIconUrl();
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long beginTimed =
                System.currentTimeMillis();
// The list is built on the first call and kept in labels, and later calls return that same
// instance. Any caller that changes the returned list therefore changes what every later call
// sees.
if (labels == null) {
            labels = new ArrayList<>();
            List<String> imgList =
                    adSource.getImgList();
            // Prefers the multi-image list. When that list is null or empty, the single image URL
            // is added instead, so the result always holds at least one entry.
            if (imgList != null && !imgList.isEmpty()) {
                labels.addAll(imgList);
            } else {
                labels.add(adSource.getImgUrl());
            }
        }
        List<String> list =
                labels;
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void bindViews(@NonNull ViewGroup container,
                          @NonNull List<View> views) {
        long beginTimed =
                System.currentTimeMillis();
// Returns without binding anything or setting any listener when no container is given but views
// are.
if (container == null && views != null && views.size() > 0) {
            long endTimed =
                    System.currentTimeMillis();
            long useTimed =
                    endTimed - beginTimed;
            if (useTimed > 1710731372755L) {
                System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context =
                container.getContext();
        // Reuses a container already placed around the host layout; a new one is created only when
        // none is found within six ancestors.
        NativeAdContainer adContainer =
                findAdContainer(container);
        List<View> boundViews;
        if (adContainer == null) {
            adContainer = new NativeAdContainer(context);
            // The new container fills the host, because -1 is MATCH_PARENT for both width and
            // height.
            container.addView(adContainer, -1, -1);
            // a small proxy view inside the new container receives the clicks of the first view
            View mNativeIcon = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(mNativeIcon);
            // The proxy is a square of iconSize pixels, and it is the only view passed to the SDK
            // as clickable in this branch.
            adContainer.addView(mNativeIcon, iconSize, iconSize);
            // Clicks on the first caller view are forwarded to the proxy, so the SDK sees a click
            // on a view it registered. The click is also handed to the analytics auto-track
            // helper. Only views.get(0) is wired up; other views in the list get no click handling
            // here.
            views.get(0).setOnClickListener(v -> {
                long beginTimed1 =
                        System.currentTimeMillis();
                mNativeIcon.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long endTimed1 =
                        System.currentTimeMillis();
                long useTimed1 =
                        endTimed1 - beginTimed1;
                if (useTimed1 > 1710731372755L) {
                    System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // With an existing container, all caller views are registered with the SDK directly
            // and no proxy view is created.
            boundViews = views;
        }
        // Logs the number of caller views appended to a string from IiIIii.iIiil1.
        AppLog.info(null, IiIIii.iIiil1(new byte[]{}, new byte[]{}) + views.size());
        // Binds the ad to the chosen container with no custom layout params and the chosen
        // clickable views; the event listener is set right after this call.
        adSource.bindAdToView(context, adContainer, null, boundViews);
        adSource.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADError(AdError adError) {
                long beginTimed1 =
                        System.currentTimeMillis();
                // The report message is the error code, then a string from IiIIii.iIiil1, then the
                // error text; for example, code 5004 gives "5004" followed by that string and the
                // text.
                String message =
                        adError.getErrorCode() + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Passes 1 as the first argument along with this item's identifiers; the static
                // getters read the outer instance's private fields from inside the anonymous
                // listener.
                EventTracker2.getInstance(MainSdkFacade
                                .getApplicationContext())
                        .reportAdLoad(1, getSlotId(NativeUnifiedAdItem.this),
                                getSourceKey(NativeUnifiedAdItem.this),
                                getPlacementId(NativeUnifiedAdItem.this),
                                message);
                long endTimed1 =
                        System.currentTimeMillis();
                long useTimed1 =
                        endTimed1 - beginTimed1;
                if (useTimed1 > 1710731372755L) {
                    System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long beginTimed1 =
                        System.currentTimeMillis();
long endTimed1 =
                        System.currentTimeMillis();
                long useTimed1 =
                        endTimed1 - beginTimed1;
                if (useTimed1 > 1710731372755L) {
                    System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long beginTimed1 =
                        System.currentTimeMillis();
// SDK exposure is forwarded to the inherited shown dispatch, which runs once per exposure callback
// the SDK makes.
dispatchShown();
                long endTimed1 =
                        System.currentTimeMillis();
                long useTimed1 =
                        endTimed1 - beginTimed1;
                if (useTimed1 > 1710731372755L) {
                    System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long beginTimed1 =
                        System.currentTimeMillis();
// SDK clicks, including those forwarded through the proxy view, go to the inherited click
// dispatch.
dispatchClicked();
                long endTimed1 =
                        System.currentTimeMillis();
                long useTimed1 =
                        endTimed1 - beginTimed1;
                if (useTimed1 > 1710731372755L) {
                    System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Video is bound only if getAdView already created the MediaView; calling getAdView after
        // bindViews leaves the video unbound.
        if (mediaView != null) {
if (videoOption == null) {
                // The default option is stored in the field, so it is built at most once per item.
                videoOption = new VideoOption.Builder().build();
            }
            // The media listener callbacks below take no action beyond the timing check.
            adSource.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long beginTimed1 =
                            System.currentTimeMillis();
long endTimed1 =
                            System.currentTimeMillis();
                    long useTimed1 =
                            endTimed1 - beginTimed1;
                    if (useTimed1 > 1710731372755L) {
                        System.out.println(useTimed1 + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerView(
            @NonNull ViewGroup container,
            @NonNull View triggerView) {
        // Uses reflection to look up a method declared directly on AdBaseView itself, not
        // inherited, that takes a ViewGroup and a List. Its name comes from IiIIii.iIiil1. If the
        // lookup succeeds, this method does nothing more. Only on NoSuchMethodException does it
        // log a warning and fall back to bindViews.
        long beginTimed =
                System.currentTimeMillis();
        boolean hasBindViews = false;
        try {
            AdBaseView.class
                    .getDeclaredMethod(
                            IiIIii.iIiil1(new byte[]{}, new byte[]{}),
                            new Class[]{
                                    ViewGroup.class,
                                    List.class
                            });
            hasBindViews = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasBindViews) {
            AppLog.warnBlock(
                    null,
                    IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            // The fallback passes a one-element list, so when bindViews creates a new container,
            // the trigger view is the view whose clicks go to the proxy.
            List<View> triggerViews = new ArrayList<>();
            triggerViews.add(triggerView);
            bindViews(container, triggerViews);
        }
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long beginTimed =
                System.currentTimeMillis();
long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        // No icon resource is supplied, so 0 is returned.
        return 0;
    }

    @Override
    public String getDescription() {
        long beginTimed =
                System.currentTimeMillis();
// Returns a string from IiIIii.iIiil1; the ad data is not read.
String str =
                IiIIii.iIiil1(new byte[]{}, new byte[]{});
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getAdvertiser() {
        long beginTimed =
                System.currentTimeMillis();
// As with getDescription, the result comes from IiIIii.iIiil1 and does not depend on the ad.
String advertiser =
                IiIIii.iIiil1(new byte[]{}, new byte[]{});
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }

    @Override
    public String getSourceName() {
        long beginTimed =
                System.currentTimeMillis();
        // The source-name slot is filled with the ad's text title.
        String title =
                adSource.getTitle();
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public View getAdView() {
        long beginTimed =
                System.currentTimeMillis();
// Only pattern type 2 gets a view: a MediaView created once with the application context and
// reused on later calls. Every other pattern type returns null, and bindViews then binds no media.
if (adSource.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView =
                        new MediaView(MainSdkFacade.getApplicationContext());
            }
            MediaView mediaView2 =
                    mediaView;
            long endTimed =
                    System.currentTimeMillis();
            long useTimed =
                    endTimed - beginTimed;
            if (useTimed > 1710731372755L) {
                System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return mediaView2;
        }
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean hasVideo() {
        long beginTimed =
                System.currentTimeMillis();
        // Reports the ad's app-ad flag as the video flag; it does not check the pattern type that
        // getAdView uses.
        boolean appAd =
                adSource.isAppAd();
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }

    @Override
    public void bindAdView() {
        // Releases the wrapped ad data by calling destroy, and swallows any exception that destroy
        // throws.
        long beginTimed =
                System.currentTimeMillis();
        if (adSource != null) {
            try {
                adSource.destroy();
            } catch (Exception e) {
            }
        }
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long beginTimed =
                System.currentTimeMillis();
// Returns the app name from getAppMiitInfo when that info exists and its name is non-empty, and
// otherwise returns the ad title. The info getter is called again for each check and for the read.
if (adSource.getAppMiitInfo() != null && !TextUtils.isEmpty(adSource.getAppMiitInfo().getAppName())) {
            String appName =
                    adSource.getAppMiitInfo().getAppName();
            long endTimed =
                    System.currentTimeMillis();
            long useTimed =
                    endTimed - beginTimed;
            if (useTimed > 1710731372755L) {
                System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        String title =
                adSource.getTitle();
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getBrand() {
        long beginTimed =
                System.currentTimeMillis();
        // The brand slot carries the ad's description text.
        String desc =
                adSource.getDesc();
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * These static accessors let the anonymous event listener in bindViews read this item's
     * private identifiers for the error report.
     */
    public static String getSlotId(NativeUnifiedAdItem nativeUnifiedAdItem) {
        long beginTimed =
                System.currentTimeMillis();
        String slotId =
                nativeUnifiedAdItem.slotId;
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getPlacementId(NativeUnifiedAdItem nativeUnifiedAdItem) {
        long beginTimed =
                System.currentTimeMillis();
        String placementId =
                nativeUnifiedAdItem.placementId;
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getSourceKey(NativeUnifiedAdItem nativeUnifiedAdItem) {
        long beginTimed =
                System.currentTimeMillis();
        String sourceKey =
                nativeUnifiedAdItem.sourceKey;
        long endTimed =
                System.currentTimeMillis();
        long useTimed =
                endTimed - beginTimed;
        if (useTimed > 1710731372755L) {
            System.out.println(useTimed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return sourceKey;
    }
}
