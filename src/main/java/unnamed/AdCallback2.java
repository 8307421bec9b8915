package unnamed;

/**
 * 结果回调：成功与否及说明
 */
public interface AdCallback2 {

    void onResult(boolean success, String message);
}
