/*
 * Adapts a native ad response from the ad SDK to the AdBaseView contract. Getters map response
 * fields onto the base class's text, image, icon and video accessors. bindViews registers the
 * caller's views with the response, so exposure and click callbacks reach dispatchShown and
 * dispatchClicked. registerView funnels into bindViews only when a reflective lookup on AdBaseView
 * fails. getAdView needs the context given at construction or through setContext, and it caches
 * the one video view it builds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends AdBaseView<NativeResponse> {

    private Context context;
    /**
     * Built on demand by getAdView and reused after that. It stays null while the response has no
     * playable video or no context is set.
     */
    public XNativeView videoView;

    public BaiduNativeAd2(Context context, NativeResponse adSource, AdListener2 adListener) {
        super(adSource, adListener);
        setContext(context);
    }

    @Override
    public String getAdvertiser() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTitle() {
        return adSource.getIconUrl();
    }

    @Override
    public String getBrand() {
        return adSource.getDesc();
    }

    @Override
    public String getHeadline() {
        return adSource.getTitle();
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and cached in labels, so later calls return the same
        // list. A non-empty single image URL takes precedence over the multi-picture list. If
        // neither is present, the cached list stays empty.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(adSource.getImageUrl())) {
                labels.add(adSource.getImageUrl());
            } else if (adSource.getMultiPicUrls() != null && adSource.getMultiPicUrls().size() > 0) {
                labels.addAll(adSource.getMultiPicUrls());
            }
        }
        return labels;
    }

    @Override
    public void bindAdView() {

    }

    @Override
    public void bindViews(@NonNull ViewGroup clickView, @NonNull List<View> clickViewList) {
        if (adSource == null) {
            return;
        }

        // With no views there is nothing to register, so the response is not bound and no exposure
        // or click is reported.
        if (clickViewList == null || clickViewList.size() <= 0) {
            return;
        }

        View underView = clickView;
        // A null container is replaced by the first view if that view is a ViewGroup, or else by
        // its parent. A detached view that is not a group leaves both the container and the
        // impression view null.
        if (clickView == null) {
            // Fall back to the first view itself or its parent as the container
            View view = clickViewList.get(0);
            if (view instanceof ViewGroup) {
                clickView = (ViewGroup) view;
                underView = clickView;
            } else if (view.getParent() != null) {
                clickView = (ViewGroup) view.getParent();
                underView = clickView;
            } else {
                clickView = null;
                underView = null;
            }
        }
        // Copied into a final local so the anonymous listener can hand it to recordImpression.
        final View disClickView = underView;
        adSource.registerViewForInteraction(clickView, clickViewList, clickViewList, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure records the impression against the resolved container before notifying
                // the base class listeners.
                adSource.recordImpression(disClickView);
                dispatchShown();
            }

            @Override
            public void onADExposureFailed(int code) {
            }

            @Override
            public void onADStatusChanged() {
                AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClick() {
                AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                dispatchClicked();
            }

            @Override
            public void onAdUnionClick() {
                AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void registerView(@NonNull ViewGroup clickView, @NonNull View clickView2) {
        // The flag is set only if AdBaseView itself declares a method with the decoded name taking
        // a ViewGroup and a List, because getDeclaredMethod ignores inherited methods. Binding
        // happens only when that lookup throws, and the second view is then wrapped in a
        // one-element list.
        boolean hasMethod = false;
        try {
            AdBaseView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasMethod) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickView2);
            bindViews(clickView, clickViewList);
        }
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getCallToAction() {
        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.getBaiduLogoUrl());
        return adSource.getBaiduLogoUrl();
    }

    @Override
    public String getDescription() {
        // The label depends on hasVideo, which tests the response's action type rather than its
        // video URL. The text is read through the application context, not the stored context
        // field.
        int resId = hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return MainSdkFacade.getApplicationContext().getResources().getString(resId);
    }

    @Override
    public String getSourceName() {
        return adSource.getBrandName();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getAdView() {
        // A video view is offered only when the response has a non-empty video URL and a positive
        // duration.
        if (TextUtils.isEmpty(adSource.getVideoUrl()) || adSource.getDuration() <= 0) {
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        if (context == null) {
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Configured and rendered once with a one-dp gray-on-black progress bar. Later calls
        // return this same instance even if setContext changes the context.
        if (videoView == null) {
            videoView = new XNativeView(context);
            videoView.setShowProgress(true);
            videoView.setProgressBarColor(Color.GRAY);
            videoView.setProgressBackgroundColor(Color.BLACK);
            videoView.setProgressHeightInDp(1);
            videoView.setNativeItem(adSource);
            videoView.render();
        }
        return videoView;
    }

    @Override
    public boolean hasVideo() {
        return adSource.getAdActionType() == 2;
    }
}
