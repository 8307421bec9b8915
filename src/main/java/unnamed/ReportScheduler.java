/*
 * A static runner, created only by a synchronized start, keeps one repeating session report.
 */
package unnamed;

/**
 * Reports the SDK session again every ten minutes while the process runs.
 */
public final class ReportScheduler {
    /**
     * Ten minutes: 10 × 60 × 1000 = 600000 ms.
     */
    private static final long INTERVAL_MS = 10 * 60 * 1000L;
    private static RepeatingTaskRunner runner;

    private ReportScheduler() {
    }

    /**
     * The null check under the lock lets repeated or concurrent calls create at most one runner.
     * Nothing here clears it.
     */
    public static synchronized void startTimer() {
        if (runner != null) {
            return;
        }
        runner = new RepeatingTaskRunner();
        runner.schedule(new Runnable() {
            @Override
            public void run() {
                EventTracker2.getInstance(MainSdkFacade.getApplicationContext()).reportSession();
            }
        }, INTERVAL_MS, INTERVAL_MS);
    }
}
