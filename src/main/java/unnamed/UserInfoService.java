package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The SDK's user module (ModuleRegistry key): who the user is, login and the user requests.
 */
public interface UserInfoService extends AppModule {

    void setAliUserId(String aliUserId);

    void setExpireTime(long expire);

    UserInfo getUserInfo();

    void fetchUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

    void registerListener(UserInfoListener listener);

    boolean isLoggedIn();

    boolean isVipUser();

    long getUid();

    long getLoginTime();

    void login(Settings2 authProvider, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

    void refresh();

    /**
     * The user switch of the SDK's app config (AppConfigManager hands its strategy flag here). Nothing in the user
     * module (UserManager/UserSessionManager) reads such a switch, so the module keeps none.
     */
    default void applyStrategy(boolean enabled) {
    }

    void bindAccount(String token, String runner, String pubKey, String account);

    void requestJson(String payload, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    void postJson(String payload, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);
}
