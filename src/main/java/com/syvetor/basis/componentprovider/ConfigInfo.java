package com.syvetor.basis.componentprovider;

/**
 * The app's component id.
 */
public interface ConfigInfo {

    String getComponentId();
}
