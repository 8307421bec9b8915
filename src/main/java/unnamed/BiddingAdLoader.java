/*
 * A bidding controller that builds a per-instance log prefix from the source's request state, the
 * ad id, the item URL and the ad type, then gates loaders by price before they enter the shared
 * pool. removeFromSource and registerLoader defer to the superclass unless the loader is ready and
 * checkPrice flags its price, in which case they only log a warning. replaceLoader adds each
 * non-null loader with addLoader; when the price is not flagged it also registers the loader under
 * adNetwork and moves it to the head. tryLoad and canShow return false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdLoader extends AdLoadController {
	public BiddingAdLoader(ItemDetails itemDetails) {
		super(itemDetails);
		String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
		String mode;
		// The branches are tested in order, so when several source flags hold, the first one wins.
		// Only the closed case also replaces the prefix, and mode stays empty when none of the
		// four flags is set.
		if (this.source.isBackupRequest()) {
			mode = StringDecoder.decode(new byte[] {}, new byte[] {});
		} else if (this.source.checkTimeoutExpired()) {
			mode = StringDecoder.decode(new byte[] {}, new byte[] {});
		} else if (this.source.isRetryRequest()) {
			mode = StringDecoder.decode(new byte[] {}, new byte[] {});
		} else if (this.source.isClosed()) {
			mode = StringDecoder.decode(new byte[] {}, new byte[] {});
			prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
		} else {
			mode = "";
		}
		// logPrefix is built once here and read by every log call below, so it reflects adId and
		// adType as they were at construction.
		this.logPrefix = prefix
				+ StringDecoder.decode(new byte[] {}, new byte[] {})
				+ this.adId
				+ StringDecoder.decode(new byte[] {}, new byte[] {})
				+ itemDetails.getUrl()
				+ StringDecoder.decode(new byte[] {}, new byte[] {})
				+ this.adType
				+ StringDecoder.decode(new byte[] {}, new byte[] {})
				+ mode
				+ StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	// True when the loader's price is at or below the configured threshold,
	// or below the configured minimum price.
	private boolean checkPrice(AdLoader loader) {
		long start = System.currentTimeMillis();
		double price = loader.getPrice();
		String priceLabel = StringDecoder.decode(new byte[] {}, new byte[] {});
		AppLog.info(logTag, this.logPrefix + priceLabel + price);
		// When the timeout flag is set, the source price acts as an inclusive ceiling. With a
		// source price of 1.5, a loader at 1.5 is flagged and one at 1.6 is not. A null source
		// price becomes 0.0, so only prices at or below zero are flagged. This branch is checked
		// before isClosed.
		if (this.source.checkTimeoutExpired()) {
			double threshold;
			if (this.source.getPrice() != null) {
				threshold = this.source.getPrice().doubleValue();
			} else {
				threshold = 0.0;
			}
			String thresholdLabel = StringDecoder.decode(new byte[] {},
					new byte[] {});
			AppLog.info(logTag, this.logPrefix + thresholdLabel + threshold);
			boolean result = price <= threshold;
			long end = System.currentTimeMillis() - start;
			if (end > 1710731372488L) {
				System.out.println(end
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		} else if (this.source.isClosed()) {
			Double minPrice = this.source.getBidLimitEcpm();
			String minPriceLabel = StringDecoder.decode(new byte[] {},
					new byte[] {});
			AppLog.info(logTag, this.logPrefix + minPriceLabel + minPrice);
			// In the closed state a null limit never flags a loader. With a limit of 2.0, a price
			// of 1.99 is flagged but 2.0 is not, unlike the inclusive comparison in the timeout
			// branch.
			boolean result = minPrice != null && price < minPrice.doubleValue();
			long end2 = System.currentTimeMillis() - start;
			if (end2 > 1710731372488L) {
				System.out.println(end2
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return result;
		}
		long end3 = System.currentTimeMillis() - start;
		if (end3 > 1710731372488L) {
			System.out.println(end3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// With neither flag set, no loader is flagged, so price gating applies only in the timeout
		// and closed states.
		return false;
	}

	private boolean isLoaderReady2(AdLoader loader) {
		long start = System.currentTimeMillis();
		// A loader counts as ready only when it is non-null and reports either isLoaded or
		// isReady.
		boolean result = (loader == null || !(loader.isLoaded() || loader.isReady())) ? false
				: true;
		long end = System.currentTimeMillis() - start;
		if (end > 1710731372488L) {
			System.out.println(end
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	@Override
	public boolean tryLoad(AdLoader loader) {
		long start = System.currentTimeMillis();
		boolean result = false;
		long end = System.currentTimeMillis() - start;
		if (end > 1710731372488L) {
			System.out.println(end
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	@Override
	public void removeFromSource(AdLoader loader) {
		long start = System.currentTimeMillis();
		AppLog.debugChunked(
				logTag,
				this.logPrefix
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		// The short-circuit order matters: isLoaderReady2 returns false for null, so checkPrice,
		// which dereferences the loader, only runs on a non-null, ready loader. Only a ready
		// loader with a flagged price skips the superclass call.
		if (!isLoaderReady2(loader) || !checkPrice(loader)) {
			super.removeFromSource(loader);
		} else {
			AppLog.warnBlock(
					logTag,
					this.logPrefix
							+ StringDecoder.decode(new byte[] {}, new byte[] {})
							+ loader.getSourceType()
							+ StringDecoder.decode(new byte[] {}, new byte[] {})
							+ loader.getAdId()
							+ StringDecoder.decode(new byte[] {}, new byte[] {})
							+ loader.getPrice()
							+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1710731372488L) {
			System.out.println(end
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	@Override
	public void replaceLoader(AdLoader loader, AdLoader otherLoader) {
		long start = System.currentTimeMillis();
		if (loader != null) {
			double price = loader.getPrice();
			AppLog.info(
					logTag,
					this.logPrefix
							+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			boolean checkPrice = checkPrice(loader);
			// An unflagged price takes the full path: addLoader, then registerLoader under
			// adNetwork, which re-runs the readiness and price check, then moveToHead.
			if (!checkPrice) {
				String note = StringDecoder.decode(new byte[] {}, new byte[] {});
				log.append(note);
				addLoader(loader);
				registerLoader(this.adNetwork, loader);
				moveToHead(loader);
			} else {
				if (this.source.checkTimeoutExpired()) {
					log.append(StringDecoder.decode(new byte[] {},
							new byte[] {}));
					AppLog.info(
							logTag,
							this.logPrefix
									+ StringDecoder.decode(new byte[] {},
											new byte[] {}));
				} else if (this.source.isClosed()) {
					log.append(StringDecoder.decode(new byte[] {},
							new byte[] {}));
					AppLog.info(
							logTag,
							this.logPrefix
									+ StringDecoder.decode(new byte[] {},
											new byte[] {})
									+ loader.ecpm
									+ StringDecoder.decode(new byte[] {},
											new byte[] {})
									+ price
									+ StringDecoder.decode(new byte[] {},
											new byte[] {}));
				}
				// A flagged loader is still added through addLoader but is neither registered nor
				// moved to the head. The branch above only chooses which note is logged.
				addLoader(loader);
			}
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1710731372487L) {
			System.out.println(end
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	@Override
	public boolean canShow() {
		long start = System.currentTimeMillis();
		boolean result = false;
		long end = System.currentTimeMillis() - start;
		if (end > 1710731372488L) {
			System.out.println(end
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}

	@Override
	public void registerLoader(String network, AdLoader loader) {
		long start = System.currentTimeMillis();
		AppLog.debugChunked(
				logTag,
				this.logPrefix
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		// This uses the same gate as removeFromSource: the superclass registers the loader unless
		// it is ready and its price is flagged.
		if (!isLoaderReady2(loader) || !checkPrice(loader)) {
			super.registerLoader(network, loader);
		} else {
			AppLog.warnBlock(
					logTag,
					this.logPrefix
							+ StringDecoder.decode(new byte[] {}, new byte[] {})
							+ loader.getSourceType()
							+ StringDecoder.decode(new byte[] {}, new byte[] {})
							+ loader.getAdId()
							+ StringDecoder.decode(new byte[] {}, new byte[] {})
							+ loader.getPrice()
							+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1710731372488L) {
			System.out.println(end
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	@Override
	public void showAd(Activity activity, int i) {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis() - start;
		if (end > 1710731372488L) {
			System.out.println(end
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
}
