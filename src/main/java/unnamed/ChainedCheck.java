package unnamed;

import android.content.Context;

/**
 * Runs a launch string through the SDK's handler chain: web page, login page, channel action.
 */
public final class ChainedCheck {
    private ChainedCheck() {
    }

    public static boolean isAllowed(Context context, String launch) {
        BaseChainHandler web = new WebSchemeLauncher();
        BaseChainHandler login = new JsonActionHandler();
        web.setNext(login);
        login.setNext(new ChannelChecker2());
        return web.handle(context, launch);
    }
}
