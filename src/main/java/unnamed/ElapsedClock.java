package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * The condition AdLoader2.refreshIfConnected preloads under: the device has a network connection.
 */
public class ElapsedClock {

    private static final ElapsedClock INSTANCE = new ElapsedClock();

    public static ElapsedClock getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return NetworkUtils.isConnected();
    }
}
