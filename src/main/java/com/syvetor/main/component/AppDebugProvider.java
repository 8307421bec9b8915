/*
 * Gives the debug menu the main business's own page. The service is resolved through ARouter on
 * each call, and null comes back when it can't be found.
 */
package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.DebugProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.talratra.guang.debugtools.model.DebugModel;

/**
 * The main business's own page of the debug menu.
 */
public class AppDebugProvider implements DebugProvider {

    @Override
    public DebugModel getDebugModel() {
        IMainBusinessService service = MainBusiness.get();
        return service == null ? null : service.getDebugModel();
    }
}
