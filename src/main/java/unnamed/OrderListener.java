package unnamed;

/**
 * Hears how a WeChat payment ended.
 */
public interface OrderListener {

    void onSuccess();

    void onError(int code, String message);
}
