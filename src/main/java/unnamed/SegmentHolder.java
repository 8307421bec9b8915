/*
 * A single holder owns one Config, and its getSegment reads the channel again through
 * ChannelManager on every call.
 */
package unnamed;

/**
 * Holds the segment (the app's install channel) that names the crash-log folder.
 */
public final class SegmentHolder {
    private static final SegmentHolder INSTANCE = new SegmentHolder();

    private final Config config = new Config();

    private SegmentHolder() {
    }

    public static SegmentHolder getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        public String getSegment() {
            String channel = ChannelManager.getChannel(AppHelper.getApplication());
            // A missing channel becomes an empty string, so callers never receive null.
            return channel == null ? "" : channel;
        }
    }
}
