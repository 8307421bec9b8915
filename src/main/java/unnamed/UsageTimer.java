/*
 * Builds up online time in a preference value, counted in one-minute chunks on its own handler
 * thread. start records an uptime and schedules run after 60 seconds. Each run saves a full minute
 * and restarts, while stop saves any partial span under a minute and cancels the pending run.
 * getElapsedMillis adds the running span to the stored total. One instance exists, created on
 * first use by the holder class.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 在线时间计时器
 */
public class UsageTimer implements Ticker, Runnable {

    private TimerHandler handler;
    private long startTime;
    private long totalMillis;

    private UsageTimer() {
        // The running total starts from the stored value, or 0 if none exists.
        totalMillis = SharedPrefs.openSecondary(AppHelper.getApplication())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0); // 原有的时长数据
        // The thread is started and never quit, so its looper stays alive for scheduled runs.
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }

    /** 60秒 */
    private static final int TIMEOUT_MS = 60 * 1000;
    private static final String DURATION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private void saveDuration(long duration) {
        SharedPrefs preferences = SharedPrefs.openSecondary(AppHelper.getApplication());
        // Each save adds to the in-memory total and overwrites the stored value with the new sum.
        totalMillis += duration;
        preferences.putLong(DURATION_KEY, totalMillis);
        preferences.commit2();
    }

    /** 默认1分钟超时 */
    @Override
    public void stop() {
        // A startTime of 0 means not running, so stop without a start only removes pending
        // callbacks.
        if (startTime != 0) {
            long millis = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // For example, stopping 45000 ms after the last start saves 45000. A span of a full
            // minute or more is skipped, because the scheduled run saves that minute.
            if (millis < TIMEOUT_MS) { // 如果一分钟还没有跑完，说明肯定没有超时，维护一分钟的不加
                saveDuration(millis);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        // run executes on the timer thread, not the caller's.
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void resume() {
        start();
    }

    public long getElapsedMillis() {
        long current = 0;
        if (startTime != 0) {
            current = SystemClock.uptimeMillis() - startTime;
        }
        // This reads the stored value rather than totalMillis, so it shows the last committed
        // total.
        long value = SharedPrefs.openSecondary(AppHelper.getApplication()).getLong(DURATION_KEY, 0);
        return value + current;
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public void run() {
        // startTime is cleared, then reset by start, so the next minute is measured from now.
        startTime = 0;
        saveDuration(TIMEOUT_MS);
        start();
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        /**
         * The instance is created when the holder class first loads, and class initialisation
         * makes that creation happen once.
         */
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {}

        public static UsageTimer get() {
            return INSTANCE;
        }
    }
}
