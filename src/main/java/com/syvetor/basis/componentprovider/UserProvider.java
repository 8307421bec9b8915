package com.syvetor.basis.componentprovider;

/**
 * The signed-in user's id and token.
 */
public interface UserProvider {

    String getUserId();

    String getToken();
}
