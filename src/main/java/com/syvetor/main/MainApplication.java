package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import unnamed.MMKVManager;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.component.AppActivityProvider;
import com.syvetor.main.component.AppConfigProvider;
import com.syvetor.main.component.AppDebugProvider;
import com.syvetor.main.component.AppDeviceIdService;
import com.syvetor.main.component.AppInfoServiceImpl;
import com.syvetor.main.component.AppStateProviderImpl;

/**
 * The app's Application, named in the manifest: the start of the program. It hands the app's services to the
 * ComponentManager.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKVManager.getInstance().init();
        ARouter.init(this);
        ComponentManager components = ComponentManager.getInstance();
        components.setActivityProvider(new AppActivityProvider());
        components.setAppStateProvider(new AppStateProviderImpl());
        components.setDebugProvider(new AppDebugProvider());
        components.setDeviceIdService(new AppDeviceIdService(this));
        components.setAppInfoService(new AppInfoServiceImpl(this));
        components.setConfigProvider(new AppConfigProvider());
    }
}
