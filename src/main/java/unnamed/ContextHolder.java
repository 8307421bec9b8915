/*
 * Static shortcut to MainSdkFacade.getApplicationContext(), with no caching or checks of its own.
 */
package unnamed;

import android.content.Context;

/**
 * SDK 的应用上下文
 */
public class ContextHolder {

    public static Context getContext() {
        return MainSdkFacade.getApplicationContext();
    }
}
