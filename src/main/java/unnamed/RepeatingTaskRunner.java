/*
 * Runs a Runnable repeatedly on the main looper through a Handler state machine. schedule stores
 * the task and timings, then start posts either MSG_SCHEDULE, giving a first tick after
 * initialDelay, or MSG_PAUSE, giving a first tick after period. The choice depends on a paused
 * flag that is kept in PreferenceStore2 across instances. Each tick runs the task and re-posts
 * itself after period. The first tick marks the runner paused, so later starts skip the initial
 * delay. stop removes pending ticks, and runTask runs the task once at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RepeatingTaskRunner {
    /**
     * These are the Message.what codes handled by TaskHandler, and MSG_TICK is the only one that
     * repeats.
     */
    private static final int MSG_PAUSE = 2;
    private static final int MSG_RESET = 0;
    private static final int MSG_SCHEDULE = 1;
    private static final int MSG_TICK = 3;

    /**
     * Both delays are handed to Handler send*Delayed, so they are milliseconds.
     */
    private long period;

    private long initialDelay;
    /**
     * The field is loaded from preferences in the constructor and written back only by pause(), so
     * once set it stays true for this store.
     */
    private boolean paused;
    private Runnable task;
    private Handler handler = new TaskHandler();
    /**
     * It starts out true so the first start() posts a scheduling message, and it stays false until
     * stop() is called.
     */
    private boolean stopped = true;
    private PreferenceStore2 preferences;

    public class TaskHandler extends Handler {
        private TaskHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Every branch ends with a MSG_TICK posted, so the loop lasts until stop() removes the
         * pending tick.
         */
        @Override
        public void handleMessage(Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            int i = message.what;
            if (i == RepeatingTaskRunner.MSG_RESET) {
                removeMessages(RepeatingTaskRunner.MSG_TICK);
                sendEmptyMessageDelayed(RepeatingTaskRunner.MSG_TICK, RepeatingTaskRunner.getPeriod(RepeatingTaskRunner.this));
            } else if (i != RepeatingTaskRunner.MSG_SCHEDULE) {
                if (i == RepeatingTaskRunner.MSG_PAUSE) {
                    // The paused path skips initialDelay and waits one period before the first
                    // tick.
                    sendEmptyMessageDelayed(RepeatingTaskRunner.MSG_TICK, RepeatingTaskRunner.getPeriod(RepeatingTaskRunner.this));
                } else if (i == RepeatingTaskRunner.MSG_TICK) {
                    RepeatingTaskRunner.getTask(RepeatingTaskRunner.this).run();
                    // Only the first tick carries the initial delay in arg1
                    if (message.arg1 == ((int) RepeatingTaskRunner.getInitialDelay(RepeatingTaskRunner.this))) {
                        RepeatingTaskRunner.timedPause(RepeatingTaskRunner.this);
                    }
                    sendEmptyMessageDelayed(RepeatingTaskRunner.MSG_TICK, RepeatingTaskRunner.getPeriod(RepeatingTaskRunner.this));
                }
            } else {
                // The delay is copied into arg1 so the tick handler can tell this first tick apart
                // from the periodic ones.
                Message obtain = Message.obtain();
                obtain.what = RepeatingTaskRunner.MSG_TICK;
                obtain.arg1 = (int) RepeatingTaskRunner.getInitialDelay(RepeatingTaskRunner.this);
                sendMessageDelayed(obtain, RepeatingTaskRunner.getInitialDelay(RepeatingTaskRunner.this));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372308L) {
                System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reading the flag here means a runner made after an earlier pause() starts on the period-only
     * path.
     */
    public RepeatingTaskRunner() {
        this.preferences = new PreferenceStore2(MainSdkFacade.getApplicationContext(), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        this.paused = this.preferences.getBooleanWithDefault(IiIIii.iIiil1(new byte[]{}, new byte[]{}), false);
    }

    /**
     * These static accessors let TaskHandler reach the outer instance's fields.
     */
    public static long getPeriod(RepeatingTaskRunner repeatingTaskRunner) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = repeatingTaskRunner.period;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372308L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public static Runnable getTask(RepeatingTaskRunner repeatingTaskRunner) {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable runnable = repeatingTaskRunner.task;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372308L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    public static long getInitialDelay(RepeatingTaskRunner repeatingTaskRunner) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = repeatingTaskRunner.initialDelay;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372308L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * This only sets and stores the flag. Ticks that are already queued keep running on their
     * current schedule.
     */
    private void pause() {
        long currentTimeMillis = System.currentTimeMillis();
        this.paused = true;
        this.preferences.putBoolean(IiIIii.iIiil1(new byte[]{}, new byte[]{}), true);
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372308L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public static void timedPause(RepeatingTaskRunner repeatingTaskRunner) {
        long currentTimeMillis = System.currentTimeMillis();
        repeatingTaskRunner.pause();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372308L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the runner is already started, start() posts nothing new. The new task and period are
     * picked up by the next tick, and the new initial delay is not used.
     */
    public void schedule(Runnable runnable, long initialDelay, long period) {
        long currentTimeMillis = System.currentTimeMillis();
        this.task = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        start();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372308L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stopped check stops repeated start() calls from queuing a second tick chain.
     */
    public void start() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.stopped) {
            if (!this.paused) {
                this.handler.sendEmptyMessage(MSG_SCHEDULE);
            } else {
                this.handler.sendEmptyMessage(MSG_PAUSE);
            }
        }
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        this.stopped = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372308L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * stop() comes first so a queued tick cannot run the task again right after this call. The
     * task runs on the caller's thread, and afterwards the runner is stopped and marked paused.
     */
    public void runTask() {
        long currentTimeMillis = System.currentTimeMillis();
        stop();
        this.task.run();
        if (!this.paused) {
            pause();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372308L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only MSG_TICK messages are removed, so a MSG_SCHEDULE or MSG_PAUSE that is still queued will
     * post a new tick later.
     */
    public void stop() {
        long currentTimeMillis = System.currentTimeMillis();
        this.handler.removeMessages(MSG_TICK);
        AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        this.stopped = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372308L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
