package unnamed;

/**
 * Answers once with the result of an ad step (preloaded or not, ...).
 */
public interface AdCallback<T> {

    void onResult(T result);
}
