package unnamed;

/**
 * 结果回调：成功与否及说明
 */
public interface AdCallback2 {

    void onResult(boolean success, String message);

    /**
     * The user revoked the privacy policy (host's callback from AdConfig2).
     */
    default void onRevoke() {
    }
}
