package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.AdInstance;
import unnamed.AdListener4;
import unnamed.AdParams;
import unnamed.AdRequest2;

/**
 * The ad SDK as the app sees it: set up at the start and asked for ads.
 */
public interface AdService {

    void setToken(String token);

    void configure(Application application, boolean preInit);

    void preInit(Application application, AdParams params);

    void init(Application application, AdParams params);

    int getSDKVersionCode();

    String getSDKVersionName();

    AdInstance createAd(AdRequest2 request, AdListener4 listener);

    boolean isAdAvailable(String adId);

    boolean isAdHeldBack(String adId);
}
