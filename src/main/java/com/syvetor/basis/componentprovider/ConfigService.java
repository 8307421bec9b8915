package com.syvetor.basis.componentprovider;

/**
 * The app's remote config.
 */
public interface ConfigService {

    void fetch();
}
