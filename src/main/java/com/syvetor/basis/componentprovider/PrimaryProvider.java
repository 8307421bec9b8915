package com.syvetor.basis.componentprovider;

/**
 * Extra device information the app adds.
 */
public interface PrimaryProvider {

    String getInfo();
}
