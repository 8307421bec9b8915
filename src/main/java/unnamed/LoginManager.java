/*
 * Singleton that routes login actions to Alipay and Weixin helpers. startLogin, authorize and
 * bindAccount each resolve an Activity from the context, falling back to the top activity from
 * ActivityTracker2, and return silently when none is found. startLogin and authorize then check a
 * permission through AppHelper and report failure through the callback before delegating. login
 * wraps authorize, passing cancel and error on to a LoginCallback. logout does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * description 登录管理类
 */
public class LoginManager implements LoginAction, AccountAction, LogoutAction {

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        // The holder class is initialized on first use, and JVM class initialization creates
        // exactly one instance even across threads.
        return SingletonHolder.getInstance();
    }

    /**
     * 支付宝登录
     *
     * @param context
     * @param callback 接收登录成功与否回调
     */
    @Override
    public void startLogin(Context context, AlipayListener callback) {
        // A null context returns without calling the callback, so the caller hears nothing.
        if (context == null) {
            return;
        }

        Activity activity;
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            // Fallback for contexts that do not wrap an Activity, such as the application context.
            activity = ActivityTracker2.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Alipay login is gated on the notification permission; a refusal reaches the callback as
        // onError.
        if (!AppHelper.isNotificationPermissionGranted()) {
            callback.onError(StringDecoder.getString(new byte[]{}, new byte[]{}));
            return;
        }

        //开始认证
        AlipayAuthHelper.authenticate(activity, callback);
    }

    @Override
    public void logout(Context context, AlipayListener callback) {
    }

    /**
     * 微信登陆授权
     *
     * @param context
     * @param callback
     */
    @Override
    public void authorize(Context context, LoadCallback callback) {
        if (context == null) {
            return;
        }

        Activity activity;
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker2.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Weixin authorization is gated on the storage permission check instead.
        if (!AppHelper.isStorageGranted(activity)) {
            callback.onError(StringDecoder.getString(new byte[]{}, new byte[]{}));
            return;
        }

        WeixinAuthHelper.fetchWeixinUserInfo(activity, callback);
    }

    @Override
    public void login(String source, Context context, @Nullable LoginCallback loginCallback) {
        // Returns before onLoginStart, so a missing permission leaves loginCallback untouched.
        if (!AppHelper.isStorageGranted(context)) {
            return;
        }
        if (loginCallback != null) {
            loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        authorize(context, new LoadCallbackAdapter() {
            @Override
            public void onResult(ApiResult result) {
                // Success only reaches the adapter; loginCallback gets no success call from here.
                super.onResult(result);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (loginCallback != null) {
                    loginCallback.onError();
                }
            }
        });
    }

    /**
     * 解绑微信
     *
     * @param context
     * @param callback
     */
    @Override
    public void bindAccount(Context context, LoadCallback callback) {
        if (context == null) {
            return;
        }

        Activity activity;
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker2.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Unlike the other entry points, no permission is checked before deletion.
        WeixinAuthHelper.deleteWeixinAuth(activity, callback);
    }

    public static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {
        }

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }
}
