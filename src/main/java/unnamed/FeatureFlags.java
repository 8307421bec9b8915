package unnamed;

/**
 * Switches the video-quiz page receives with its init data.
 */
public class FeatureFlags {
    private static final FeatureFlags instance = new FeatureFlags();

    /** withdrawGuide of the video init data: 1 while the new user's withdrawal guide runs */
    public int withdrawGuide;

    public static FeatureFlags getInstance() {
        return instance;
    }

    /** while the guide runs the first exam keeps its answers in order, so the guide can point at the right one */
    public static boolean isFixedOrder() {
        return instance.withdrawGuide == 1;
    }
}
