/*
 * Relays WeChat SDK responses and result events to one replaceable AdListener3 delegate. onResult
 * and onResp pass their argument through unchanged when a delegate is set and drop it otherwise,
 * while onUserInfo forwards nothing.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/** @noinspection ALL*/
public class WeChatCallbackForwarder implements AdListener3 {

    /**
     * Null until setListener runs. A later call replaces the previous delegate, and passing null
     * turns forwarding off.
     */
    private AdListener3 delegate;


    public void setListener(AdListener3 delegate) {
        long startMillis = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731373051L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(Settings2 eventData) {
        long startMillis = System.currentTimeMillis();

        // Events that arrive before a delegate is set are discarded, not queued.
        if (delegate != null) {
            delegate.onResult(eventData);
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731373051L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives user info but does not hand it to the delegate, even when one is set.
     */
    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startMillis = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731373051L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long startMillis = System.currentTimeMillis();

        // Forwards the same BaseResp object the SDK delivered, with no filtering by response type
        // or error code.
        if (delegate != null) {
            delegate.onResp(baseResp);
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710731373051L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
