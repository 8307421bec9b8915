package unnamed;

import android.content.Context;

public class GdtNativeAdSource extends DataSource2 {
    @Override
    public boolean canLoad(int code) {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372535L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372535L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean shouldRetry(int code) {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372535L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    @Override
    public String getUrl() {
        long before = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{},new byte[]{});
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372535L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return url;
    }

    @Override
    public void initialize(Context context, AdConfig2 initParams) {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long cost = after - before;
        if (cost > 1710731372535L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
