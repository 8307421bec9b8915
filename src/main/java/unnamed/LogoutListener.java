package unnamed;

/**
 * Answer of the login gate: whether the user must sign in again, or the notice was dismissed.
 */
public interface LogoutListener {
    void onResult(boolean needsReauth);

    void onDismiss();
}
