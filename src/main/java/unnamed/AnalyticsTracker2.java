/*
 * Sends analytics events through the shared SensorsDataAPI instance. trackTab turns a tab index
 * into a decoded tab name and puts it in a JSONObject under a decoded key. It then hands that
 * object to trackEvent, which uploads it under a decoded event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {
    /**
     * 神策事件上报
     *
     * @param props 埋点内容
     */
    private static void trackEvent(final JSONObject props) {
        String event = StringDecoder.decode(new byte[]{}, new byte[]{});
        SensorsDataAPI.sharedInstance().track(event, props);

        // 日志开关打开时格式化事件数据
        if (DebugFlags.isDebug()) {
            // This block runs only when DebugFlags.isDebug() is true. It appends the props,
            // pretty-printed with JsonUtils.formatJson, to a decoded prefix. The upload above
            // happens either way.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            desc += JsonUtils.formatJson(props.toString());
        }
    }

    /*
     * tab 点击
     */
    public static void trackTab(int index) {
        String name = "";
        // Only indexes 0, 1 and 2 map to a name. Any other index leaves name empty, so the isEmpty
        // check below skips tracking entirely.
        switch (index) {
            case 0:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                name = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        if (!TextUtils.isEmpty(name)) {
            try {
                JSONObject props = new JSONObject();
                // A JSONException from put is caught and dropped, so a failure here only means no
                // event is sent.
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                trackEvent(props);
            } catch (JSONException e) {
                // ignored
            }
        }
    }
}
