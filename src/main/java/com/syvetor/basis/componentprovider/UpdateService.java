package com.syvetor.basis.componentprovider;

import android.app.Application;

/**
 * The app's update check.
 */
public interface UpdateService {

    void init(Application application);
}
