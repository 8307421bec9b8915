/*
 * Declares ad creation from an AdRequest2, with or without an AdListener4, feed and custom-size
 * variants, and showing an instance with JSON params.
 */
package com.syvetor.basis.componentprovider;

import android.app.Activity;

import org.json.JSONObject;

import unnamed.AdInstance;
import unnamed.AdListener4;
import unnamed.AdRequest2;

/**
 * Makes and shows the ads that the web pages ask for.
 */
public interface AdProvider {

    AdInstance createAd(AdRequest2 request);

    AdInstance createAd(AdRequest2 request, AdListener4 listener);

    AdInstance createFeedAd(AdRequest2 request);

    AdInstance createCustomSizeAd(Activity activity, JSONObject params, AdListener4 listener);

    void showAd(Activity activity, JSONObject params, AdInstance adInstance);
}
