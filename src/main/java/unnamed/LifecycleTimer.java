/*
 * Records lifecycle moments as SystemClock.elapsedRealtime() readings, which are milliseconds
 * since boot including deep sleep, and turns pairs of them into durations. Each mark method
 * overwrites one long field with the current reading, so calling it again keeps only the latest
 * moment. Each duration getter subtracts one field from another and clamps the result at zero. The
 * fields are shared instance state with no reset, and a mark that was never made stays 0, so a
 * duration is meaningful only after both of its marks have been made, end after start.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Each pairing is fixed by the getter bodies, not by the method names: getFinishDuration reads the
 * init and destroy marks, and getDestroyDuration reads the create and finish marks.
 */
public class LifecycleTimer {
    /**
     * Timestamps in the elapsedRealtime time base that stay 0 until the matching mark method runs;
     * offsetTime instead holds whatever value setOffsetTime was given.
     */
    private long restartTime;
    private long offsetTime;
    private long visibleTime;
    private long connectTime;
    private long destroyTime;
    private long bindTime;
    private long launchTime;
    private long recoverTime;
    private long createTime;
    private long readyTime;
    private long initTime;
    private long pauseTime;
    private long detachTime;
    private long suspendTime;
    private long resumeTime;
    private long stopTime;
    private long startTime;
    private long finishTime;
    private long idleTime;

    /**
     * Stores the launch moment read by getLaunchDuration and getEffectiveTime.
     */
    public void markLaunch() {
        long startWallTime = System.currentTimeMillis();
        launchTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The start mark is the baseline for getLaunchDuration and is also exposed raw through
     * getStartTime.
     */
    public void markStart() {
        long startWallTime = System.currentTimeMillis();
        startTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Milliseconds from the start mark to the launch mark, falling back to the suspend mark, and
     * never negative.
     */
    public long getLaunchDuration() {
        long startWallTime = System.currentTimeMillis();
        // With start 1000 and launch 1500 the result is 500; if launch was never marked, 0 - 1000
        // is not positive, so a suspend mark of 1800 gives 800.
        long duration = launchTime - startTime;
        // fall back to the suspend mark when no launch was recorded after start
        if (duration <= 0) {
            duration = suspendTime - startTime;
        }
        // Clamps the fallback too: with neither launch nor suspend marked after start, for example
        // both 0 and start 1000, the result is -1000 clamped to 0, so only spans ending after the
        // start mark are reported.
        long result = Math.max(0, duration);
        long duration2 = System.currentTimeMillis() - startWallTime;
        if (duration2 > 1710731372985L) {
            System.out.println(duration2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The suspend mark is the fallback end point in getLaunchDuration and getEffectiveTime.
     */
    public void markSuspend() {
        long startWallTime = System.currentTimeMillis();
        suspendTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start point of getDestroyDuration.
     */
    public void markCreate() {
        long startWallTime = System.currentTimeMillis();
        createTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start point of getStopDuration.
     */
    public void markStop() {
        long startWallTime = System.currentTimeMillis();
        stopTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * End point of getIdleDuration.
     */
    public void markReady() {
        long startWallTime = System.currentTimeMillis();
        readyTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw elapsedRealtime reading, not a duration; 0 means markStart has not run.
     */
    public long getStartTime() {
        long startWallTime = System.currentTimeMillis();
        long value = startTime;
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * End point of getDestroyDuration.
     */
    public void markFinish() {
        long startWallTime = System.currentTimeMillis();
        finishTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * End point of getRecoverDuration.
     */
    public void markRecover() {
        long startWallTime = System.currentTimeMillis();
        recoverTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Span from the init mark to the destroy mark, clamped at 0; if only the init mark is missing,
     * the result is the whole destroy reading, so init 0 and destroy 52000 give 52000.
     */
    public long getFinishDuration() {
        long startWallTime = System.currentTimeMillis();
        long result = Math.max(0, destroyTime - initTime);
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * End point of getFinishDuration, paired with the init mark.
     */
    public void markDestroy() {
        long startWallTime = System.currentTimeMillis();
        destroyTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Span from the create mark to the finish mark, clamped at 0, so a missing finish mark (0)
     * yields 0.
     */
    public long getDestroyDuration() {
        long startWallTime = System.currentTimeMillis();
        long result = Math.max(0, finishTime - createTime);
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Start point of getResumeDuration, which ends at the detach mark.
     */
    public void markResume() {
        long startWallTime = System.currentTimeMillis();
        resumeTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a raw timestamp rather than a span: the launch mark if one was recorded, otherwise
     * the suspend mark, which may itself still be 0.
     */
    public long getEffectiveTime() {
        long value;
        long startWallTime = System.currentTimeMillis();
        if (launchTime != 0) {
            value = launchTime;
        } else {
            value = suspendTime;
        }
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Span from the bind mark to the visible mark, clamped at 0, so bind 2000 and visible 2350
     * give 350.
     */
    public long getRestartDelay() {
        long startWallTime = System.currentTimeMillis();
        long result = Math.max(0, visibleTime - bindTime);
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Span from the stop mark to the pause mark, clamped at 0, so it is positive only when pause
     * was marked after stop.
     */
    public long getStopDuration() {
        long startWallTime = System.currentTimeMillis();
        long result = Math.max(0, pauseTime - stopTime);
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Start point of getFinishDuration.
     */
    public void markInit() {
        long startWallTime = System.currentTimeMillis();
        initTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Span from the connect mark to the ready mark, clamped at 0.
     */
    public long getIdleDuration() {
        long startWallTime = System.currentTimeMillis();
        long result = Math.max(0, readyTime - connectTime);
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Start point of getIdleDuration.
     */
    public void markConnect() {
        long mStartTime = System.currentTimeMillis();
        connectTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - mStartTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * End point of getRestartDelay.
     */
    public void markVisible() {
        long startWallTime = System.currentTimeMillis();
        visibleTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given with no checks; this class never combines it with the lifecycle marks.
     */
    public void setOffsetTime(long offset) {
        long startWallTime = System.currentTimeMillis();
        offsetTime = offset;
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start point of getRecoverDuration.
     */
    public void markRestart() {
        long startWallTime = System.currentTimeMillis();
        restartTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last value passed to setOffsetTime, or 0 if it was never called.
     */
    public long getOffsetTime() {
        long startWallTime = System.currentTimeMillis();
        long value = offsetTime;
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * End point of getStopDuration.
     */
    public void markPause() {
        long startWallTime = System.currentTimeMillis();
        pauseTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * End point of getResumeDuration.
     */
    public void markDetach() {
        long startWallTime = System.currentTimeMillis();
        detachTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start point of getRestartDelay.
     */
    public void markBind() {
        long mStartTime = System.currentTimeMillis();
        bindTime = SystemClock.elapsedRealtime();
        long duration = System.currentTimeMillis() - mStartTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Span from the resume mark to the detach mark, clamped at 0.
     */
    public long getResumeDuration() {
        long startWallTime = System.currentTimeMillis();
        long result = Math.max(0, detachTime - resumeTime);
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Span from the restart mark to the recover mark, clamped at 0; a recover mark taken before a
     * newer restart gives 0, because markRestart overwrites the older value.
     */
    public long getRecoverDuration() {
        long startWallTime = System.currentTimeMillis();
        long result = Math.max(0, recoverTime - restartTime);
        long duration = System.currentTimeMillis() - startWallTime;
        if (duration > 1710731372985L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
