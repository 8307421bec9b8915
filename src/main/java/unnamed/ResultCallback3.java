package unnamed;

/**
 * Answer of an asynchronous query.
 */
public interface ResultCallback3<T> {
    void onSuccess(T result);
}
