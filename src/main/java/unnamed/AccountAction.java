package unnamed;

import android.content.Context;

/**
 * The app's Alipay account: sign in and out.
 */
public interface AccountAction {
    void startLogin(Context context, AlipayListener callback);

    void logout(Context context, AlipayListener callback);
}
