package unnamed;

/**
 * Hears why an SDK request failed.
 */
public interface ErrorCallback {

    void onError(NetError error);
}
