/*
 * Generic callback that receives a single result of type T.
 */
package unnamed;

/**
 * 结果回调
 */
public interface FileCallback<T> {

    void onResult(T result);
}
