/*
 * Reports an ad loader's bid price to a callback. The two-argument fetchPrice passes the loader's
 * price to AdRevenueTracker.deliverDecimal, and the lambda it supplies logs the ad id and the
 * delivered BigDecimal before handing the value's string form to the caller's callback. The
 * one-argument overload reports nothing, and getStatusCode returns a fixed 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class BidPriceFetcher implements AdRevenueReporter {
	private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

	@Override
	public void fetchPrice(AdLoader loader, final AdRevenueReporter.PriceCallback callback) {
		long start = System.currentTimeMillis();
		// A null loader returns without invoking the callback, so a caller waiting on a price gets
		// none in this case.
		if (loader == null) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1710731372569L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		// Only loaders whose getAdType() is 5 reach the tracker; for any other type this method
		// never calls the callback.
		if (loader.getAdType() == 5) {
			final String id = loader.getAdId();
			AdRevenueTracker.getInstance().deliverDecimal(loader.getPrice(), (BigDecimal decimal) -> {
				long callbackStart = System.currentTimeMillis();
				AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
				AppLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());
				// The price reaches the callback as BigDecimal.toString(), which can use exponent
				// notation (for example 0.0000001 with scale 7 prints as 1E-7), so the receiving
				// side must accept that form.
				callback.onPrice(decimal.toString());
				long callbackElapsed = System.currentTimeMillis() - callbackStart;
				if (callbackElapsed > 1710731372569L) {
					System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			});
		}
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710731372569L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void fetchPrice(AdRevenueReporter.PriceCallback callback) {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710731372569L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	@Override
	public int getStatusCode() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710731372569L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return 6;
	}
}
