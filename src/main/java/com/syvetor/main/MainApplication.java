package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's Application, named in the manifest: the start of the program.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
