package com.syvetor.basis.componentprovider;

import unnamed.UserDetails;

/**
 * The user's account details.
 */
public interface UserService {

    UserDetails getUserInfo();
}
