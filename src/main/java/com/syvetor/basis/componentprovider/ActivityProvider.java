package com.syvetor.basis.componentprovider;

/**
 * What the app says about its activities.
 */
public interface ActivityProvider {

    String getUntrackedActivityName();
}
