package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The SDK's Alipay module (ModuleRegistry key; AlipayHandler): Alipay pay, authorization and links.
 */
public interface AlipayModule extends AppModule {

    void pay(Activity activity, String paymentData, String paymentMethodId, ResultListener listener);

    void authorize(Activity activity, boolean showDialog, AuthResultListener listener);

    void openUrl(Context context, String url);
}
