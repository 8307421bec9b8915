package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Runs the revenue report tasks; {@link #post(Runnable)} hands work to the main thread.
 */
public interface Scheduler {
    void startAll();

    void loadAll(AdLoader loader);

    static void post(Runnable runnable) {
        ThreadHelper.postToMain(runnable);
    }
}
