package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * The app's login (by WeChat).
 */
public interface LoginAction {
    void login(String source, Context context, LoginCallback loginCallback);
}
