/*
 * Runs a chain of responsibility for launching a target URL. Each handler first tries its own
 * canHandle. If that declines, it passes the same context and URL to the next handler set through
 * setNext. The chain ends at a handler whose next is null, which returns false. Subclasses supply
 * only canHandle, while the forwarding and the next link live here.
 */
package unnamed;

import android.content.Context;

/*
 * 抽象类
 */
public abstract class BaseChainHandler implements LaunchHandler {
    /**
     * Public and mutable, so the link can be set directly as well as through setNext; null marks
     * the last handler.
     */
    public LaunchHandler next;

    @Override
    public LaunchHandler getNext() {
        long tm = System.currentTimeMillis();
        LaunchHandler nextHandler = next;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372572L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextHandler;
    }

    @Override
    public void setNext(LaunchHandler chainHandler) {
        long tm = System.currentTimeMillis();
        next = chainHandler;
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372572L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean handle(Context context, String targetUrl) {
        long tm = System.currentTimeMillis();
        if (canHandle(context, targetUrl)) {
            long elapsed = System.currentTimeMillis() - tm;
            if (elapsed > 1710731372572L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if (next != null) {
            boolean s = next.handle(context, targetUrl);
            long elapsed = System.currentTimeMillis() - tm;
            if (elapsed > 1710731372572L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1710731372572L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Return true only when this handler has taken care of the URL, because true stops forwarding
     * to the rest of the chain.
     */
    public abstract boolean canHandle(Context context, String targetUrl);
}
