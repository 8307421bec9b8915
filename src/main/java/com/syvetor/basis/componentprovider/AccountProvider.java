package com.syvetor.basis.componentprovider;

/**
 * The account's channel.
 */
public interface AccountProvider {

    String getChannel();
}
