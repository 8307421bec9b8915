package unnamed;

/**
 * A timer that can be started, paused, resumed, stopped and released.
 */
public interface Ticker extends Runnable {
    void start();

    void resume();

    void stop();

    void release();
}
