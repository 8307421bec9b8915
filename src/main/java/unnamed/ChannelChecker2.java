/*
 * canHandle returns false for any context and action string, so this handler never claims an
 * action.
 */
package unnamed;

import android.content.Context;

public class ChannelChecker2 extends BaseChainHandler {

    @Override
    public boolean canHandle(Context context, String action) {
        long startTime = System.currentTimeMillis();
        long timeCosted = System.currentTimeMillis() - startTime;
        if (timeCosted > 1710731372573L) {
            System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


}
