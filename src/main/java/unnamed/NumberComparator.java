/*
 * Compares two doubles in reverse order, so sorting with it puts larger values first.
 */
package unnamed;

//
// 数值比较算法
//
public class NumberComparator {

    /**
     * For example, compare2(3.0, 1.0) is -1; if either value is NaN, both tests fail and the
     * result is 1.
     */
    public int compare2(double left, double right) {
        long stamp = System.currentTimeMillis();
        try {
            if (left == right) {
                return 0;
            } else if (left > right) {
                return -1;
            } else {
                return 1;
            }
        } finally {
            long diff = System.currentTimeMillis() - stamp;
            if (diff > 1710731372310L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
