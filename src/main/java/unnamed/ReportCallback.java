/*
 * Receives request outcomes as a ResultCallback of String and does nothing with them. Each of the
 * four methods only measures its own running time, and no result or error is stored or forwarded.
 * onSuccess and onFailure implement the interface, while onError and onComplete are extra public
 * methods callers can invoke directly.
 */
package unnamed;

public class ReportCallback implements ResultCallback<String> {
    /**
     * The success message is ignored, and nothing reaches any other part of the program.
     */
    @Override
    public void onSuccess(String message) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(String errorCode) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onError(int errorCode) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onComplete() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
