package com.syvetor.basis.componentprovider;

import unnamed.UserInfoBean;

/**
 * The user's account details.
 */
public interface UserService {

    UserInfoBean getUserInfo();
}
