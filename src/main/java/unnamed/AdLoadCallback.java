/*
 * Load progress callback delivering a final result string and intermediate event strings.
 */
package unnamed;

/**
 * 广告加载过程的回调：结果与中间事件
 */
public interface AdLoadCallback {

    void onResult(String result);

    void onEvent(String event);
}
