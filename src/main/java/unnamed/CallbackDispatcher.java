/*
 * Hands results to a ResultCallback2 by wrapping the call in a Runnable and passing it to
 * ThreadHelper.postToMain, so background code can report success or failure without invoking the
 * callback itself. A null callback is ignored and nothing is posted. The value or message is
 * captured by the anonymous Runnable and delivered when that task runs, so it must stay valid
 * until then.
 */
package unnamed;

public class CallbackDispatcher {

    /**
     * Generic over T so onSuccess receives the value with its own type; the final parameters let
     * the inner Runnable capture them.
     */
    public static <T> void dispatchSuccess(final ResultCallback2<T> resultCallback, final T t) {

        long startTime = System.currentTimeMillis();
        if (resultCallback != null) {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {

                    long startTime = System.currentTimeMillis();
                    resultCallback.onSuccess(t);

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1710731372980L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372980L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw ResultCallback2, so nothing ties the callback to a value type here; only the
     * message string is delivered.
     */
    public static void dispatchFailure(final ResultCallback2 resultCallback, final String message) {

        long startTime = System.currentTimeMillis();
        if (resultCallback != null) {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {

                    long startTime = System.currentTimeMillis();
                    resultCallback.onFailure(message);

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1710731372980L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372980L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
