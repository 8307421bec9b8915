package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.AccountProvider;

import unnamed.AppHelper;
import unnamed.ChannelManager;

/**
 * The channel the account requests carry: the app's package channel.
 */
public class AppAccountProvider implements AccountProvider {

    @Override
    public String getChannel() {
        return ChannelManager.getChannel(AppHelper.getApplication());
    }
}
