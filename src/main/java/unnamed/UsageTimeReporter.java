/*
 * Measures usage time in seconds and reports it through UsageStatsHelper. start and stop call
 * accumulateElapsed, and while timing runs a Handler calls it again every 60 seconds. Each call
 * folds the elapsedRealtime difference since the last call into pendingSeconds. Once a stored
 * settings entry exists, an upload is sent on stop or when at least 59 seconds are pending, and
 * pendingSeconds drops only when the request succeeds.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.syvetor.basis.componentprovider.ComponentManager;

public class UsageTimeReporter {
    /**
     * 0 means not timing; otherwise it holds the elapsedRealtime at which the current segment
     * began.
     */
    private long startElapsed = 0;
    /**
     * Seconds measured but not yet confirmed as uploaded.
     */
    private long pendingSeconds = 0;
    private static final int FLUSH_THRESHOLD_SEC = 60;
    private static final String LOG_TAG = IiIIii.iIiil1(new byte[]{},
            new byte[]{});
    private final Handler handler;
    private final Runnable tickRunnable;

    /**
     * 静态内部类方式的单例实现
     */
    public static class SingletonHolder {
        /**
         * Created on first use of the holder class, which is also when the constructor sets up the
         * Handler.
         */
        private static final UsageTimeReporter INSTANCE = new UsageTimeReporter();

        private SingletonHolder() {}

        public static UsageTimeReporter getInstance() {
            return INSTANCE;
        }
    }
    /**
     * 获取单例实例
     */
    public static UsageTimeReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the first getInstance call must come
     * from a thread that has one.
     */
    private UsageTimeReporter() {
        // 初始化Handler
        this.handler = new Handler();
        // 定义定时任务
        this.tickRunnable = () -> {
            onTick();
        };
    }

    public void start() {
        // Clears any pending tick so that start does not leave two timers running.
        handler.removeCallbacksAndMessages(null); // 清除旧任务
        accumulateElapsed(false); // 开始或继续计时
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        accumulateElapsed(true); // 停止并计算最终时间
    }

    private void scheduleTick() {
        handler.removeCallbacksAndMessages(null);
        // 60 * 1000 ms matches FLUSH_THRESHOLD_SEC, so a steady run reaches the upload check about
        // once a minute.
        handler.postDelayed(tickRunnable, 60 * 1000);
    }

    private void onTick() {
        accumulateElapsed(false); // 累积时间并继续
    }

    private void uploadDuration(boolean isStop) {
        // The threshold is 59 rather than 60 so that a slightly early tick still qualifies; a
        // 59-second total already triggers an upload.
        if (isStop || pendingSeconds >= (FLUSH_THRESHOLD_SEC - 1)) {
            try {
                // Captured so the success callback subtracts exactly what was sent and keeps
                // seconds added in the meantime; on error nothing is subtracted and the amount
                // goes into a later upload.
                int upload = (int) pendingSeconds;
                UsageStatsHelper.getInstance().sendRequestWithFlags(hasLoggedInToday(), upload, response -> {
                    pendingSeconds -= upload;
                    String message = IiIIii.iIiil1(new byte[]{}, new byte[]{}) + upload
                            + IiIIii.iIiil1(new byte[]{}, new byte[]{}) + pendingSeconds;
                }, error -> {
                    String message = IiIIii.iIiil1(new byte[]{},
                            new byte[]{}) + upload + IiIIii.iIiil1(new byte[]{},
                            new byte[]{}) + pendingSeconds;
                });
            } catch (Exception e) {
            }
        }
    }

    private void accumulateElapsed(boolean isStop) {
        // The first call after creation or after a stop only records the start point and schedules
        // the next tick.
        if (startElapsed == 0) {
            IiIIii.iIiil1(new byte[]{}, new byte[]{});
            startElapsed = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // The cast applies before the division, so 61,500 ms gives 61 seconds; the leftover 500 ms
        // is lost because the next segment starts at now.
        int segment = (int) (now - startElapsed) / 1000;
        // Negative gaps and gaps over 300 seconds are discarded, not counted, and timing restarts
        // from now unless this is a stop.
        if (segment < 0 || segment > 300) {
            startElapsed = isStop ? 0 : SystemClock.elapsedRealtime();
            IiIIii.iIiil1(new byte[]{},
                    new byte[]{});
            if (!isStop) {
                scheduleTick();
            }
            return;
        }
        pendingSeconds += segment;
        String message = IiIIii.iIiil1(new byte[]{}, new byte[]{}) + pendingSeconds;

        if (isStop) {
            startElapsed = 0; // 重置状态
        } else {
            startElapsed = SystemClock.elapsedRealtime(); // 开始新累积
            scheduleTick();
        }
        // Without a stored entry, time keeps accumulating but nothing is uploaded.
        if (!SettingsStore2.getInstance().hasStoredEntry()) {
            return;
        }
        // 检查是否满足上传条件
        uploadDuration(isStop);
    }

    private boolean hasLoggedInToday() {
        UserDetails userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
        if (userInfo != null){
            // True only when the stored login time falls on today's date.
            return DateUtils.isToday(userInfo.loginTime);
        }
        return false;
    }
}
