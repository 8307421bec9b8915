package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.AdComponent;

import unnamed.AdInstance;
import unnamed.AdRequest2;
import unnamed.AdWrapper;

/**
 * Makes the app-level ads: each is an AdWrapper over the SDK's AdManager.
 */
public class AppAdComponent implements AdComponent {

    @Override
    public AdInstance createAdInstance(AdRequest2 request) {
        return new AdWrapper(request);
    }
}
