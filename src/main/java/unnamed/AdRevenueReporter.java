package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * One revenue/price report task run by {@link AdScheduler}: at start, and with each loaded ad.
 */
public interface AdRevenueReporter {
    void fetchPrice(PriceCallback callback);

    void fetchPrice(AdLoader loader, PriceCallback callback);

    int getStatusCode();

    interface PriceCallback {
        void onPrice(String price);
    }
}
