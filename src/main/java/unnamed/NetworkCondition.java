package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * The condition AdLoader2.refreshIfConnected preloads under: the device has a network connection.
 */
public class NetworkCondition {

    private static final NetworkCondition INSTANCE = new NetworkCondition();

    public static NetworkCondition getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return NetworkUtils.isConnected();
    }
}
