package unnamed;

/**
 * The device values the facade keeps for the session: the device token (query id), the OAID and the channel.
 */
public class SdkDataStore {
    private volatile String token;
    private volatile String oaid;
    private volatile String channel;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
