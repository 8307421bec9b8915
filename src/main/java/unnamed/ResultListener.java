package unnamed;

/**
 * Hears how an Alipay payment ended.
 */
public interface ResultListener {

    void onSuccess();

    void onFailure(int code, String message);
}
