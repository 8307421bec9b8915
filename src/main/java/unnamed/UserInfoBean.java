package unnamed;

/**
 * The app's account details.
 */
public class UserInfoBean {

    /**
     * When the account was created (ms).
     */
    public long createTime;
}
