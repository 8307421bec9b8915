package com.syvetor.main.component;

import android.app.Application;

import com.syvetor.basis.componentprovider.ConfigService;
import com.syvetor.basis.componentprovider.ModuleService;
import com.syvetor.basis.componentprovider.ReportService;
import com.syvetor.basis.componentprovider.UpdateService;
import com.syvetor.basis.componentprovider.push.IPushService;

/**
 * The app services this build of the app has no provider for (no push, update or remote-config SDK, no feature
 * module beside the main business): AppBootstrap starts them at privacy agreement and they have nothing to do.
 */
public class AppServices implements IPushService, UpdateService, ReportService, ConfigService, ModuleService {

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
    }

    @Override
    public void initAll() {
    }
}
