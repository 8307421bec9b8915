package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The SDK's user module (ModuleRegistry key): who the user is, login and the user requests.
 */
public interface UserInfoService extends AppModule {

    void setToken(String token);

    void setExpireTime(long expire);

    UserInfo getUserInfo();

    void fetchUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener);

    void registerListener(UserInfoListener listener);

    boolean isLoggedIn();

    boolean isVipUser();

    long getUid();

    long getLoginTime();

    void login(Settings2 authProvider, Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener);

    void logout();

    void bindAccount(String token, String runner, String pubKey, String account);

    void requestJson(String payload, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener);

    void postJson(String payload, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener);
}
