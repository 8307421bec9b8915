package com.syvetor.main.component;

import com.syvetor.basis.componentprovider.NoticeProvider;
import com.syvetor.basis.componentprovider.PriceProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

/**
 * The app's side of a price request (PriceRequester): each new price state refreshes the main business's data; the
 * main screen hears the state itself through the PriceEvent that PriceRequester posts, so a result or a timeout asks
 * nothing more of the app.
 */
public class AppPriceProvider implements PriceProvider, NoticeProvider {

    @Override
    public void refresh() {
        IMainBusinessService service = MainBusiness.get();
        if (service != null) {
            service.refreshData();
        }
    }

    @Override
    public void onPriceResult(boolean waiting, boolean success) {
    }

    @Override
    public void onPriceTimeout() {
    }
}
