/*
 * Turns ad events into JSON and reports them through a single application-wide instance. The
 * public report methods differ mainly in the event code they pass (0 load, 1 show, 2 status, 3
 * fail, 4 error, 5 simple, 6 skip). They funnel through sendEvent into buildAndSendEvent, which
 * assembles fixed fields, caller params, nested extra params, the user's current city and
 * banner-service values. dispatchEvent then maps the code to an event type string, flattens the
 * nested extras and hands the result to ServiceLocator. sendRequest is a separate path that goes
 * straight to ApiClient4.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报器
 * 统一上报各平台广告事件
 */
public class EventReporter4 {

    // 单例
    private static volatile EventReporter4 instance;
    /**
     * Captured once in the constructor. It is passed to the banner service when reading priority
     * and sort order, and to ServiceLocator when reporting.
     */
    private Context appContext;
    /**
     * Used only by sendRequest; none of the report methods reach it.
     */
    private ApiClient4 requestSender;




    /**
     * Both fields take the application context rather than the given one, so holding the singleton
     * does not keep an Activity alive.
     */
    private EventReporter4(Context context) {
        // 使用应用级 Context
        appContext = context.getApplicationContext();
        requestSender = new ApiClient4(context.getApplicationContext());
    }

    public static EventReporter4 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two racing threads from both constructing. The volatile field makes
        // the fully built object visible to other threads. Only the first caller's context is
        // used; contexts passed later are ignored.
        if (instance == null) {
            synchronized (EventReporter4.class) {
                if (instance == null) {
                    instance = new EventReporter4(context);
                }
            }
        }
        EventReporter4 output = instance;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }


    /**
     * 简单事件上报
     *
     * @param adType
     * @param eventType
     */
    public void reportSimpleEvent(String adType, String eventType, int adConfigureId, Map<String, Object> eventParams) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // Arguments shift one slot here: adType lands in the source-type slot, which
        // buildAndSendEvent tries to parse as an integer. A decoded constant fills the ad-type
        // slot, and eventType fills the event-type slot, with code 5 and no holder.
        sendEvent(adType, StringDecoder.decode(new byte[]{}, new byte[]{}), eventType, adConfigureId, 5, null, eventParams);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // ==================================   加载事件   ==================================

    /**
     * 上报广告加载事件
     *
     * @param adSourceType 广告平台类型
     * @param adType       广告类型
     * @param adCodeId     adCode id
     * @param adConfigureId        广告配置ID
     * @param params       广告参数
     * @param otherParams  其它参数
     */
    public void reportAdLoad(StringHolder adSourceType, String adType, String adCodeId, int adConfigureId, Map<String, Object> params, Map<String, Object> otherParams) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // The holder's value goes into the source-type slot and adCodeId into the eventType slot
        // of buildAndSendEvent. A null adSourceType throws NullPointerException at getValue before
        // anything is built. A non-null otherParams map is changed by buildAndSendEvent.
        buildAndSendEvent(adSourceType.getValue(), adType, adCodeId, adConfigureId, 0, adSourceType, params, otherParams);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告加载事件
     *
     * @param adSourceType 广告平台类型
     * @param adType       广告类型
     * @param adCodeId     adCode id
     * @param adConfigureId        广告配置ID
     * @param params       广告参数
     */
    public void reportAdLoadSimple(StringHolder adSourceType, String adType, String adCodeId, int adConfigureId, Map<String, Object> params) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // Same as reportAdLoad with code 0, but with no other-params map, so buildAndSendEvent
        // creates an empty one.
        sendEvent(adSourceType.getValue(), adType, adCodeId, adConfigureId, 0, adSourceType, params);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // ==================================   显示广告事件   ==================================

    /**
     * 上报广告显示事件
     *
     * @param adSourceType 广告平台类型
     * @param adType       广告类型
     * @param adCodeId     adCode id
     * @param adConfigureId        广告配置ID
     * @param params       广告参数
     * @param otherParams  其它参数
     */
    public void reportAdShow(StringHolder adSourceType, String adType, String adCodeId, int adConfigureId, Map<String, Object> params, Map<String, Object> otherParams) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // Code 1 marks a show; the argument layout is the same as in reportAdLoad.
        buildAndSendEvent(adSourceType.getValue(), adType, adCodeId, adConfigureId, 1, adSourceType, params, otherParams);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告显示事件
     *
     * @param adSourceType 广告平台类型
     * @param adType       广告类型
     * @param adCodeId     adCode id
     * @param adConfigureId        广告配置ID
     * @param params       广告参数
     */
    public void reportAdShowSimple(StringHolder adSourceType, String adType, String adCodeId, int adConfigureId, Map<String, Object> params) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // Same as reportAdShow but without otherParams, so only the city entry ends up in the
        // nested extras.
        sendEvent(adSourceType.getValue(), adType, adCodeId, adConfigureId, 1, adSourceType, params);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================================   Skip    ==================================

    /**
     * 上报广告跳过事件
     *
     * @param adSourceType 广告平台类型
     * @param adType       广告类型
     * @param adCodeId     adCode id
     * @param adConfigureId        广告配置ID
     * @param params       广告参数
     * @param otherParams  其它参数
     */
    public void reportAdSkipEvent(StringHolder adSourceType, String adType, String adCodeId, int adConfigureId, Map<String, Object> params, Map<String, Object> otherParams) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // Code 6 marks a skip and selects its own case in dispatchEvent's switch.
        buildAndSendEvent(adSourceType.getValue(), adType, adCodeId, adConfigureId, 6, adSourceType, params, otherParams);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================================   失败   ==================================

    /**
     * 上报广告加载失败事件
     *
     * @param adSourceType 广告平台类型
     * @param adType       广告类型
     * @param adCodeId     adCode id
     * @param adConfigureId        广告配置ID
     * @param params       广告参数
     */
    public void reportAdFailEvent(String adSourceType, String adType, String adCodeId, int adConfigureId, Map<String, Object> params) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // The source type is a plain String here, so it is passed as is with no holder; code 3
        // selects the failure case in dispatchEvent.
        sendEvent(adSourceType, adType, adCodeId, adConfigureId, 3, null, params);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================================   错误  ==================================

    /**
     * 上报广告错误事件
     *
     * @param adSourceType 广告平台类型
     * @param adType       广告类型
     * @param adCodeId     adCode id
     * @param adConfigureId        广告配置ID
     * @param params       广告参数
     */
    public void reportAdErrorEvent(String adSourceType, String adType, String adCodeId, int adConfigureId, Map<String, Object> params) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // Code 4 selects the error case in dispatchEvent; otherwise this matches
        // reportAdFailEvent.
        sendEvent(adSourceType, adType, adCodeId, adConfigureId, 4, null, params);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================================   状态  ==================================

    /**
     * 上报广告状态事件
     *
     * @param adSourceType 广告平台类型
     * @param adType       广告类型
     * @param adCodeId     adCode id
     * @param adConfigureId        广告配置ID
     * @param params       广告参数
     */
    public void reportAdStatus(String adSourceType, String adType, String adCodeId, int adConfigureId, Map<String, Object> params) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // Code 2 has no case in dispatchEvent's switch. The type string stays empty and
        // dispatchEvent returns before calling ServiceLocator, although the JSON and the service
        // lookups are still done.
        sendEvent(adSourceType, adType, adCodeId, adConfigureId, 2, null, params);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报广告事件的基础方法
     *
     * @param adSourceType 广告来源类型
     * @param adType       广告类型
     * @param eventType    事件类型
     * @param adConfigureId        广告配置ID
     * @param eventCode    事件代码
     * @param params       广告参数
     */
    private void sendEvent(String adSourceType, String adType, String eventType, int adConfigureId, int eventCode, StringHolder adCodeId, Map<String, Object> params) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // Supplies a null otherParams; all branching on the event code happens later, in
        // dispatchEvent.
        buildAndSendEvent(adSourceType, adType, eventType, adConfigureId, eventCode, adCodeId, params, null);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 构建并发送广告事件
     *
     * @param adSourceType 广告来源类型
     * @param adType       广告类型
     * @param eventType    事件类型
     * @param adConfigureId        广告配置ID
     * @param eventCode    事件代码
     * @param params       广告参数
     * @param otherParams  其它参数
     */
    private void buildAndSendEvent(String adSourceType, String adType, String eventType, int adConfigureId, int eventCode, StringHolder adCodeId, Map<String, Object> params, Map<String, Object> otherParams) {
        
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();

        // Stays -1 when the source-type text is not a decimal int, including null. For example,
        // "15" gives 15, while "abc" or "2147483648" makes parseInt throw, and the catch leaves
        // -1.
        int configIdAsInt = -1;
        try {
            configIdAsInt = Integer.parseInt(adSourceType);
        } catch (Exception ignored) {
        }


        try {
            // The fixed fields are written before params, so a params entry with the same key
            // replaces one of them, since JSONObject.put overwrites.
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configIdAsInt);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // Zero or negative config IDs are sent as an empty string and positive ones as text: 0
            // gives "", 42 gives "42".
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigureId > 0? String.valueOf(adConfigureId) : "");
            // One of two decoded values is chosen by comparing adType with a decoded constant;
            // TextUtils.equals accepts null on either side without throwing.
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(adType, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A null params map is allowed and adds nothing.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    eventData.put(entry.getKey(), entry.getValue());
                }
            }

            // A map given by the caller is changed in place: the city entry below is added to it
            // and stays there after this call returns.
            if (otherParams == null) {
            	otherParams = new HashMap<>();
            }
            
            
            // Without user info the city is null. These module lookups run inside a try that
            // catches only JSONException, so a runtime exception from them reaches the caller and
            // nothing is dispatched.
            UserInfo userInfo = ModuleRegistry.getModule(UserInfoService.class).getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            otherParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);

            JSONObject otherParamsJson = new JSONObject(otherParams);

            // The extras are nested as one object; dispatchEvent later reads a nested object back
            // and lifts its entries to the top level.
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), otherParamsJson);

            AdBannerService service = ModuleRegistry.getModule(AdBannerService.class);
            // Zero or negative values are left out rather than sent; the same holds for the sort
            // order below.
            int libuAdTaskbar = service.getPriority(appContext);
            if (libuAdTaskbar > 0) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), libuAdTaskbar);
            }
            int fairyAdIconEntrance = service.getSortOrder(appContext);
            if (fairyAdIconEntrance > 0) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fairyAdIconEntrance);
            }


        } catch (JSONException e) {
            // After a JSONException the remaining fields are skipped, but the partly built
            // eventData is still dispatched below.
            e.printStackTrace();
        }
        dispatchEvent(eventData, eventCode);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 分发事件
     *
     * @param eventData 事件数据
     * @param eventCode 事件代码
     */
    private void dispatchEvent(@NonNull JSONObject eventData, int eventCode) {
       
        long currentTimeMillis = System.currentTimeMillis();
        String eventTypeString = "";
        // Maps each event code to the reported type string; 2 and any code not listed keep the
        // empty string.
        switch (eventCode) {
            case 0:
                eventTypeString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventTypeString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventTypeString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventTypeString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventTypeString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                eventTypeString = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // An empty type ends the method without reporting, so events with such codes are built but
        // never sent.
        if (TextUtils.isEmpty(eventTypeString)) {
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return;
        }

        // When a nested object is found it is removed and its entries are copied to the top level,
        // replacing any field with the same name. For example, under a nested key x, {a:1, x:{a:2,
        // b:3}} becomes {a:2, b:3}.
        JSONObject eventParams = eventData.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (eventParams != null) {
            eventData.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = eventParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    eventData.put(key, eventParams.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Every event that gets this far is reported through ServiceLocator with the application
        // context; requestSender plays no part.
        ServiceLocator.getInstance().report(appContext, eventTypeString, eventData);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 通过请求发送器提交上报
     */
    public void sendRequest(int adConfigureId, String adCodeId, String requestId, String adType, String eventCode) {
        
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the five values to ApiClient4 with two callbacks. The success callback logs a
        // fixed decoded message, and the error callback logs a decoded prefix followed by the
        // error's message. Nothing is returned to the caller either way.
        requestSender.requestWithParams(adConfigureId, adCodeId, requestId, adType, eventCode,
                (response) -> {
                    long currentTimeMillis2 = System.currentTimeMillis();

                    // 打印响应结果
                    AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis2 > 1710731372878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                },
                (error) -> {
                    long currentTimeMillis2 = System.currentTimeMillis();

                    // 打印错误信息
                    AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis2 > 1710731372878L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
                });
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1710731372878L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
