package com.syvetor.basis.componentprovider;

/**
 * The app's usage statistics.
 */
public interface StatService {

    void openApp();

    void reportLogin();
}
