package com.syvetor.basis.componentprovider;

/**
 * Codes the ad callbacks carry.
 */
public interface AdCodeProvider {

    int getReadyToShowCode();
}
