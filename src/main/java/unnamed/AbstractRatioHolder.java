/*
 * Stores the float ratio passed to setRatio2 for a native ad listener; DEFAULT_RATIO is not
 * assigned to it here, so ratio starts at 0.0f.
 */
package unnamed;

public abstract class AbstractRatioHolder implements NativeAdListener {

    /**
     * 16/9 is about 1.778.
     */
    public static final float DEFAULT_RATIO = 16.0f / 9.0f;

    public float ratio;

    @Override
    public void setRatio2(float ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
