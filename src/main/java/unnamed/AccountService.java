package unnamed;

import org.json.JSONObject;

/**
 * The SDK's account module (ModuleRegistry key): login state, token and the account requests.
 */
public interface AccountService extends AppModule {

    boolean isLoggedIn();

    String getAccessToken();

    long getAccountTime();

    void request(String param, String nonce, AccountCallback callback);

    void requestWithCode(String code, AccountCallback callback);

    interface AccountCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
