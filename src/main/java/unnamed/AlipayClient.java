package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The SDK's WeChat module (ModuleRegistry key; WeChatPayAuthManager): WeChat login and pay.
 */
public interface AlipayClient extends AppModule {

    void login(Context context, int tempFrom, AdListener3 listener);

    void registerListener(AdListener3 listener);

    void pay(Context context, String payString, OrderListener orderListener);

    void onWxResponse(int tempFrom, BaseResp baseResp);

    void notifyResult(int tempFrom, Settings2 loginResp);
}
