package com.syvetor.basis.componentprovider;

/**
 * The app's client id and SDK version.
 */
public interface AppInfoService {

    String getClientId();

    String getSdkVersion();
}
