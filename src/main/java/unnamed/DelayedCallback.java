/*
 * Wraps a BooleanCallback so that it fires by itself after a delay unless someone calls accept
 * first. The constructor posts a timed task through ThreadHelper. That task goes through accept
 * like any direct caller, so both paths share the same cancel-then-delegate step. Only the timed
 * path also runs the optional onDone hook.
 */
package unnamed;

public class DelayedCallback<T> implements BooleanCallback<T> {
    private Runnable onDone;
    private final BooleanCallback<T> delegate;
    private final Runnable task;

    /**
     * The value t is captured at construction, so the timed firing always hands the delegate that
     * value, whatever later direct calls pass in. The delay i is given straight to
     * ThreadHelper.postMainDelayed.
     */
    public DelayedCallback(BooleanCallback<T> delegate, int i, T t) {
        this.delegate = delegate;
        this.task = new Runnable() {
            public void run() {
                DelayedCallback.this.invokeDelegate(t);
            }
        };
        ThreadHelper.postMainDelayed(this.task, i);
    }

    /**
     * Runs only from the posted task. The onDone hook runs after the delegate and is read at
     * firing time, so setOnDone works any time before then.
     */
    private void invokeDelegate(T t) {
        long currentTimeMillis = System.currentTimeMillis();
        accept(t);
        Runnable runnable = this.onDone;
        if (runnable != null) {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372574L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Direct callers end up here too, but onDone is not run for them.
     */
    @Override
    public void accept(T t) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.cancelMain(this.task);
        BooleanCallback<T> booleanCallback = this.delegate;
        if (booleanCallback != null) {
            booleanCallback.accept(t);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372574L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    public void setOnDone(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.onDone = runnable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372574L) {
            System.out.println(elapsed + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
