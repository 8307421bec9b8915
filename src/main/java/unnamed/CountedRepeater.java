/*
 * Counts down repeated cycles of a BaseCycler, restarting the cycle on each tickDown until a fixed
 * count runs out, or forever when the count is UNLIMITED_COUNT. tickDown chooses between
 * restarting (reset then start) and finishing, and passes the number of cycles left to tick. The
 * active flag makes start return early while a run is going; halt, reset, complete and clearActive
 * all set it false. Each method also times its own body in wall-clock milliseconds and prints the
 * figure only when it exceeds a fixed threshold.
 */
package unnamed;

public class CountedRepeater extends BaseCycler {
    private boolean active = false;
    /**
     * Cycles left; the value 0x7fffffff is a sentinel that is never decremented.
     */
    private int remaining;
    public static final int UNLIMITED_COUNT = 0x7fffffff; // 2147483647

    /**
     * Defaults the count to UNLIMITED_COUNT, so this repeater never finishes by itself.
     */
    public CountedRepeater(long dltA, long dltB) {
        this(dltA, dltB, 0x7fffffff); // UNLIMITED
    }

    public CountedRepeater(long dltA, long cycleDuration, int count) {
        super(dltA, cycleDuration);
        this.remaining = count;
    }

    @Override
    public final void tickDown(long delta) {
        long startTime = System.currentTimeMillis();
        // The sentinel case restarts and reports 0x7fffffff every time without changing remaining.
        if (this.remaining == 0x7fffffff) { // UNLIMITED
            this.restartCycle();
            this.tick(0x7fffffff); // UNLIMITED
        } else if (--this.remaining > 0) {
            this.restartCycle();
            this.tick(this.remaining);
        } else {
            this.tick(0);
            // Only the flag is cleared here; the base halt is not called.
            this.clearActive();
        }
        long delta2 = System.currentTimeMillis() - startTime;
        if (delta2 > 1710731372318L) {
            System.out.println(delta2 + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void delay(long delta) {
        long startTime = System.currentTimeMillis();
        long delta2 = System.currentTimeMillis() - startTime;
        if (delta2 > 1710731372318L) {
            System.out.println(delta2 + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
    }

    public void clearActive() {
        long startTime = System.currentTimeMillis();
        this.active = false;
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1710731372318L) {
            System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
    }

    public void haltCycle() {
        long startTime = System.currentTimeMillis();
        this.halt();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1710731372318L) {
            System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
    }

    public void startCycle() {
        long startTime = System.currentTimeMillis();
        this.start();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1710731372318L) {
            System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the cycles still left after each tickDown, 0 on the last one; the body here does
     * nothing with it, and since the method is not final a subclass can override it.
     */
    public void tick(int remaining) {
        long startTime = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1710731372318L) {
            System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized BaseCycler halt() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the base halt runs, while reset and complete clear it after
        // their base call.
        this.active = false;
        BaseCycler result = super.halt();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1710731372318L) {
            System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final synchronized BaseCycler start() {
        long startTime = System.currentTimeMillis();
        // A second start during a run returns this without calling the base start again.
        if (this.active) {
            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1710731372318L) {
                System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        this.active = true;
        BaseCycler result = super.start();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1710731372318L) {
            System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        this.active = false;
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1710731372318L) {
            System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void complete() {
        long startTime = System.currentTimeMillis();
        super.complete();
        this.active = false;
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1710731372318L) {
            System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
    }

    private void restartCycle() {
        long startTime = System.currentTimeMillis();
        // reset must come first: it clears active, otherwise the start below would see active
        // still true and return early without restarting. Both calls are synchronized separately,
        // so the pair is not one atomic step.
        this.reset();
        this.start();
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1710731372318L) {
            System.out.println(delta + StringDecoder.build(new byte[]{}, new byte[]{}));
        }
    }
}
