package com.syvetor.basis.componentprovider.push;

import android.app.Application;

/**
 * The app's push service.
 */
public interface IPushService {

    void register(Application application);

    void start();
}
