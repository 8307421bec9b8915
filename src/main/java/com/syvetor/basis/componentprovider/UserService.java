package com.syvetor.basis.componentprovider;

import unnamed.AdConfig5;

/**
 * The user's account details.
 */
public interface UserService {

    AdConfig5 getUserInfo();
}
