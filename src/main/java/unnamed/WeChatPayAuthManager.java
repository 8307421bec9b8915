/*
 * Runs WeChat payment and WeChat login through the Tencent OpenSDK and hands each outcome to the
 * right listener. pay parses the order JSON, sends a PayReq and keeps the caller's OrderListener
 * in payCallback until onWxResponse sees a pay-type reply and clears it. login files the listener
 * in one of two lists chosen by tempFrom. It then answers at once from the cached UserInfo, sends
 * a SendAuth request, or reports failure. Login results flow through notifyResult into the
 * CallbackRouter, which holds both lists and the forwarder set by registerListener; onWxResponse
 * also routes every reply other than a pending pay result there.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WeChatPayAuthManager extends BaseApplicationHolder implements AlipayClient {
    /**
     * Holds listeners from login calls whose tempFrom is not 1, while loginListeners holds those
     * with tempFrom 1; the dispatcher receives both lists.
     */
    private final List<AdListener3> defaultListeners = new ArrayList<>();
    private final List<AdListener3> loginListeners = new ArrayList<>();
    /**
     * 支付监听器
     */
    private OrderListener payCallback;
    /**
     * registerListener replaces this forwarder's listener, and the dispatcher is built with this
     * same instance.
     */
    private WeChatCallbackForwarder listenerRegistry = new WeChatCallbackForwarder();
    /**
     * 统一回调调度
     */
    private final CallbackRouter dispatcher = new CallbackRouter(defaultListeners, loginListeners, listenerRegistry);

    /**
     * Turns an already logged-in user into a success result: count 0 and active true, with the
     * profile fields in the Item and the token and ids on the outer object. The result goes
     * through notifyResult to the side chosen by tempFrom.
     */
    private void sendUserLogin(int tempFrom, UserInfo userInfo) {
        long timestamp = System.currentTimeMillis();
        Settings2 Settings2 = new Settings2();
        Settings2.setCount(0);
        Settings2.Item item = new Settings2.Item();
        item.setPriority(userInfo.getSex());
        item.setSuffix(userInfo.getHeadImgUrl());
        item.setKind(userInfo.getWeixinName());
        Settings2.setOptions(item);
        Settings2.setTitle(userInfo.getAccessToken());
        Settings2.setNote(userInfo.getWeixinUnionId());
        Settings2.setTag(userInfo.getWeixinOpenId());
        Settings2.setActive(true);
        AppLog.warnBlock(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyResult(tempFrom, Settings2);
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731373048L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 来源参数转换
     */
    public static int mapSourceType(int type) {
        long timestamp = System.currentTimeMillis();
        // Only 1 maps to 1; every other value, such as 0 or 5, maps to 2.
        int sourceType = type == 1 ? 1 : 2;
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731373048L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    @Override
    public void pay(Context context, String payString, OrderListener orderListener) {
        long timestamp = System.currentTimeMillis();
        AppWXPayBean appWXPayBean = JSON.parseObject(payString, AppWXPayBean.class);
        // The missing-package branch and the unsupported-API branch both report error code 2 and
        // leave payCallback untouched.
        if (AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
            // payCallback is set only once the installed app reports a support API of at least
            // 570425345, so older clients never leave a pending listener.
            if (iwxapi.getWXAppSupportAPI() >= 570425345) {
                // Only one pay can be pending at a time: a second call replaces the earlier
                // listener, which then never hears back.
                this.payCallback = orderListener;
                PayReq req = new PayReq();
                req.appId = appWXPayBean.appid;
                req.partnerId = appWXPayBean.partnerId;
                req.prepayId = appWXPayBean.prepayId;
                req.packageValue = appWXPayBean.replacePackage;
                req.nonceStr = appWXPayBean.nonceStr;
                req.timeStamp = appWXPayBean.timestamp;
                req.sign = appWXPayBean.sign;
                boolean isSuccess = iwxapi.sendReq(req);
                // When sendReq returns false, the listener gets code 3 at once and is cleared, so
                // a later pay-type reply goes to the dispatcher instead of reaching it again.
                if (!isSuccess) {
                    this.payCallback.onError(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.payCallback = null;
                }
            } else {
                orderListener.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long timeSpent2 = System.currentTimeMillis() - timestamp;
            if (timeSpent2 > 1710731373048L) {
                System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            orderListener.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeSpent3 = System.currentTimeMillis() - timestamp;
            if (timeSpent3 > 1710731373048L) {
                System.out.println(timeSpent3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onWxResponse(int tempFrom, BaseResp baseResp) {
        long timestamp = System.currentTimeMillis();
        // A reply counts as a pay result only when its type is 5 and a pay is pending; every other
        // reply, including a type-5 reply with no pending payCallback, goes to the dispatcher for
        // tempFrom.
        if (baseResp.getType() == 5 && this.payCallback != null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            int errCode = 3;
            // WeChat error codes map to listener codes: -2 to 1, -1 to 2, and 0 to success; any
            // other code, such as -3, keeps code 3 and uses the reply's errStr when it is
            // non-empty.
            switch (baseResp.errCode) {
                case -2: {
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errCode = 1;
                } break;
                case -1: {
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errCode = 2;
                } break;
                case 0: {
                    errCode = 0;
                } break;
                default:
                    if (baseResp.errStr != null && !"".equals(baseResp.errStr)) {
                        message = baseResp.errStr;
                    } else {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
            }
            if (errCode == 0) {
                this.payCallback.onSuccess();
            } else {
                this.payCallback.onError(errCode, message);
            }
            // Cleared after the single callback, so each pay is reported only once.
            this.payCallback = null;
            long timeSpent = System.currentTimeMillis() - timestamp;
            if (timeSpent > 1710731373048L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.dispatcher.selectCallback(tempFrom).onResp(baseResp);
            long timeSpent2 = System.currentTimeMillis() - timestamp;
            if (timeSpent2 > 1710731373048L) {
                System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void registerListener(AdListener3 adListener3) {
        long timestamp = System.currentTimeMillis();
        this.listenerRegistry.setListener(adListener3);
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731373048L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(Context context, int tempFrom, AdListener3 listener) {
        long timestamp = System.currentTimeMillis();
        // The listener is filed before any result is produced, with tempFrom 1 going to
        // loginListeners and any other value to defaultListeners, so the dispatcher has it when
        // the result arrives.
        if (tempFrom == 1) {
            this.loginListeners.add(listener);
        } else {
            this.defaultListeners.add(listener);
        }
        UserInfoService userService = ModuleRegistry.getModule(UserInfoService.class);
        // A logged-in user with cached UserInfo is answered at once and no WeChat request is sent;
        // a logged-in user without UserInfo falls through to WeChat auth.
        if (userService.isLoggedIn()) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                sendUserLogin(tempFrom, userInfo);
                long timeSpent = System.currentTimeMillis() - timestamp;
                if (timeSpent > 1710731373048L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (AppUtils4.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, MainSdkFacade.getConfig().getCrashReportPath(), true);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
            req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
            iwxapi.sendReq(req);
            // The static WXEntryActivity.tempFrom records the source of this auth request, and a
            // second login before the reply overwrites it.
            WXEntryActivity.tempFrom = tempFrom;
        } else {
            // Without the app installed, a failure result with count -1 is logged and delivered
            // through notifyResult.
            Settings2 resp = new Settings2();
            resp.setCount(-1);
            resp.setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.warnBlock(null, resp.getUrl());
            notifyResult(tempFrom, resp);
        }
        long timeSpent2 = System.currentTimeMillis() - timestamp;
        if (timeSpent2 > 1710731373048L) {
            System.out.println(timeSpent2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyResult(int tempFrom, Settings2 loginResp) {
        long timestamp = System.currentTimeMillis();
        // A null result becomes a failure with count -1, so the chosen callback always receives an
        // object.
        if (loginResp == null) {
            loginResp = new Settings2();
            loginResp.setCount(-1);
            loginResp.setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.dispatcher.selectCallback(tempFrom).onResult(loginResp);
        long timeSpent = System.currentTimeMillis() - timestamp;
        if (timeSpent > 1710731373048L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
