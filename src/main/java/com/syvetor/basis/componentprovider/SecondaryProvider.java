package com.syvetor.basis.componentprovider;

/**
 * Prepares the app's stored values before they are read.
 */
public interface SecondaryProvider {

    void prepare();
}
