/*
 * Turns an ad loader's eCPM into a price string for a PriceCallback. The loader-taking fetchPrice
 * acts only for loader types 6 and 4: it passes the eCPM to the AdRevenueTracker singleton. It
 * then waits for onRevenue, which logs the loader's source type and the amount before forwarding
 * the amount as text. A null loader or any other type returns without calling the callback. The
 * loader-free fetchPrice never calls its callback, and getStatusCode always returns 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * Fetches the eCPM of an ad loader and passes it on as text.
 **/
public class AdEcpmLoader implements AdRevenueReporter {
    /**
     * Tag shared by both debug log calls inside onRevenue.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void fetchPrice(AdLoader adLoader, PriceCallback callback) {
        long marker1710731372570 = System.currentTimeMillis();
        
        // A null loader ends the call before any tracker work, so the callback is never invoked
        // for it.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - marker1710731372570;
            if (elapsed > 1710731372570L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        int adType = adLoader.getLoaderType();
        // Only types 6 and 4 lead to a price; for any other type fetchPrice returns having never
        // touched the callback.
        if (adType == 6 || adType == 4) {
            // The caller's callback runs only from onRevenue, so when it fires depends on when the
            // tracker delivers the BigDecimal.
            AdRevenueTracker.getInstance().deliverDecimal(adLoader.getEcpm(),
                    new AdRevenueTracker.RevenueCallback() {
                        @Override
                        public void onRevenue(BigDecimal money) {
                            long innerMarker = System.currentTimeMillis();
                            
                            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + adLoader.getSourceType());
                            
                            AppLog.debugChunked(
                                    logTag,
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + money.toString()
                            );
                            // BigDecimal.toString can use exponent form, e.g. unscaled 1 with
                            // scale -3 gives "1E+3".
                            callback.onPrice(money.toString());
                            
                            long elapsed = System.currentTimeMillis() - innerMarker;
                            if (elapsed > 1710731372570L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    });
        }
        
        long elapsed = System.currentTimeMillis() - marker1710731372570;
        if (elapsed > 1710731372570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchPrice(PriceCallback callback) {
        long marker1710731372570 = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - marker1710731372570;
        if (elapsed > 1710731372570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getStatusCode() {
        long marker1710731372570 = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - marker1710731372570;
        if (elapsed > 1710731372570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // Constant result, independent of any loader or earlier call.
        return 7;
    }
}
