package unnamed;

/**
 * Keeps the callback of the app's WeChat pay that is waiting for WeChat's answer.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private PayCallback callback;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
