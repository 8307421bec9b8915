package unnamed;

/**
 * The channel written into an APK.
 */
public class ChannelResult {

    private final String channel;

    public ChannelResult(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
