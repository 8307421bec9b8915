package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.LoginProvider;

import unnamed.AppHelper;
import unnamed.MainSdkFacade;

/**
 * Signs the user out through the SDK's account code (MainSdkFacade.logout).
 */
public class AppLoginProvider implements LoginProvider {

    @Override
    public void logout() {
        MainSdkFacade.logout(AppHelper.getApplication());
    }
}
