/*
 * Returns the DebugModelRegistry singleton for a context after calling clearModels on it, handing
 * back whatever clearModels returns.
 */
package unnamed;

import android.content.Context;

public class AdManagerProvider {

    /**
     * 获取 DebugModelRegistry
     */
    public static DebugModelRegistry obtainManager(Context context) {
        long j = System.currentTimeMillis();

        DebugModelRegistry registry = DebugModelRegistry.getInstance(context).clearModels();

        long time = System.currentTimeMillis() - j;
        if (time > 1710731373442L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registry;
    }

}
