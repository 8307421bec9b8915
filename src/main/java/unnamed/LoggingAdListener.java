package unnamed;

/**
 * Ad listener whose callbacks do nothing but the timing check.
 */
public class LoggingAdListener implements AdListener {

    @Override
    public void onAdPreload() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdOpened() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdImpression() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdStarted() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onEvent(AdEvent adEvent) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDebug(DebugItem debugItem) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDebugEnd(DebugItem debugItem) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdCompleted() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdFailed(String s) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long threshold = 1710731372463L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
