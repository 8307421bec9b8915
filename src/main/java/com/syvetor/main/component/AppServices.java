package com.syvetor.main.component;

import android.app.Application;

import com.syvetor.basis.componentprovider.ConfigService;
import com.syvetor.basis.componentprovider.ModuleService;
import com.syvetor.basis.componentprovider.UpdateService;
import com.syvetor.basis.componentprovider.push.IPushService;

import unnamed.AdConfigManager4;

/**
 * The app services AppBootstrap starts at privacy agreement. The config fetch is the account config that
 * AdConfigManager4 loads; this build of the app has no push or update SDK and no feature module beside the main
 * business, so those have nothing to do.
 */
public class AppServices implements IPushService, UpdateService, ConfigService, ModuleService {

    @Override
    public void register(Application application) {
    }

    @Override
    public void start() {
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public void fetch() {
        AdConfigManager4.getInstance().load(null);
    }

    @Override
    public void initAll() {
    }
}
