package com.syvetor.basis.componentprovider.account.other;

/**
 * Hears the app's login: which way it started and when it failed.
 */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
