package unnamed;

import android.content.Context;

/**
 * One link of the launch-protocol chain: handles the launch string or passes it to the next link.
 */
public interface LaunchHandler {
    boolean handle(Context context, String launch);

    LaunchHandler getNext();

    void setNext(LaunchHandler next);
}
