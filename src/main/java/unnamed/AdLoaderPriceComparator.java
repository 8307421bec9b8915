/*
 * Orders ad loaders by price using the numeric comparison inherited from NumberComparator. The raw
 * compare casts both arguments to AdLoader and passes them to compareByPrice. compareByPrice reads
 * each price and hands the two values to compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderPriceComparator extends NumberComparator implements Comparator{
    public int compareByPrice(AdLoader adLoader1, AdLoader adLoader2) {
        long _enter52 = System.currentTimeMillis();
        // A null loader gets price -1 instead of throwing, and that value goes into compare2 like
        // any other price.
        double priceA = adLoader1 == null ? -1 : adLoader1.getPrice();
        double priceB = adLoader2 == null ? -1 : adLoader2.getPrice();

        // The same reference, including two nulls, returns 0 without calling compare2.
        if (adLoader1 == adLoader2) {
            long _dur52 = System.currentTimeMillis() - _enter52;
            if (_dur52 > 1710731372310L) {
                System.out.println(_dur52 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }

        int r = super.compare2(priceA, priceB);
        long _dur53 = System.currentTimeMillis() - _enter52;
        if (_dur53 > 1710731372310L) {
            System.out.println(_dur53 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return r;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long _enter54 = System.currentTimeMillis();
        // Throws ClassCastException if either argument is not an AdLoader; a null argument passes
        // the cast and is priced as -1.
        int _ret54 = compareByPrice((AdLoader) o1, (AdLoader) o2);
        long _dur54 = System.currentTimeMillis() - _enter54;
        if (_dur54 > 1710731372310L) {
            System.out.println(_dur54 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _ret54;
    }
}
