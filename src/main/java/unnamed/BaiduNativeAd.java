/*
 * Adapts a Baidu NativeResponse to the AdBaseView contract. The getters read text, URLs and image
 * lists from the response, and getDescription picks a localized button label using hasVideo.
 * registerView falls back to bindViews, with the advertiser view as the only click view, when
 * AdBaseView declares no method of a decoded name taking a ViewGroup and a List. bindViews
 * registers the views with the SDK and turns its exposure and click callbacks into a recorded
 * impression plus the base class's shown and clicked dispatches.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends AdBaseView<NativeResponse> {

    public BaiduNativeAd(NativeResponse nativeResponse, AdListener2 listener) {
        super(nativeResponse, listener);
    }

    @Override
    public String getHeadline() {
        return adSource.getTitle();
    }

    @Override
    public String getBrand() {
        // The brand slot returns the response's description text.
        return adSource.getDesc();
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdvertiser() {
        return adSource.getBrandName();
    }

    /**
     * The call-to-action slot carries the Baidu logo URL, and getTitle below carries the icon URL,
     * so both hand callers URLs rather than display text.
     */
    @Override
    public String getCallToAction() {
        return adSource.getBaiduLogoUrl();
    }

    @Override
    public String getDescription() {
        // Returns a button label rather than the ad's own text: the download string when hasVideo
        // is true, otherwise the detail string; BaiduInteractionStyleView shows this on its action
        // button.
        return MainSdkFacade.getApplicationContext().getResources().getString(
                hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getSourceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasVideo() {
        // True only when the response's action type equals 2; the same test selects the label in
        // getDescription.
        return adSource.getAdActionType() == 2;
    }

    @Override
    public String getTitle() {
        return adSource.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once and cached in labels: a single image URL wins, otherwise all multi-picture
        // URLs are copied; if neither exists, an empty list is cached and returned on every later
        // call.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(adSource.getImageUrl())) {
                labels.add(adSource.getImageUrl());
            } else if (adSource.getMultiPicUrls() != null &&
                    adSource.getMultiPicUrls().size() > 0) {
                labels.addAll(adSource.getMultiPicUrls());
            }
        }
        return labels;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void registerView(@NonNull ViewGroup viewGroup, @NonNull View advertiserView) {
        boolean exist = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // getDeclaredMethod sees only methods declared in AdBaseView itself, not inherited
            // ones; when the method is found, registerView does nothing more.
            AdBaseView.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            exist = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Fallback path: registers the advertiser view alone as the clickable view inside
        // viewGroup.
        if (!exist) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(advertiserView);
            bindViews(viewGroup, clickViews);
        }
    }

    @Override
    public void bindAdView() {
    }

    @Override
    public void bindViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        if (adSource != null && list != null && list.size() > 0) {
            // With no container given, the first view serves as one if it is a ViewGroup, else its
            // parent does; with no parent, viewGroup stays null.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                }else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                }
            }
            // Copied into a final local so the anonymous listener can capture it after viewGroup
            // may have been reassigned.
            ViewGroup finalViewGroup = viewGroup;
            // The same list is passed as both the clickable views and the creative views.
            adSource.registerViewForInteraction(viewGroup, list, list, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // An exposure records the impression against the container first, then tells
                    // the base class the ad was shown.
                    adSource.recordImpression(finalViewGroup);
                    dispatchShown();
                }

                @Override
                public void onAdClick() {
                    AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dispatchClicked();
                }

                // Status changes, exposure failures and union clicks are received but ignored.
                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onADExposureFailed(int errorCode) {

                }

                @Override
                public void onAdUnionClick() {

                }
            });
        }
    }
}
