package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.AppStateProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.view.SplashScreen;

import unnamed.ActivityTracker2;

/**
 * The app going to the background and back: the main business hears of it, and no hot-start splash is opened over the
 * splash screen itself.
 */
public class AppStateProviderImpl implements AppStateProvider {

    @Override
    public boolean isNavigationBlocked() {
        return ActivityTracker2.getInstance().getTopActivity() instanceof SplashScreen;
    }

    @Override
    public void onAppForeground() {
        IMainBusinessService service = MainBusiness.get();
        if (service != null) {
            service.onActive();
        }
    }

    @Override
    public void onAppBackground() {
        IMainBusinessService service = MainBusiness.get();
        if (service != null) {
            service.onInactive();
        }
    }
}
