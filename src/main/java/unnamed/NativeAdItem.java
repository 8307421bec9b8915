/*
 * Adapts a Baidu NativeResponse to the AdBaseView interface, exposing its texts and image URLs
 * through the base class getters and rendering it in an XNativeView. The view is built lazily from
 * the stored Context and reused on later calls, and the image list is likewise built once and
 * cached. registerView calls bindViews only when a reflective lookup on AdBaseView finds no
 * matching method. bindViews registers the container with the SDK and turns its exposure and click
 * callbacks into dispatchShown and dispatchClicked on the base class.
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

public class NativeAdItem extends AdBaseView<NativeResponse> {

    /**
     * getAdView needs this to build the XNativeView; while it is null, no view can be produced.
     */
    private Context context;
    /**
     * Created on the first getAdView call that has a context, then returned unchanged on later
     * calls.
     */
    private XNativeView nativeView;

    /**
     * Stores the context after the base constructor takes the ad and listener; a null context is
     * accepted here but makes getAdView return null.
     */
    public NativeAdItem(Context context, NativeResponse adSource, AdListener2 listener2){
        super(adSource,listener2);
        setContext(context);
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Returns the ad's icon URL, not its title text.
        String iconUrl = adSource.getIconUrl();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // Returns the Baidu logo URL from the response.
        String logoUrl = adSource.getBaiduLogoUrl();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // Returns the same bundled logo resource for every ad.
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // Picks the download label when hasVideo reports a download-type action and the detail
        // label otherwise; the string is read through the application context, not the stored one.
        int actionType = hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String actionText = MainSdkFacade.getApplicationContext().getResources().getString(actionType);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionText;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String brandName = adSource.getBrandName();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public boolean hasVideo() {
        long startTime = System.currentTimeMillis();
        // True only when the SDK action type equals 2; any other value gives false.
        boolean isDownload = adSource.getAdActionType() == 2;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        // The headline comes from the response title, while getBrand below returns the description
        // text.
        String title = adSource.getTitle();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getBrand() {
        long startTime = System.currentTimeMillis();
        String desc = adSource.getDesc();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // Returns a string from StringDecoder rather than any value from adSource.
        String advertiser = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built once and cached in the inherited labels field, so later calls return
        // the same list even if the response's URLs change.
        if(labels == null){
            labels = new ArrayList<>();

            // A single main image URL wins, and the multi-picture list is used only when that URL
            // is empty; if both are absent the list stays empty. Example: an empty main URL with
            // three multi-picture URLs gives a list of those three.
            if(!TextUtils.isEmpty(adSource.getImageUrl())){
                labels.add(adSource.getImageUrl());
            }else if(adSource.getMultiPicUrls() != null && adSource.getMultiPicUrls().size()>0){
                labels.addAll(adSource.getMultiPicUrls());
            }
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return labels;
    }

    public void setContext(Context context){
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Without a context the SDK view cannot be built, so each call logs a warning and returns
        // null until setContext supplies one.
        if(context == null){
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1710731372954L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if(nativeView == null){
            nativeView = new XNativeView(context);

            // Shows a 1 dp progress bar, gray on a black background, inside the native view.
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);

            // The response is attached before render so the view has content to draw.
            nativeView.setNativeItem(adSource);
            nativeView.render();
        }

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    @Override
    public void registerView(@NonNull ViewGroup adContainer, @NonNull View adClickableView) {
        long startTime = System.currentTimeMillis();
        // Binds here only when the base class does not declare the method named by the decoded string
        boolean hasMethod = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // getDeclaredMethod searches only the methods AdBaseView declares itself, not
            // inherited ones, and needs the exact (ViewGroup, List) parameter types.
            AdBaseView.class.getDeclaredMethod(methodName,ViewGroup.class,List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method is an expected outcome here; the exception is only printed, and
            // hasMethod stays false.
            e.printStackTrace();
        }

        if(!hasMethod){
            AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the clickable view in a one-element list so this branch can reuse bindViews.
            List<View> ignoreClickView = new ArrayList<>();
            ignoreClickView.add(adClickableView);
            bindViews(adContainer,ignoreClickView);
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindViews(@NonNull ViewGroup adContainer, @NonNull List<View> ignoreClickView) {
        long startTime = System.currentTimeMillis();
        // Returns without registering anything when there is no response or no views, so no shown
        // or clicked callbacks can fire.
        if(adSource == null){
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1710731372954L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(ignoreClickView == null ||ignoreClickView.size() <1 ){
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1710731372954L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no container, the first view is used when it is a ViewGroup and its parent
        // otherwise; a detached view that is not a group leaves the container null.
        if(adContainer == null){
            View view1 = ignoreClickView.get(0);
            if(view1 instanceof ViewGroup){
                adContainer = (ViewGroup) view1;
            }else if(view1.getParent() != null){
                adContainer  = (ViewGroup) view1.getParent();
            }
        }
        // adContainer is reassigned above, and the anonymous listener can only capture effectively
        // final locals, so it is copied into this one.
        View finalAnchor = adContainer;

        // Passes the same list for both view-list parameters of the SDK call; the listener below
        // is how exposure and clicks reach the base class.
        adSource.registerViewForInteraction(adContainer, ignoreClickView, ignoreClickView, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();

                AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Records the impression against the container chosen above before notifying the
                // base class listeners through dispatchShown.
                adSource.recordImpression(finalAnchor);
                dispatchShown();
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372958L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Forwards an SDK click to the base class listeners.
                dispatchClicked();
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372958L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed(int i) {
                long startTime = System.currentTimeMillis();
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372958L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372958L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdUnionClick() {
                long startTime = System.currentTimeMillis();
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1710731372958L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });


        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindAdView() {
        // Performs no binding; registration happens through registerView or bindViews.
        long startTime = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1710731372954L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
