package unnamed;

/**
 * Result of an asynchronous request: the parsed answer, or an error message.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String error);
}
