package unnamed;

/**
 * Told when the account/login state config has been loaded.
 */
public interface ConfigCallback {
    void onConfigLoaded(AdInfoDetail config);
}
