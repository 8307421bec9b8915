package unnamed;

/**
 * The signed-in user's details as the account server returns them (parsed with fastjson).
 */
public class UserDetails {
    /**
     * Analytics profile id of the user.
     */
    public String profileId;

    /**
     * When the user last signed in (ms).
     */
    public long loginTime;

    /**
     * When the account was created (ms).
     */
    public long createTime;
}
