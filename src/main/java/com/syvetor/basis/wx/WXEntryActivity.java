package com.syvetor.basis.wx;

import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import unnamed.PayCallback;
import unnamed.PayManager;
import unnamed.WeChatPayHelper;

/**
 * The app's WeChat answer Activity: a pay answer reaches the app's pending WeChat pay callback and the pay-result
 * event; every answer then goes on to the SDK.
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Pair<Integer, String> result = WeChatPayHelper.parsePayResponse(resp);
            PayCallback callback = PayManager.getInstance().getCallback();
            if (callback != null) {
                callback.onResult(result);
                PayManager.getInstance().setCallback(null);
            }
            WeChatPayHelper.postPayResult(result.first, result.second);
        }
        super.onResp(resp);
    }
}
