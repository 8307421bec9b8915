package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.AccountService;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.UserProvider;
import com.talratra.guang.base.beans.UserInfo;

import unnamed.MainSdkFacade;
import unnamed.ModuleRegistry;
import unnamed.UserInfoService;

/**
 * The signed-in user as the app sees it: the SDK's user module (ModuleRegistry) keeps the user; the ad id is the
 * device's advertising id (OAID); the token is the SDK's account module's access token.
 */
public class AppAccountService implements AccountService, UserProvider {

    @Override
    public String getAdId() {
        return ComponentManager.getInstance().getDeviceIdService().getMdidInfo().getOaid();
    }

    @Override
    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? null : userInfo.getUserId();
    }

    @Override
    public String getToken() {
        return MainSdkFacade.getAccessToken();
    }

    @Override
    public void refresh() {
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        if (userService != null) {
            userService.refresh();
        }
    }

    private static UserInfo getUserInfo() {
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        return userService == null ? null : userService.getUserInfo();
    }
}
