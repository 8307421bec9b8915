/*
 * Handles a successful Volley response that carries the ad configuration as JSON. onResponse casts
 * the body to JSONObject and calls handleJson. handleJson parses it into an AdInfoDetail, sets
 * status 200, reports the parsed values to the manager and then registers with DeviceKeyHolder.
 * Through that registration's callback, handleResult receives a string. handleResult sets
 * hasMessage when the string is non-empty, then either asks the configured AdStyle for a
 * visibility flag through FlagResultCallback, or delivers the config directly with a null flag.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import org.json.JSONObject;

/**
 * 响应处理器 - Response handler implementing Response.Listener
 */
public class ResponseHandler implements Response.Listener {
    /** 配置管理器 */
    public final AppConfigManager manager;

    /**
     * 构造函数 - 初始化管理器
     * @param manager 配置管理器
     */
    public ResponseHandler(AppConfigManager manager) {
        this.manager = manager;
    }

    /**
     * 处理结果 - 处理JSON响应和辅助数据
     * @param charSeq 配置对象
     * @param JSON_OP JSON字符串
     */
    private void handleResult(AdInfoDetail charSeq, String JSON_OP) {
        long startTime = System.currentTimeMillis();

        if (!TextUtils.isEmpty(JSON_OP)) {
            // This only ever sets hasMessage to true; a value the parser already set is never
            // cleared.
            charSeq.hasMessage = true;
        }

        if (MainSdkFacade.getConfig().getAdStyle() != null) {
            MainSdkFacade.getConfig().getAdStyle().checkVisible(charSeq, new FlagResultCallback(this, charSeq));
        } else {
            // Without an AdStyle the visibility check is skipped and null goes in place of the
            // boolean flag that FlagUpdateRunnable would otherwise supply.
            AppConfigManager.deliverConfig(this.manager, charSeq, null);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710731372600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理成功响应 - 处理通用响应对象
     * @param charSeq 响应对象
     */
    @Override
    public void onResponse(Object charSeq) {
        long startTime = System.currentTimeMillis();
        // The cast is unchecked, so a response body that is not a JSONObject throws
        // ClassCastException here.
        handleJson((JSONObject) charSeq);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710731372600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理JSON对象 - 解析广告配置信息
     * @param jSONObject JSON对象
     */
    public void handleJson(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject);
        AdInfoDetail charSeq = ConfigParser.parseConfig(jSONObject);
        charSeq.status = 200;
        String JSON_OP = charSeq.message;
        boolean hasMessage = charSeq.hasMessage;
        int i = charSeq.errorCode;

        // The report uses message, hasMessage and errorCode as parsed, read before the
        // DeviceKeyHolder callback can set hasMessage.
        AppConfigManager.reportResult(this.manager, StringDecoder.decode(new byte[]{}, new byte[]{}), JSON_OP, hasMessage, i, charSeq.showDialog);
        // handleResult runs whenever DeviceKeyHolder invokes this lambda, possibly after
        // handleJson has returned, with the AdInfoDetail captured from this call.
        DeviceKeyHolder.getInstance().register(MainSdkFacade.getApplicationContext().getApplicationContext(), s -> handleResult(charSeq, s));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710731372600L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
