/*
 * Orders AdInfo4 items by price through compare2; the same reference compares equal. Other object
 * types cause ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator extends NumberComparator implements Comparator {
    public int compareItems(AdInfo4 a, AdInfo4 b) {
        double a1 = a.price;
        double b1 = b.price;
        if (a == b) return 0;
        return compare2(a1, b1);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((AdInfo4) o1, (AdInfo4) o2);
    }
}
