package unnamed;

import android.content.Context;

/**
 * One link of the launch-protocol chain: handles the launch string or passes it to the next link.
 */
public interface AdChainHandler {
    boolean handle(Context context, String launch);

    AdChainHandler getNext();

    void setNext(AdChainHandler next);
}
