package unnamed;

/**
 * Ad listener whose callbacks do nothing but the timing check.
 */
public class LoggingAdListener implements AdListener {

    @Override
    public void onAdPreload() {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdOpened() {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdImpression() {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdStarted() {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onEvent(AdEvent adEvent) {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDebug(DebugItem debugItem) {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onDebugEnd(DebugItem debugItem) {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdCompleted() {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClicked() {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClosed() {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdFailed(String s) {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdLoaded() {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSkippedVideo() {
        long l5 = System.currentTimeMillis();
        long l3 = System.currentTimeMillis();
        long l4 = 1710731372463L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
