package unnamed;

/**
 * The user data a third-party sign-in (WeChat, Alipay) hands back, sent on to the account requests.
 */
public class ApiResult {
    public String openId;
    public String unionId;
    public String nickname;
    public String sex;
    public String gender;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
    public String avatarUrl;
    public String privilege;
    public String accessToken;
    public String sessionToken;
    public String userId;
    public String phone;
    public String birthday;
    public String aliOpenId;
    public String aliUserId;
}
