package com.syvetor.basis.componentprovider;

/**
 * The app's environment for the SDK.
 */
public interface ComponentProvider {

    String getEnvironment();
}
