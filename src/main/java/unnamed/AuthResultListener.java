package unnamed;

/**
 * Hears how an Alipay authorization ended.
 */
public interface AuthResultListener {

    void onSuccess(StringHolder2 result);

    void onFailure(String message);
}
