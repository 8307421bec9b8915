/*
 * Helpers around WeChat Pay through the open SDK. payWithWeChat checks the installed app's
 * supported API level, stores the caller's callback in PayManager and sends a PayReq copied from
 * PayParams. If sending fails or the level is too low, it calls the callback with code 3 and
 * clears the stored callback. parsePayResponse turns an SDK response into a code and message pair.
 * postPayResult posts a result event through EventBus.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付帮助类
 */
public class WeChatPayHelper {

    /**
     * 微信支付结果上报
     *
     * @param code 结果码
     * @param msg 结果返回信息
     */
    public static void postPayResult(int code, String msg) {
        // Posted without sticky, so only subscribers registered at this moment receive it.
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = msg;
        EventBus.getDefault().post(event);
    }

    /**
     * Maps errCode 0 to 0, -1 to 2 and -2 to 1. Any other errCode keeps 3, with the SDK's errStr,
     * or a fixed text when errStr is empty. A response that is not a pay command returns 3 with
     * the default text. resp must not be null.
     */
    public static Pair<Integer, String> parsePayResponse(BaseResp resp) {
        int payCode = 3;
        String payMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    payCode = 0;
                    payMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -1:
                    payCode = 2;
                    payMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                case -2:
                    payCode = 1;
                    payMsg = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                default:
                    if (TextUtils.isEmpty(resp.errStr)){
                        payMsg = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }else{
                        payMsg = resp.errStr;
                    }
                    break;
            }
        }
        return Pair.create(payCode, payMsg);
    }

    /**
     * 使用微信支付
     *
     * @param activity 当前Activity
     * @param integrateParams 集成SDK参数
     */
    public static void payWithWeChat(Activity activity, PayParams integrateParams, PayCallback callback) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, integrateParams.appId, false);
        // Continues only when the app reports a support level at or above this constant. Otherwise
        // the caller gets code 3 and a toast.
        if (wxApi.getWXAppSupportAPI() >= 570425345) {
            // Stored before sending, so whatever later reads PayManager's callback finds this one.
            PayManager.getInstance().setCallback(callback);
            PayReq request = new PayReq();
            request.appId = integrateParams.appId;
            request.partnerId = integrateParams.partnerId;
            request.prepayId = integrateParams.prepayId;
            request.packageValue = integrateParams.packageValue;
            request.nonceStr = integrateParams.nonceStr;
            request.timeStamp = integrateParams.timeStamp;
            request.sign = integrateParams.sign;
            // When sendReq returns false, the stored callback is called with code 3 and then
            // cleared, so it is not used again.
            if (!wxApi.sendReq(request)) {
                PayManager.getInstance().getCallback().onResult(Pair.create(3,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                PayManager.getInstance().setCallback(null);
            }
        } else {
            // The caller's callback is called directly, since it was never stored. Clearing
            // PayManager's callback also drops any left from an earlier payment.
            callback.onResult(Pair.create(3,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})));
            PayManager.getInstance().setCallback(null);
            ToastUtils.showToast(activity,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }
}
