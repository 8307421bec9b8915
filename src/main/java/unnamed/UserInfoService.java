package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The SDK's user module (ModuleRegistry key): who the user is, login and the user requests.
 */
public interface UserInfoService extends AppModule {

    void setAliUserId(String aliUserId);

    void setExpireTime(long expire);

    UserInfo getUserInfo();

    void fetchUserInfo(Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener);

    void registerListener(UserInfoListener listener);

    boolean isLoggedIn();

    boolean isVipUser();

    long getUid();

    long getLoginTime();

    void login(Settings2 authProvider, Callbacks.SuccessListener<UserInfo> successListener, Callbacks.ErrorListener errorListener);

    void refresh();

    /**
     * The user switch of the SDK's app config (AppConfigManager hands its strategy flag here). Nothing in the user
     * module (UserManager/UserSessionManager) reads such a switch, so the module keeps none.
     */
    default void applyStrategy(boolean enabled) {
    }

    void bindAccount(String token, String runner, String pubKey, String account);

    void requestJson(String payload, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener);

    void postJson(String payload, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener);
}
