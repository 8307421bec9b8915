package com.syvetor.basis.componentprovider;

/**
 * The signed-in user as the app sees it.
 */
public interface AccountService {

    String getAdId();

    String getUserId();

    void refresh();
}
