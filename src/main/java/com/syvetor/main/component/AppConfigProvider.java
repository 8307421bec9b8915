package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.ConfigProvider;

/**
 * The app's config switches: the app overrides none, so callers keep their stored values.
 */
public class AppConfigProvider implements ConfigProvider {

    @Override
    public Boolean getEnabledOverride() {
        return null;
    }
}
