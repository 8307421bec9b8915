/*
 * Process-wide singleton, created eagerly when the class loads; its Config holds no state of its
 * own.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app-wide context: its config names the running Application.
 */
public class GlobalContext {
    private static final GlobalContext instance = new GlobalContext();
    private final Config config = new Config();

    public static GlobalContext getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {

        /**
         * Nothing is cached here: each call asks Utils.getApp again.
         */
        public Application getApplication() {
            return Utils.getApp();
        }
    }
}
