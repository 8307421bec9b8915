/*
 * Runs once per process, before any screen, and readies the app's shared parts. The utility
 * library, MMKV storage, the crash handler and ARouter come first. Then each service slot of the
 * ComponentManager singleton gets one implementation. The providers in this package fetch one
 * another from ComponentManager only when they are called, not at construction. So the order of
 * the setters among themselves doesn't matter, as long as all of them run before any provider is
 * used.
 */
package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import unnamed.CrashHandler;
import unnamed.MMKVManager;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.component.AppAccountProvider;
import com.syvetor.main.component.AppAccountService;
import com.syvetor.main.component.AppActivityProvider;
import com.syvetor.main.component.AppAdCodeProvider;
import com.syvetor.main.component.AppAdComponent;
import com.syvetor.main.component.AppAdService;
import com.syvetor.main.component.AppBaseProvider;
import com.syvetor.main.component.AppComponentProvider;
import com.syvetor.main.component.AppConfigInfo;
import com.syvetor.main.component.AppConfigProvider;
import com.syvetor.main.component.AppDebugProvider;
import com.syvetor.main.component.AppDeviceIdService;
import com.syvetor.main.component.AppInfoServiceImpl;
import com.syvetor.main.component.AppLoginProvider;
import com.syvetor.main.component.AppPriceProvider;
import com.syvetor.main.component.AppRecordProvider;
import com.syvetor.main.component.AppReportService;
import com.syvetor.main.component.AppServices;
import com.syvetor.main.component.AppSettingsProvider;
import com.syvetor.main.component.AppStatService;
import com.syvetor.main.component.AppUserService;
import com.syvetor.main.component.AppStateProviderImpl;

/**
 * The app's Application, named in the manifest: the start of the program. It installs the crash handler and hands the
 * app's services to the ComponentManager.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        MMKVManager.getInstance().init();
        CrashHandler.getInstance().install(this);
        // ARouter must be ready before anything calls MainBusiness.get, which resolves the main
        // business service by route path.
        ARouter.init(this);
        ComponentManager components = ComponentManager.getInstance();
        components.setActivityProvider(new AppActivityProvider());
        components.setAppStateProvider(new AppStateProviderImpl());
        components.setDebugProvider(new AppDebugProvider());
        // These two keep the Application as their context, so the preferences and ids they reach
        // belong to the process, not to a screen.
        components.setDeviceIdService(new AppDeviceIdService(this));
        components.setAppInfoService(new AppInfoServiceImpl(this));
        components.setConfigProvider(new AppConfigProvider());
        components.setAdService(new AppAdService());
        components.setAdProvider(new AppAdComponent());
        components.setAdCodeProvider(new AppAdCodeProvider());
        components.setLoginProvider(new AppLoginProvider());
        // One AppPriceProvider object fills both the price slot and the notice slot, so the two
        // share one instance.
        AppPriceProvider priceProvider = new AppPriceProvider();
        components.setPriceProvider(priceProvider);
        components.setNoticeProvider(priceProvider);
        // Likewise, one settings object answers both as primary and as secondary provider.
        AppSettingsProvider settingsProvider = new AppSettingsProvider();
        components.setPrimaryProvider(settingsProvider);
        components.setSecondaryProvider(settingsProvider);
        components.setStatService(new AppStatService());
        // The account service also serves as the user provider.
        AppAccountService accountService = new AppAccountService();
        components.setAccountService(accountService);
        components.setUserProvider(accountService);
        components.setUserService(new AppUserService());
        components.setAccountProvider(new AppAccountProvider());
        components.setBaseProvider(new AppBaseProvider());
        components.setRecordProvider(new AppRecordProvider());
        components.setComponentProvider(new AppComponentProvider());
        components.setConfig(new AppConfigInfo());
        // One AppServices object fills the push, update, config and module slots, while crash
        // reporting gets its own AppReportService.
        AppServices services = new AppServices();
        components.setPushService(services);
        components.setUpdateService(services);
        components.setReportService(new AppReportService());
        components.setConfigService(services);
        components.setModuleService(services);
    }
}
