/*
 * Eager singleton whose getContext() forwards to AppContextHolder.getAppContext(), so both give
 * the same context.
 */
package unnamed;

import android.content.Context;

/**
 * Gives the application context kept by AppContextHolder.
 */
public class AppContextHolder3 {

    private static final AppContextHolder3 INSTANCE = new AppContextHolder3();

    public static AppContextHolder3 getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getAppContext();
    }
}
