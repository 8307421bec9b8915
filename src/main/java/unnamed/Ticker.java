package unnamed;

/**
 * A timer that runs while started and can be paused and resumed (UsageTimer).
 */
public interface Ticker extends Runnable {

    void start();

    void stop();

    void resume();

    void release();
}
