/*
 * Adapts a TTNativeAd to the AdBaseView accessors, mapping its icon, images, button text, title,
 * description and extra info onto them. Its click and show callbacks are forwarded to
 * dispatchClicked and dispatchShown. Views are hooked up through bindViews, which registerView
 * also reaches with a one-element list when AdBaseView does not declare the list-based method.
 * Image URLs are cached in the inherited labels field after the first call. Each method records
 * its start time and prints the elapsed milliseconds only when they exceed a fixed threshold, and
 * this check does not affect its result.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TtNativeAdWrapper extends AdBaseView<TTNativeAd> {
    public AdLoader adLoader;

    /**
     * The native ad and the listener go to AdBaseView, which exposes the ad as adSource for the
     * accessors below.
     */
    public TtNativeAdWrapper(TTNativeAd tTNativeAd, AdListener2 adEventListener, AdLoader adLoader) {
        super(tTNativeAd, adEventListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getTitle() {
        // Returns the icon's image URL rather than a text title, or null when the ad has no icon;
        // both paths run the same elapsed-time check before returning.
        long currentTimeMillis = System.currentTimeMillis();
        TTImage icon = this.adSource.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // Only a call slower than this fixed threshold prints its duration; the check never
            // changes the value returned.
            if (currentTimeMillis2 > 1710731372824L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1710731372824L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The extra info lookup sits under a catch-all: a missing key gives null, which throws on
        // optString, and a value that is not a JSONObject throws on the cast; either way sb stays
        // the empty string.
        Map<String, Object> mediaExtraInfo = ((TTNativeAd) this.adSource).getMediaExtraInfo();
        String sb = "";
        if (mediaExtraInfo != null) {
            try {
                sb = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception unused) {
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built once and cached in labels, so later calls return the cached list without asking
        // the SDK again; a null image list from the SDK yields an empty list rather than null.
        if (this.labels == null) {
            this.labels = new ArrayList();
            List<TTImage> imageList = ((TTNativeAd) this.adSource).getImageList();
            if (imageList != null) {
                for (TTImage tTImage : imageList) {
                    this.labels.add(tTImage.getImageUrl());
                }
            }
        }
        List<String> list = this.labels;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void bindViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        ViewGroup viewGroup2;
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is registered when there is no ad or no views, and only the timing check runs.
        // With a list of [button, image] and a null viewGroup, the button decides the container.
        if (this.adSource != null && list != null && list.size() > 0) {
            // The container is the caller's group if given, else the first view itself when it is
            // a ViewGroup, else that view's parent, else null.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup2 = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup2 = (ViewGroup) view.getParent();
                } else {
                    viewGroup2 = null;
                }
            } else {
                viewGroup2 = viewGroup;
            }
            // Separate copies of the same views are passed as the clickable and the creative view
            // lists, so later changes to the caller's list do not reach the SDK.
            ArrayList arrayList = new ArrayList(list);
            ArrayList arrayList2 = new ArrayList(list);
            ((TTNativeAd) this.adSource).setDownloadListener(new AppDownloadListener());
            ((TTNativeAd) this.adSource).registerViewForInteraction(viewGroup2, arrayList, arrayList2, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view2, TTNativeAd tTNativeAd) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    TtNativeAdWrapper.this.dispatchClicked();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710731372831L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view2, TTNativeAd tTNativeAd) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    TtNativeAdWrapper.this.dispatchClicked();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710731372831L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd tTNativeAd) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The SDK's show callback is forwarded as the base class's shown event.
                    TtNativeAdWrapper.this.dispatchShown();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1710731372831L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1710731372824L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        String iIiil1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only bind here when the base class does not declare the list-based binding method
        try {
            // getDeclaredMethod only finds a method declared on AdBaseView itself with exactly
            // (ViewGroup, List) parameters; finding it sets z and skips the fallback.
            AdBaseView.class.getDeclaredMethod(iIiil1, ViewGroup.class, List.class);
            z = true;
        } catch (NoSuchMethodException e) {
            // A failed lookup is only printed; z stays false, so the block below binds the single
            // view.
            e.printStackTrace();
        }
        if (!z) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the one view so that bindViews uses it as both the clickable and the creative
            // view, and, when the group is null, as the source of the container.
            ArrayList arrayList = new ArrayList();
            arrayList.add(view);
            bindViews(viewGroup, arrayList);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always the same drawable from the module's resources; the ad is not consulted.
        int i = R.drawable.ygsdk_csj_ad_tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = this.adSource.getButtonText();
        // TextUtils.isEmpty treats null and the empty string alike, so either one falls back to
        // the decoded default label.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        // This and the accessors for the ad view, headline and brand pass SDK values straight
        // through without a null check.
        String source = this.adSource.getSource();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View adView = this.adSource.getAdView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public boolean hasVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when the SDK's interaction type equals 4; every other value yields false.
        boolean z = ((TTNativeAd) this.adSource).getInteractionType() == 4;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void bindAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // This method releases the ad by calling destroy, and any exception from it is swallowed
        // so the caller continues normally.
        try {
            ((TTNativeAd) this.adSource).destroy();
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long currentTimeMillis = System.currentTimeMillis();
        // The headline comes from the SDK title, while getTitle returns the icon URL, so the two
        // accessors return different values.
        String title = this.adSource.getTitle();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getBrand() {
        long currentTimeMillis = System.currentTimeMillis();
        // The brand is taken from the SDK's description text.
        String description = this.adSource.getDescription();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a fixed decoded string; the ad itself is not read.
        String iIiil1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1710731372824L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iIiil1;
    }
}
