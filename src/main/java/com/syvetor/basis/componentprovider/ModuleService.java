package com.syvetor.basis.componentprovider;

/**
 * The app's feature modules.
 */
public interface ModuleService {

    void initAll();
}
