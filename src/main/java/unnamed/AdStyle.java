package unnamed;

/**
 * Host hook (AdConfig2) that decides whether a switch config is shown/enabled.
 */
public interface AdStyle {
    void checkVisible(AdConfig6 config, BoolListener listener);

    interface BoolListener {
        void onResult(boolean enabled);
    }
}
