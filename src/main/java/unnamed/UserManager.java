/*
 * Implements UserInfoService by forwarding each call to a UserSessionManager and keeps no user
 * state of its own besides that delegate. attachApplication must run before any other method: it
 * creates the session from the Application, and until then every forwarding call dereferences a
 * null field and throws NullPointerException. Several service methods map onto session methods
 * with other names, for example isLoggedIn reads isWeixinBound, isVipUser reads isAliBound, getUid
 * returns getTimestamp and getLoginTime returns getCtime. Those mappings are where behaviour
 * changes belong. Outcomes of the request-style calls are reported through the Volley listeners
 * passed in, not returned.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserManager extends BaseApplicationHolder implements UserInfoService {

    /**
     * Assigned only in attachApplication and null before that call; each later attach replaces it
     * with a new session.
     */
    private UserSessionManager userSession;

    @Override
    public void setAliUserId(String token) {
        long ts = System.currentTimeMillis();
        // The token goes straight to bindAliAccount; no check or transformation happens here.
        userSession.bindAliAccount(token);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserInfo(Response.Listener<UserInfo> liveListener, Response.ErrorListener errorListener) {
        long ts = System.currentTimeMillis();
        // Nothing is returned; success or failure reaches the caller only through the two
        // listeners.
        userSession.loadUserInfo(liveListener, errorListener);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long ts = System.currentTimeMillis();
        // Returns the session's value directly, unlike fetchUserInfo, which reports through
        // listeners.
        UserInfo info = userSession.getUserInfo();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public boolean isLoggedIn() {
        long ts = System.currentTimeMillis();
        // Login state is whatever the session's binding check reports; no token or expiry is
        // examined here.
        boolean result = userSession.isWeixinBound();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void registerListener(UserInfoListener listener) {
        long ts = System.currentTimeMillis();
        // The listener is handed to the current session instance, so it is tied to that object.
        userSession.addUserInfoListener(listener);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getUid() {
        long ts = System.currentTimeMillis();
        // The session's getTimestamp value is passed through unchanged as the uid.
        long result = userSession.getTimestamp();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void requestJson(String payload, Response.Listener<JSONObject> onSuccessListener, Response.ErrorListener onErrorListener) {
        long ts = System.currentTimeMillis();
        // requestJson and postJson differ only in the session method they use: requestWithPayload
        // here, requestWithParam in postJson.
        userSession.requestWithPayload(payload, onSuccessListener, onErrorListener);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long ts = System.currentTimeMillis();
        userSession.resumePendingRefresh();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void attachApplication(Application application) {
        long ts = System.currentTimeMillis();
        // The base holder receives the Application first; the session is then built from the same
        // instance.
        super.attachApplication(application);
        userSession = new UserSessionManager(application);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void postJson(String payload, Response.Listener<JSONObject> onSuccessListener, Response.ErrorListener onErrorListener) {
        long ts = System.currentTimeMillis();
        userSession.requestWithParam(payload, onSuccessListener, onErrorListener);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindAccount(String token, String runner, String pubKey, String account) {
        long ts = System.currentTimeMillis();
        // The four strings are passed positionally in the same order, so callers must keep that
        // order.
        userSession.login(token, runner, pubKey, account);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setExpireTime(long expire) {
        long ts = System.currentTimeMillis();
        // The expire value is stored as the session's last sync time with no conversion.
        userSession.setLastSyncTime(expire);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVipUser() {
        long ts = System.currentTimeMillis();
        // VIP status is taken from the session's isAliBound result.
        boolean result = userSession.isAliBound();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void login(Settings2 authProvider, Response.Listener<UserInfo> onSuccessListener, Response.ErrorListener onErrorListener) {
        long ts = System.currentTimeMillis();
        // No login is performed here; the Settings2 object is passed to the session's
        // fetchUserInfo and results come back through the listeners.
        userSession.fetchUserInfo(authProvider, onSuccessListener, onErrorListener);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLoginTime() {
        long ts = System.currentTimeMillis();
        // The session's getCtime value is returned unchanged as the login time.
        long result = userSession.getCtime();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1710731372638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
