package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.ComponentProvider;

import unnamed.DebugFlags;
import unnamed.DeviceInfoHelper;

/**
 * The app's environment for the SDK: the environment prefix (a debug build may pick another one in its settings).
 */
public class AppComponentProvider implements ComponentProvider {

    @Override
    public String getEnvironment() {
        return DeviceInfoHelper.getPrefix(DebugFlags.isDebug());
    }
}
