package unnamed;

/**
 * Receives one value: the parameters a caller adds to a request, or the answer it gets back.
 */
public interface ResponseListener<T> {
    void accept(T value);
}
