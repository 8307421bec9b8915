/*
 * Turns an integer style id plus optional ad data into a concrete view object through two parallel
 * lookups: createNativeAdView yields an AdView2 and createStyleView yields an AdEventListener3.
 * The public wrappers createAdView and createDefaultStyleView forward to those lookups with the
 * empty-data check switched on. When that check is on and isAdDataEmpty finds neither image URLs
 * nor an ad view, a fixed fallback view replaces whatever the style id would pick. Each method
 * also times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 * No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and no fields, so calls share no state here. Each call constructs a
 * fresh view from the given context and parent.
 */
public class AdViewFactory {

    /**
     * Forwards to createNativeAdView with the empty-data check enabled. A non-null data object
     * with no image URLs and no ad view therefore gets a NativeBannerAdView whatever styleId is. A
     * null baseNativeAdData skips that check, and the style id alone decides. Example: styleId 21
     * with two image URLs gives a BannerAdView built with argument 3.
     */
    public static AdView2 createAdView(int styleId, Context context, ViewGroup parent,
                                       AdBaseView<?> baseNativeAdData) {
        // Start timestamp for the elapsed-time print below. The measurement covers the nested
        // factory call, which also times itself.
        long currentTimeMillis = System.currentTimeMillis();
        AdView2 nativeAdStyleView = createNativeAdView(styleId, context, parent, baseNativeAdData, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are compared with a fixed threshold. Only above it is the value
        // printed to standard output, joined to whatever StringDecoder returns for two empty byte
        // arrays. The returned view does not depend on this branch, and the same pattern closes
        // every return path in this class.
        if (currentTimeMillis2 > 1710731372658L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return nativeAdStyleView;
    }



    /**
     * Picks an interaction-style view for style id i2. The flag z turns on the empty-data
     * fallback: with z true and non-null data that isAdDataEmpty accepts, an InteractionAdView
     * comes back before i2 is looked at. Otherwise ids 25, 26, 33 and 50 are tested first, then 6
     * to 9 and 16 to 20 through switches. Every other id, including negatives and ids such as 10
     * or 21, falls through to NativeInteractionView. baseNativeAdData is used only for the
     * fallback test and is never passed to the views.
     */
    public static AdEventListener3 createStyleView(int i2, Context context, ViewGroup viewGroup,
                                                   AdBaseView<?> baseNativeAdData, boolean z) {
        // Taken before the fallback test, so the early fallback return is timed the same way as
        // the style branches.
        long currentTimeMillis = System.currentTimeMillis();
        // The null test must come before isAdDataEmpty, whose parameter is marked NonNull and
        // which dereferences the object. Because this check runs first, empty data overrides every
        // style id. Example: i2 = 50, z true, an empty image URL list and a null getAdView() give
        // InteractionAdView, not NewsAdViewHolder.
        if (z && baseNativeAdData != null && isAdDataEmpty(baseNativeAdData)) {
            // The fallback uses the same class that style 16 maps to below, so a caller cannot
            // tell a fallback from an explicit style 16 by the returned type alone.
            InteractionAdView InteractionAdView = new InteractionAdView(context, viewGroup);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372658L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return InteractionAdView;
        }
        // The nested inequality tests act as an if-else chain. 25 lands in the outermost else, 26
        // in the middle else and 33 in the inner else, all further down the method.
        if (i2 != 25) {
            if (i2 != 26) {
                if (i2 != 33) {
                    // Style 50 is tested before the switch because it lies outside the 6 to 9 and
                    // 16 to 20 ranges the switches cover.
                    if (i2 == 50) {
                        NewsAdViewHolder newsAdViewHolder = new NewsAdViewHolder(context, viewGroup);
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis3 > 1710731372658L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return newsAdViewHolder;
                    }
                    // Handles cases 6 to 9 here. Any other value reaches the default, which opens
                    // a second switch for 16 to 20.
                    switch (i2) {
                        case 6:
                            // Style 6 maps to NativeInteractionView3. Like every branch in this
                            // method, it passes only the context and parent to the constructor.
                            NativeInteractionView3 nativeInteractionView3 = new NativeInteractionView3(context,
                                    viewGroup);
                            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis4 > 1710731372658L) {
                                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return nativeInteractionView3;
                        case 7:
                            InteractionViewHolder interactionViewHolder = new InteractionViewHolder(context,
                                    viewGroup);
                            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis5 > 1710731372658L) {
                                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return interactionViewHolder;
                        case 8:
                            NativeInteractionView2 nativeInteractionView2 = new NativeInteractionView2(context,
                                    viewGroup);
                            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis6 > 1710731372658L) {
                                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return nativeInteractionView2;
                        case 9:
                            BaiduInteractionStyleView baiduInteractionStyleView = new BaiduInteractionStyleView(context,
                                    viewGroup);
                            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis7 > 1710731372658L) {
                                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return baiduInteractionStyleView;
                        default:
                            // This second switch is reached only after 6 to 9 are ruled out. Its
                            // default is the catch-all for every id not matched anywhere in the
                            // method, for example 0, 12 or 100.
                            switch (i2) {
                                case 16:
                                    InteractionAdView InteractionAdView2 = new InteractionAdView(context, viewGroup);
                                    long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis8 > 1710731372658L) {
                                        System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return InteractionAdView2;
                                case 17:
                                    // Style 17 builds InteractionAdView2, a different class from
                                    // the InteractionAdView used for style 16 and for the
                                    // empty-data fallback.
                                    InteractionAdView2 InteractionAdView3 = new InteractionAdView2(context,
                                            viewGroup);
                                    long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis9 > 1710731372658L) {
                                        System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return InteractionAdView3;
                                case 18:
                                    InteractionStyle8View InteractionStyle8View = new InteractionStyle8View(context,
                                            viewGroup);
                                    long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis10 > 1710731372658L) {
                                        System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return InteractionStyle8View;
                                case 19:
                                    // Style 19 builds InteractionAdView3. The local variable names
                                    // are one number off from their class names, so go by the type
                                    // when editing.
                                    InteractionAdView3 InteractionAdView4 = new InteractionAdView3(context,
                                            viewGroup);
                                    long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis11 > 1710731372658L) {
                                        System.out.println(currentTimeMillis11 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return InteractionAdView4;
                                case 20:
                                    AnimatedAdLayout animatedAdLayout = new AnimatedAdLayout(context,
                                            viewGroup);
                                    long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis12 > 1710731372658L) {
                                        System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return animatedAdLayout;
                                default:
                                    // Catch-all view for unmatched ids. Every path in this method
                                    // ends in a constructor call, so it returns a new object or
                                    // propagates the constructor's exception.
                                    NativeInteractionView nativeInteractionView = new NativeInteractionView(context,
                                            viewGroup);
                                    long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis13 > 1710731372658L) {
                                        System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return nativeInteractionView;
                            }
                    }
                } else {
                    // Reached only for i2 == 33.
                    NaiveInteractionView naiveInteractionView = new NaiveInteractionView(context, viewGroup);
                    long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis14 > 1710731372658L) {
                        System.out.println(currentTimeMillis14 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return naiveInteractionView;
                }
            } else {
                // Reached only for i2 == 26.
                InteractionStyleView interactionStyleView = new InteractionStyleView(context, viewGroup);
                long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis15 > 1710731372658L) {
                    System.out.println(currentTimeMillis15 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return interactionStyleView;
            }
        } else {
            // Reached only for i2 == 25, the first id tested.
            InteractionBannerAdView interactionBannerAdView = new InteractionBannerAdView(context, viewGroup);
            long currentTimeMillis16 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis16 > 1710731372658L) {
                System.out.println(currentTimeMillis16 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return interactionBannerAdView;
        }
    }

    /**
     * Same as calling createStyleView with z true. The extra timing here wraps the inner call's
     * own timing. With null data the style id alone decides; for example, 7 gives an
     * InteractionViewHolder.
     */
    public static AdEventListener3 createDefaultStyleView(int styleId, Context context,
                                                            ViewGroup parent, AdBaseView<?> baseNativeAdData) {
        // Outer timestamp, so the printed figure would include the time spent in createStyleView.
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener3 interactionStyleView =
                createStyleView(styleId, context, parent, baseNativeAdData, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372658L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionStyleView;
    }

    /**
     * Reports data as empty only when both sources of content are absent: the image URL list is
     * null or has no entries, and getAdView() returns null. A non-empty list alone, or a non-null
     * ad view alone, makes the result false. The caller must pass a non-null object, and both
     * factory methods test for null before calling.
     */
    private static boolean isAdDataEmpty(@NonNull AdBaseView<?> baseNativeAdData){
        long currentTimeMillis = System.currentTimeMillis();
        // getImageUrls() is called twice. The short-circuit || keeps isEmpty() from running when
        // the first call returned null.
        boolean z = baseNativeAdData.getImageUrls() == null || baseNativeAdData.getImageUrls().isEmpty();
        // The && short-circuits, so getAdView() is consulted only when there are no image URLs.
        // Example: an empty list with a null ad view gives true, while an empty list with an ad
        // view gives false.
        boolean z2 = z && baseNativeAdData.getAdView() == null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372658L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    /**
     * Picks a native ad view for style id i2, mirroring createStyleView. It applies the optional
     * empty-data fallback first, then a chain of inequality tests for 1, 3, 4, 10 and 11. Nested
     * switches then cover 13 to 15, 21 to 24, 34 to 49 and 55 to 57, and NativeAdView takes every
     * other id. Style 4 is the only id whose result also depends on baseNativeAdData beyond the
     * fallback, through its image count.
     */
    public static AdView2 createNativeAdView(int i2, Context context, ViewGroup viewGroup,
                                             AdBaseView<?> baseNativeAdData, boolean z) {
        // Taken before the fallback test, so every return path, including the early one, is
        // measured from the start of the call.
        long currentTimeMillis = System.currentTimeMillis();
        // With z true, non-null data lacking both image URLs and an ad view returns
        // NativeBannerAdView, the same class as style 15, before any id is looked at. With z false
        // or with null data, the style id decides even for empty data.
        if (z && baseNativeAdData != null && isAdDataEmpty(baseNativeAdData)) {
            NativeBannerAdView nativeBannerAdView = new NativeBannerAdView(context, viewGroup);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372658L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return nativeBannerAdView;
        }
        // The nesting resolves 11, 10, 4, 3 and 1 through their else branches further down, from
        // the innermost outward. Only ids other than these reach the switch.
        if (i2 != 1) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 10) {
                        if (i2 != 11) {
                            // The first switch takes 13, 14 and 15. All other ids go on to the
                            // switch for 21 to 24.
                            switch (i2) {
                                case 13:
                                    NativeAdViewHolder5 nativeAdViewHolder5 = new NativeAdViewHolder5(context,
                                            viewGroup);
                                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis3 > 1710731372658L) {
                                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return nativeAdViewHolder5;
                                case 14:
                                    NativeAdBannerView nativeAdBannerView = new NativeAdBannerView(context,
                                            viewGroup);
                                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis4 > 1710731372658L) {
                                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return nativeAdBannerView;
                                case 15:
                                    NativeBannerAdView nativeBannerAdView2 = new NativeBannerAdView(context,
                                            viewGroup);
                                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis5 > 1710731372658L) {
                                        System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                    return nativeBannerAdView2;
                                default:
                                    switch (i2) {
                                        case 21:
                                            // Styles 21 and 22 share BannerAdView and differ only
                                            // in the third constructor argument: 3 for 21 and 2
                                            // for 22. What that argument selects is decided inside
                                            // BannerAdView.
                                            BannerAdView bannerAdView = new BannerAdView(context, viewGroup,
                                                    3);
                                            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                                            if (currentTimeMillis6 > 1710731372658L) {
                                                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
                                            }
                                            return bannerAdView;
                                        case 22:
                                            BannerAdView bannerAdView2 = new BannerAdView(context, viewGroup,
                                                    2);
                                            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                                            if (currentTimeMillis7 > 1710731372658L) {
                                                System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
                                            }
                                            return bannerAdView2;
                                        case 23:
                                            // Styles 23 and 24 share AdMarqueeBannerView2, with
                                            // the argument order reversed relative to 21 and 22:
                                            // 23 passes 2 and 24 passes 3. Swapping either value
                                            // changes which variant a style id gets.
                                            AdMarqueeBannerView2 adMarqueeBannerView2 = new AdMarqueeBannerView2(
                                                    context, viewGroup, 2);
                                            long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                                            if (currentTimeMillis8 > 1710731372658L) {
                                                System.out.println(currentTimeMillis8 + StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
                                            }
                                            return adMarqueeBannerView2;
                                        case 24:
                                            AdMarqueeBannerView2 adMarqueeBannerView22 = new AdMarqueeBannerView2(
                                                    context, viewGroup, 3);
                                            long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                                            if (currentTimeMillis9 > 1710731372658L) {
                                                System.out.println(currentTimeMillis9 + StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
                                            }
                                            return adMarqueeBannerView22;
                                        default:
                                            // The third switch maps 34 to 49 to one class per id.
                                            // Ids 25 to 33 and 50 to 54 are not listed anywhere in
                                            // this method and end in NativeAdView.
                                            switch (i2) {
                                                case 34:
                                                    NewsNativeAdViewHolder newsNativeAdViewHolder = new NewsNativeAdViewHolder(context, viewGroup);
                                                    long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis10 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return newsNativeAdViewHolder;
                                                case 35:
                                                    NewsBannerAd newsBannerAd = new NewsBannerAd(context, viewGroup);
                                                    long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis11 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis11 +
                                                                StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}));
                                                    }
                                                    return newsBannerAd;
                                                case 36:
                                                    NewsNativeAdView2 newsNativeAdView2 = new NewsNativeAdView2(context,
                                                            viewGroup);
                                                    long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis12 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis12 + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                    }
                                                    return newsNativeAdView2;
                                                case 37:
                                                    // Style 37 builds NewsSingleImageAdView even though
                                                    // the local is named newsNativeAdView3. Style 45
                                                    // builds the related NewsSingleImageAdView2.
                                                    NewsSingleImageAdView newsNativeAdView3 = new NewsSingleImageAdView(context, viewGroup);
                                                    long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis13 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis13 + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                    }
                                                    return newsNativeAdView3;
                                                case 38:
                                                    // Style 38 builds NativeAdViewHolder. The numbered
                                                    // variants 2, 3, 4, 5 and 6 belong to styles 10, 49,
                                                    // 40, 13 and 39 respectively.
                                                    NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(context, viewGroup);
                                                    long currentTimeMillis14 = System.currentTimeMillis() -
                                                            currentTimeMillis;
                                                    if (currentTimeMillis14 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis14 + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                    }
                                                    return nativeAdViewHolder;
                                                case 39:
                                                    NativeAdViewHolder6 nativeAdViewHolder6 = new NativeAdViewHolder6(context,
                                                            viewGroup);
                                                    long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis15 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis15 + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                    }
                                                    return nativeAdViewHolder6;
                                                case 40:
                                                    NativeAdViewHolder4 nativeAdViewHolder4 = new NativeAdViewHolder4(context,
                                                            viewGroup);
                                                    long currentTimeMillis16 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis16 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis16 + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                    }
                                                    return nativeAdViewHolder4;
                                                case 41:
                                                    NativeAdStyleView nativeAdStyleView = new NativeAdStyleView(context,
                                                            viewGroup);
                                                    long currentTimeMillis17 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis17 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis17 + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                    }
                                                    return nativeAdStyleView;
                                                case 42:
                                                    // Style 42 builds NativeAdStyle20Holder and style 46
                                                    // builds NativeAdStyle24Holder. The numbers in these
                                                    // class names do not match the style ids that select
                                                    // them.
                                                    NativeAdStyle20Holder nativeAdStyle20Holder =
                                                            new NativeAdStyle20Holder(context, viewGroup);
                                                    long currentTimeMillis18 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis18 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return nativeAdStyle20Holder;
                                                case 43:
                                                    DefaultAdView defaultAdView = new DefaultAdView(context, viewGroup);
                                                    long currentTimeMillis19 = System.currentTimeMillis() -
                                                            currentTimeMillis;
                                                    if (currentTimeMillis19 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis19 + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                    }
                                                    return defaultAdView;
                                                case 44:
                                                    NativeAdStyleView2 nativeAdStyleView2 = new NativeAdStyleView2(context,
                                                            viewGroup);
                                                    long currentTimeMillis20 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis20 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return nativeAdStyleView2;
                                                case 45:
                                                    NewsSingleImageAdView2 NewsSingleImageAdView2 =
                                                            new NewsSingleImageAdView2(context, viewGroup);
                                                    long currentTimeMillis21 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis21 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return NewsSingleImageAdView2;
                                                case 46:
                                                    NativeAdStyle24Holder nativeAdStyle24Holder = new NativeAdStyle24Holder(context, viewGroup);
                                                    long currentTimeMillis22 = System.currentTimeMillis() -
                                                            currentTimeMillis;
                                                    if (currentTimeMillis22 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                    }
                                                    return nativeAdStyle24Holder;
                                                case 47:
                                                    NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context,
                                                            viewGroup);
                                                    long currentTimeMillis23 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis23 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return newsNativeAdView;
                                                case 48:
                                                    // Style 48 uses BannerAdLayout, a separate class
                                                    // from the BannerAdView used by 21 and 22.
                                                    BannerAdLayout bannerAdLayout = new BannerAdLayout(context,
                                                            viewGroup);
                                                    long currentTimeMillis24 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis24 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return bannerAdLayout;
                                                case 49:
                                                    NativeAdViewHolder3 nativeAdViewHolder3 = new NativeAdViewHolder3(context,
                                                            viewGroup);
                                                    long currentTimeMillis25 = System.currentTimeMillis() - currentTimeMillis;
                                                    if (currentTimeMillis25 > 1710731372658L) {
                                                        System.out.println(currentTimeMillis25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    return nativeAdViewHolder3;
                                                default:
                                                    // The last switch takes 55, 56 and 57. Its default
                                                    // is the catch-all for every id not matched earlier,
                                                    // such as 2, 5, 12, 25 or 50.
                                                    switch (i2) {
                                                        case 55:
                                                            LockerAdView lockerAdView = new LockerAdView(context,
                                                                    viewGroup);
                                                            long currentTimeMillis26 = System.currentTimeMillis() - currentTimeMillis;
                                                            if (currentTimeMillis26 > 1710731372658L) {
                                                                System.out.println(currentTimeMillis26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                            }
                                                            return lockerAdView;
                                                        case 56:
                                                            // Style 56 builds AdMarqueeBannerView with no
                                                            // variant argument, unlike the AdMarqueeBannerView2
                                                            // used by styles 23 and 24.
                                                            AdMarqueeBannerView adMarqueeBannerView = new AdMarqueeBannerView(context, viewGroup);
                                                            long currentTimeMillis27 = System.currentTimeMillis() -
                                                                    currentTimeMillis;
                                                            if (currentTimeMillis27 > 1710731372658L) {
                                                                System.out.println(currentTimeMillis27 + StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}));
                                                            }
                                                            return adMarqueeBannerView;
                                                        case 57:
                                                            // NativeAdStyle29 is the only view here that comes
                                                            // through an import rather than from this package.
                                                            NativeAdStyle29 nativeAdStyle29_2 = new NativeAdStyle29(context, viewGroup);
                                                            long currentTimeMillis28 = System.currentTimeMillis() - currentTimeMillis;
                                                            if (currentTimeMillis28 > 1710731372658L) {
                                                                System.out.println(currentTimeMillis28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                            }
                                                            return nativeAdStyle29_2;
                                                        default:
                                                            // Catch-all for unmatched ids. Every path ends in a
                                                            // constructor call, so the method returns a new
                                                            // object or throws.
                                                            NativeAdView nativeAdView = new NativeAdView(context,
                                                                    viewGroup);
                                                            long currentTimeMillis29 = System.currentTimeMillis() - currentTimeMillis;
                                                            if (currentTimeMillis29 > 1710731372658L) {
                                                                System.out.println(currentTimeMillis29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                            }
                                                            return nativeAdView;
                                                    }
                                            }
                                    }
                            }
                        } else {
                            // Reached only for i2 == 11.
                            NativeAdLayoutStyle6 nativeAdLayoutStyle6 = new NativeAdLayoutStyle6(context,
                                    viewGroup);
                            long currentTimeMillis30 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis30 > 1710731372658L) {
                                System.out.println(currentTimeMillis30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return nativeAdLayoutStyle6;
                        }
                    } else {
                        // Reached only for i2 == 10.
                        NativeAdViewHolder2 nativeAdViewHolder2 = new NativeAdViewHolder2(context, viewGroup);
                        long currentTimeMillis31 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis31 > 1710731372658L) {
                            System.out.println(currentTimeMillis31 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return nativeAdViewHolder2;
                    }
                } else {
                    // Style 4 picks by image count: more than one URL gives NativeAdStyle4View,
                    // otherwise NewsAdStyle3View. The null tests guard both the data object and
                    // the list, so null data falls to NewsAdStyle3View without an exception.
                    // Example: three URLs give NativeAdStyle4View and one URL gives
                    // NewsAdStyle3View. Zero URLs reach this branch only when the fallback was
                    // skipped, either because z was false or because getAdView() was non-null.
                    if (baseNativeAdData != null && baseNativeAdData.getImageUrls() != null && baseNativeAdData.getImageUrls().size() > 1) {
                        NativeAdStyle4View nativeAdStyle4View = new NativeAdStyle4View(context, viewGroup);
                        long currentTimeMillis32 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis32 > 1710731372658L) {
                            System.out.println(currentTimeMillis32 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return nativeAdStyle4View;
                    }
                    // Covers style 4 with one image, no images or null data, sharing the class
                    // that style 3 uses directly.
                    NewsAdStyle3View NewsAdStyle3View = new NewsAdStyle3View(context, viewGroup);
                    long currentTimeMillis33 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis33 > 1710731372658L) {
                        System.out.println(currentTimeMillis33 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return NewsAdStyle3View;
                }
            } else {
                // Reached only for i2 == 3. Unlike style 4, it ignores the image count.
                NewsAdStyle3View newsAdStyle3View2 = new NewsAdStyle3View(context, viewGroup);
                long currentTimeMillis34 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis34 > 1710731372658L) {
                    System.out.println(currentTimeMillis34 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return newsAdStyle3View2;
            }
        } else {
            // Reached only for i2 == 1, the first id tested.
            NativeAdViewBinder nativeAdViewBinder = new NativeAdViewBinder(context, viewGroup);
            long currentTimeMillis35 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis35 > 1710731372658L) {
                System.out.println(currentTimeMillis35 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return nativeAdViewBinder;
        }
    }
}
