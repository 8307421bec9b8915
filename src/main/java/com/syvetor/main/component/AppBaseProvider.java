package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.BaseProvider;

/**
 * The app's basic settings: it sets no channel of its own, so the package channel is used.
 */
public class AppBaseProvider implements BaseProvider {

    @Override
    public String getCustomChannel() {
        return null;
    }
}
