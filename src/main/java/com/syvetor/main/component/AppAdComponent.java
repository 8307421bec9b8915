package com.syvetor.main.component;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.AdProvider;

import org.json.JSONObject;

import unnamed.AdInstance;
import unnamed.AdListener4;
import unnamed.AdRequest2;
import unnamed.AdWrapper;
import unnamed.StringDecoder;

/**
 * Makes the app-level ads, those of the app's loaders and those the web pages ask for: each is an AdWrapper over the
 * SDK's AdManager.
 */
public class AppAdComponent implements AdProvider {

    @Override
    public AdInstance createAd(AdRequest2 request) {
        return new AdWrapper(request);
    }

    @Override
    public AdInstance createAd(AdRequest2 request, AdListener4 listener) {
        request.setAdListener(listener);
        return new AdWrapper(request);
    }

    @Override
    public AdInstance createFeedAd(AdRequest2 request) {
        return new AdWrapper(request);
    }

    /**
     * An ad in a container of the size the page gives (shares of the screen), read from the page's data under the
     * keys AdManager2 reads: position id, width, height.
     */
    @Override
    public AdInstance createCustomSizeAd(Activity activity, JSONObject params, AdListener4 listener) {
        double width = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        double height = params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        FrameLayout container = new FrameLayout(activity);
        container.setRight((int) (ScreenUtils.getScreenWidth() * width));
        container.setBottom((int) (ScreenUtils.getScreenHeight() * height));
        AdRequest2 request = new AdRequest2();
        request.setContext(activity);
        request.setAdId(params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        request.setContainer(container);
        request.setAdListener(listener);
        return new AdWrapper(request);
    }

    /**
     * Shows the ad over the activity's content, in its own container where it has one.
     */
    @Override
    public void showAd(Activity activity, JSONObject params, AdInstance adInstance) {
        AdRequest2 request = adInstance.getAdRequest();
        ViewGroup container = request.getContainer();
        if (container != null && container.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(container, new FrameLayout.LayoutParams(container.getWidth(), container.getHeight()));
        }
        adInstance.show(activity, request);
    }
}
