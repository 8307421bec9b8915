package unnamed;

/**
 * What the user module's server login is made from (UserSessionManager.fetchUserInfo): the credentials and the
 * game/app ids. The WeChat login result (Settings2) that UserManager.login hands on is one; nothing in this source
 * fills these values, so such a login goes out with them empty.
 */
public class LoginRequest {
    private Credentials credentials;
    private String gameId;
    private String appId;

    public Credentials getCredentials() {
        return credentials;
    }

    public String getGameId() {
        return gameId;
    }

    public String getAppId() {
        return appId;
    }

    /** The login's token and the app id of the channel it came through. */
    public static class Credentials {
        private String token;
        private String channelAppId;

        public String getToken() {
            return token;
        }

        public String getChannelAppId() {
            return channelAppId;
        }
    }
}
