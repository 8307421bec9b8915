package com.syvetor.basis.componentprovider;

/**
 * Switches that the app's config overrides.
 */
public interface ConfigProvider {

    Boolean getEnabledOverride();
}
