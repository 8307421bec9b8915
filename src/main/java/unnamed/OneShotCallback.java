/*
 * Wraps a BooleanCallback so that its delegate receives at most one result, however many threads
 * call accept and however often.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OneShotCallback<T> implements BooleanCallback<T> {
    private final BooleanCallback<T> delegate;
    private final AtomicBoolean called;

    public OneShotCallback(BooleanCallback<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void accept(T result) {
        long t = System.currentTimeMillis();
        long delta;
        // compareAndSet flips the flag only once; a null delegate still uses up that single call.
        if (called.compareAndSet(false, true) && delegate != null) {
            delegate.accept(result);
        }
        delta = System.currentTimeMillis()-t;
        if(delta> 1710731372573L )

            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
