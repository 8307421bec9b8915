package com.syvetor.basis.componentprovider;

import com.talratra.guang.debugtools.model.DebugModel;

/**
 * The app's own page of the debug menu.
 */
public interface DebugProvider {

    DebugModel getDebugModel();
}
