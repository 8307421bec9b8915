package com.syvetor.basis.componentprovider;

/**
 * The app's reaction to going to the background and coming back.
 */
public interface AppStateProvider {

    boolean isNavigationBlocked();

    void onAppForeground();

    void onAppBackground();
}
