package com.syvetor.basis.componentprovider.main;

/**
 * Base of the main business services: keeps whether the main page is active (onActive/onInactive).
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    protected boolean mainActive;

    @Override
    public void onActive() {
        mainActive = true;
    }

    @Override
    public void onInactive() {
        mainActive = false;
    }
}
