package unnamed;

/**
 * Receives one result, e.g. whether an ad load succeeded.
 */
public interface BooleanCallback<T> {

    void accept(T t);
}
