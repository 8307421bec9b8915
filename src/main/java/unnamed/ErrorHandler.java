/*
 * A single shared RxJava error consumer. It only prints the throwable's stack trace, so a failed
 * background request is logged and goes no further.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Takes the failure of a background request.
 */
public class ErrorHandler implements Consumer<Throwable> {

    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
