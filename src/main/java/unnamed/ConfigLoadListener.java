package unnamed;

/**
 * Told when the app's global switch config (AdConfig6) has been loaded.
 */
public interface ConfigLoadListener {
    void onLoaded(AdConfig6 config);
}
