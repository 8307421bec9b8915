/*
 * Sorts CachedAdLoader entries by the price of their wrapped loader, highest first. The raw
 * compare casts both arguments and delegates to comparePrice.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

// Orders cached loaders by price, highest first.
public class PriceComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
		long start = System.currentTimeMillis();
		// The casts are unchecked, so sorting a collection that holds anything other than
		// CachedAdLoader throws ClassCastException.
		int result = this.comparePrice((CachedAdLoader)first, (CachedAdLoader)second);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710731372318L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public int comparePrice(CachedAdLoader first, CachedAdLoader second) {
		long start = System.currentTimeMillis();
		double firstPrice = first.loader.getPrice();
		// The arguments are swapped to give descending order: prices 3.0 and 5.0 yield a positive
		// result, which puts 5.0 first. Double.compare ranks NaN above every other value, so a NaN
		// price sorts first.
		int result = Double.compare(second.loader.getPrice(), firstPrice);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1710731372318L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}
}
