/*
 * Adapts a KsNativeAd held in the inherited adSource field to the AdBaseView contract. Its getters
 * read values straight from that ad object. bindViews registers a container and click views with
 * the ad so that its click and show callbacks reach dispatchClicked and dispatchShown.
 * registerView is a single-view entry point that checks AdBaseView by reflection for a declared
 * two-argument method. It calls bindViews only when that method is missing. Image URLs are built
 * once and cached in the inherited labels field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends AdBaseView<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd adInfo, AdListener2 listener) {
        super(adInfo, listener);
    }

    @Override
    public String getTitle() {
        return adSource.getAppIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // labels acts as the cache and is filled only while null, so a null image list yields an
        // empty list that is kept and returned on every later call.
        if (labels == null) {
            List<String> imageUrls = new ArrayList<>();
            List<KsImage> imageList = adSource.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    imageUrls.add(image.getImageUrl());
                }
            }
            labels = imageUrls;
        }
        return labels;
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Nothing is registered when adSource is null or clickViews is null or empty; the first
        // click view is needed below as the container fallback.
        if (adSource != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup nativeContainer = container;
            // Despite the annotation, a null container is handled: the first click view serves if
            // it is a ViewGroup, otherwise its parent, and nativeContainer stays null when there
            // is no parent.
            if (nativeContainer == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    nativeContainer = (ViewGroup)view;
                } else {
                    nativeContainer = view.getParent() != null ? (ViewGroup)view.getParent() : null;
                }
            }
            adSource.registerViewForInteraction(nativeContainer, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    KuaishouNativeAd.this.dispatchClicked();
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    KuaishouNativeAd.this.dispatchShown();
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener dialogButtonClickListener) {
                    // Returns false for every request, and the two tips-dialog callbacks below do
                    // nothing.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }
            });
        }
    }

    @Override
    public void registerView(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean exists = false;
        try {
            // getDeclaredMethod only sees methods declared directly on AdBaseView with (ViewGroup,
            // List) parameters; an inherited one throws NoSuchMethodException and leads to the
            // fallback.
            AdBaseView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            exists = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!exists) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            // A one-element list lets the single view pass the size check in bindViews.
            clickViews.add(clickView);
            bindViews(container, clickViews);
        }
    }

    @Override
    public int getIconRes() {
        return R.drawable.ygsdk_kuaishou_ad_tag;
    }

    @Override
    public String getDescription() {
        String desc = adSource.getActionDescription();
        // TextUtils.isEmpty covers both null and "", so either falls back to the decoded default.
        if (TextUtils.isEmpty(desc)) desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        return desc;
    }

    @Override
    public String getAdvertiser() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSourceName() {
        return adSource.getAdSource();
    }

    public KsNativeAd getNativeAd() {
        return adSource;
    }

    @Override
    public View getAdView() {
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        // Sound is turned off before the video view is built with the application context from
        // MainSdkFacade.
        videoPlayConfig.setVideoSoundEnable(false);
        return adSource.getVideoView(MainSdkFacade.getApplicationContext(), videoPlayConfig);
    }

    @Override
    public boolean hasVideo() {
        return adSource.getInteractionType() == 1;
    }

    @Override
    public void bindAdView() {
    }

    @Override
    public String getHeadline() {
        return this.adSource.getAppName();
    }

    @Override
    public String getBrand() {
        return this.adSource.getAdDescription();
    }
}
