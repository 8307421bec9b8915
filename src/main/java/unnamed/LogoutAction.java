package unnamed;

import android.content.Context;

/**
 * The app's WeChat authorization: grant it and take it back.
 */
public interface LogoutAction {
    void authorize(Context context, LoadCallback callback);

    void bindAccount(Context context, LoadCallback callback);
}
