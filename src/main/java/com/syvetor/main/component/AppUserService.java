package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.UserService;

import unnamed.AdConfig5;
import unnamed.AdConfigManager4;

/**
 * The user's account details: the user info the account config (AdConfigManager4) keeps.
 */
public class AppUserService implements UserService {

    @Override
    public AdConfig5 getUserInfo() {
        return AdConfigManager4.getInstance().getConfig();
    }
}
