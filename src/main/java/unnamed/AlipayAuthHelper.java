package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * The app's Alipay sign-in: the SDK's Alipay authorization, its answer handed on as the app's Alipay account.
 */
public class AlipayAuthHelper {

    public static void authenticate(Activity activity, AlipayListener callback) {
        MainSdkFacade.checkPermissions(activity, new AuthResultListener() {
            @Override
            public void onSuccess(StringHolder2 result) {
                AlipayAuthBean authBean = new AlipayAuthBean();
                authBean.aliUserId = result.getValue();
                callback.onSuccess(authBean);
            }

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }
        });
    }
}
