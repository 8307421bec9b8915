package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.UserService;

import unnamed.AdConfigManager4;
import unnamed.UserDetails;

/**
 * The user's account details: the user info the account config (AdConfigManager4) keeps.
 */
public class AppUserService implements UserService {

    @Override
    public UserDetails getUserInfo() {
        return AdConfigManager4.getInstance().getConfig();
    }
}
