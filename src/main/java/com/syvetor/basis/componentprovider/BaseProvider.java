package com.syvetor.basis.componentprovider;

/**
 * The app's basic settings.
 */
public interface BaseProvider {

    String getCustomChannel();
}
