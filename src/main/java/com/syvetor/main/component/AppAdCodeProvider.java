package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.AdCodeProvider;

/**
 * The ad engine's codes as the app's ad callbacks see them: "ready to show" is the event AdChain.reportLoadEvent sends
 * when the ad asked to show is already loaded (code 515).
 */
public class AppAdCodeProvider implements AdCodeProvider {

    @Override
    public int getReadyToShowCode() {
        return 515;
    }
}
