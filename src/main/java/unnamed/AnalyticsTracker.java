/*
 * Wraps the Sensors Data analytics SDK behind static helpers. initAnalytics starts the SDK with an
 * environment-dependent server URL, gates data collection on a stored flag, and registers
 * properties sent with every event, then sends launch profile data and an install event. The other
 * methods call SensorsDataAPI.sharedInstance() and rely on the instance started there.
 * uploadProfile is the shared path for profile writes: it stamps the current time and chooses
 * between set-once and overwrite.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    public static void initAnalytics(Application application) {
        String str;
        boolean isDebug = DebugFlags.isDebug();
        String prefix = DeviceInfoHelper.getPrefix(isDebug);
        // The report server URL depends on the environment prefix
        if (ConfigConstants2.BACKEND_PORT.equals(prefix)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions sAConfigOptions = new SAConfigOptions(str);
        // The argument is a bitmask of the SDK's auto-track event types; 3 sets the two lowest
        // bits.
        sAConfigOptions.setAutoTrackEventType(3).enableLog(DebugFlags.isDebug());
        // Collection is turned off in the options before startup, so it applies from the moment
        // the SDK starts.
        if (!SettingsStore2.getInstance().isFlagSet()) {
            sAConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, sAConfigOptions);
        // A failure while building or registering these properties is caught here, so startup
        // still goes on to the launch profile and install calls.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants2.configText42);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ChannelManager.getChannel(application));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils3.getVersionCode(application, application.getPackageName()));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants2.configInt1);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Build.VERSION.SDK_INT);
            // Super properties are attached by the SDK to every event tracked after this call.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jSONObject);
        } catch (Exception e) {
        }
        reportLaunchProfile(application);
        trackInstall();
    }

    /**
     * Goes through uploadProfile with once set to true, so a value already stored for this key is
     * kept.
     */
    public static void setProfileOnce(String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    str);
            uploadProfile(jSONObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void bindWebView(WebView webView) {
        // A null view is ignored, so no SDK call is made.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        // The event has already been sent above; this block runs only in debug builds, and its
        // JSONException is swallowed so it cannot affect tracking.
        if (DebugFlags.isDebug()) {
            try {
                JSONObject debugEvent = new JSONObject();
                debugEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                debugEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(debugEvent.toString());
            } catch (JSONException ignored) {
            }
        }
    }

    public static void uploadProfile(JSONObject profile, boolean once) {
        // With a null profile nothing is sent and no timestamp is added.
        if (profile == null) {
            return;
        }
        try {
            // Adds the timestamp to the caller's own object, so the caller sees this extra key
            // afterwards.
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DateUtil.formatCurrentDateTime());
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(profile);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profile);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isTestEnvironment() {
        String str = ConfigConstants2.configText42;
        // 65535 marks no match; the hash check picks a candidate and equals confirms it. If the
        // hash is neither value, c stays 65535 and the result is false.
        char c = 65535;
        int hashCode = str.hashCode();
        if (hashCode != 1597327688) {
            if (hashCode == 1597329609) {
                if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 1;
                }
            }
        } else if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            c = 0;
        }
        return c == 0 || c == 1;
    }

    public static void reportLaunchProfile(Context context) {
        String str;
        String customChannel = ComponentManager.Companion.getInstance().getBaseProvider().getCustomChannel();
        String channel = ChannelManager.getChannel(context);
        // A non-empty custom channel wins; for example, with an empty custom channel and channel
        // "A", str becomes "A".
        if (TextUtils.isEmpty(customChannel)) {
            str = channel;
        } else {
            str = customChannel;
        }

        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants2.configText42);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants2.configText62);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    channel);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants2.configInt1);
            // Set-once, so values from the first launch that reaches the server are kept on later
            // launches.
            uploadProfile(jSONObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A separate try block means a failure in the first profile does not skip this one.
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils3.getVersionCode(context, context.getPackageName()));
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ReflectionChecker.isReflectionAvailable());
            // Overwritten on every launch, so the stored version code follows app updates.
            uploadProfile(jSONObject2, false);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void preload() {
    }
}
