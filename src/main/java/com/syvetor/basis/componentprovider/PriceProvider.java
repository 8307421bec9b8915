package com.syvetor.basis.componentprovider;

/**
 * The app's reaction to a price request.
 */
public interface PriceProvider {

    void onPriceResult(boolean waiting, boolean success);

    void onPriceTimeout();
}
