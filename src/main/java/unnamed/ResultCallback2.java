/*
 * Completion is reported as either a typed value or a failure message.
 */
package unnamed;

/**
 * 异步结果回调
 */
public interface ResultCallback2<T> {

    void onSuccess(T t);

    void onFailure(String message);
}
