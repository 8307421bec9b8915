package com.syvetor.main.component;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

/**
 * The main business service (ARouter "/main_business/service/main"), which the app's services hand on to.
 */
public final class MainBusiness {

    static final String PATH = "/main_business/service/main";

    private MainBusiness() {
    }

    public static IMainBusinessService get() {
        return (IMainBusinessService) ARouter.getInstance().build(PATH).navigation();
    }
}
