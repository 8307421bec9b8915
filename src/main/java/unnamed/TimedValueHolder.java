/*
 * Holds a count, a ratio and a timestamp, all set by the constructor in that argument order. The
 * three fields are final, so a holder never changes after construction and each getter returns the
 * stored value unchanged.
 */
package unnamed;

public class TimedValueHolder {
    private final int count;
    /**
     * Any double is accepted here, including negative values or NaN; nothing checks a range.
     */
    private final double ratio;
    /**
     * Stored as given; the constructor checks no unit or range.
     */
    private final long timestamp;

    public TimedValueHolder(int count, double ratio, long timestamp) {
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();

        long _result = this.timestamp;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public double getRatio() {
        long startTime = System.currentTimeMillis();

        double _result = this.ratio;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();

        int _result = this.count;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372566L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
}
