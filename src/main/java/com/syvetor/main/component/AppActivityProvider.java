package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.ActivityProvider;

/**
 * The app tracks all its activities: none is left out of the activity stack.
 */
public class AppActivityProvider implements ActivityProvider {

    @Override
    public String getUntrackedActivityName() {
        return null;
    }
}
