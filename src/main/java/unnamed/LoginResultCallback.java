package unnamed;

/**
 * Hears whether the login with the host's token succeeded.
 */
public interface LoginResultCallback {
    void onLoginResult(boolean success, String message);
}
