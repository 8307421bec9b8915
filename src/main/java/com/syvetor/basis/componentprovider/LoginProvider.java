package com.syvetor.basis.componentprovider;

/**
 * Signs the user out.
 */
public interface LoginProvider {

    void logout();
}
