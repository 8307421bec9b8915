package com.syvetor.main.component;

import android.app.Application;

import com.syvetor.basis.componentprovider.AdService;
import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.AdConfigManager2;
import unnamed.AdInstance;
import unnamed.AdListener4;
import unnamed.AdParams;
import unnamed.AdRequest2;
import unnamed.ClassRegistry;
import unnamed.ConfigConstants2;
import unnamed.MainSdkFacade;
import unnamed.ModuleRegistry;
import unnamed.SdkConstants;
import unnamed.TaskRegistry;
import unnamed.UserInfoService;

/**
 * The ad SDK as the app sets it up: the SDK's module tables are registered first, and the app's main activity is the
 * one the SDK lands on; then the SDK is initialized with the AdConfig2 that AdConfigManager2 builds from the launch
 * params; its ads are made by the app's AdProvider. A VIP user's ad positions are held back (isAdHeldBack: AdWrapper
 * then answers with an error instead of loading); the others are available (isAdAvailable: a splash's ad counts as
 * usable).
 */
public class AppAdService implements AdService {

    @Override
    public void setToken(String token) {
        MainSdkFacade.setToken(token);
    }

    @Override
    public void configure(Application application, boolean preInit) {
        MainSdkFacade.setupApplication(application, preInit);
    }

    @Override
    public void preInit(Application application, AdParams params) {
        params.landingActivityClass = params.mainActivityClass;
        TaskRegistry.registerAll();
        ClassRegistry.registerAll();
    }

    @Override
    public void init(Application application, AdParams params) {
        MainSdkFacade.initialize(application, AdConfigManager2.getInstance().buildRequest(params));
    }

    @Override
    public int getSDKVersionCode() {
        return SdkConstants.SDK_VERSION_CODE;
    }

    @Override
    public String getSDKVersionName() {
        return ConfigConstants2.configText61;
    }

    @Override
    public AdInstance createAd(AdRequest2 request, AdListener4 listener) {
        return ComponentManager.getInstance().getAdProvider().createAd(request, listener);
    }

    @Override
    public boolean isAdAvailable(String adId) {
        return !isAdHeldBack(adId);
    }

    @Override
    public boolean isAdHeldBack(String adId) {
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        return userService != null && userService.isVipUser();
    }
}
