package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ConfigInfo;

/**
 * The id the app goes by in its crash reports: the app's client id.
 */
public class AppConfigInfo implements ConfigInfo {

    @Override
    public String getComponentId() {
        return ComponentManager.getInstance().getAppInfoService().getClientId();
    }
}
