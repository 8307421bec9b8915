package unnamed;

/**
 * Told whether a picture or animation could be shown.
 */
public interface LoadCallback2 {

    void success();

    void error();
}
