/*
 * Wraps each overridden BaseAdLoaderPool operation (size, remove, add, setLimit and the
 * channel-name getter) in a millisecond wall-clock measurement. Arguments and results pass through
 * unchanged. The timing only decides whether a line goes to standard output.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedChannel extends BaseAdLoaderPool {
    private final String channelName;

    public TimedChannel(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public int size() {
        long startTime = System.currentTimeMillis();
        int result = super.size();
        long duration = System.currentTimeMillis() - startTime;
        // Only an elapsed time above this constant prints the duration followed by the decoded
        // suffix.
        if (duration > 1710731372533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void remove(AdLoader adLoader, boolean z) {
        long startTime = System.currentTimeMillis();
        super.remove(adLoader, z);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        // Returns the name given to the constructor instead of calling the superclass getter.
        String str = this.channelName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public boolean add(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passes on the superclass result, so callers see the same acceptance outcome as an
        // untimed pool.
        boolean result = super.add(adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setLimit(int i) {
        long startTime = System.currentTimeMillis();
        // The superclass enforces the limit.
        super.setLimit(i);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372533L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
