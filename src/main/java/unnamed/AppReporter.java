/*
 * Static entry points that each build a text address and pass it, wrapped between two decoded
 * fragments, to AdJsonHandler.handleAdResponse along with the caller's Context; one more opens the
 * app's system details settings screen. Every report variant starts from
 * DeviceInfoUtils2.getSecretKey(), and most then add decoded separators and values read from the
 * AppConfig3 module that ModuleRegistry supplies. Two variants let a non-empty configured value
 * replace the built address outright. No state is kept between calls, so the methods can be called
 * in any order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AppReporter {


    /**
     * Hands off to the utility library's AppUtils to open the system application-details settings
     * page for this app; no Context is passed in or needed by this method.
     */
    public static void launchAppSettings() {
        // The start/end reads measure elapsed milliseconds, and the comparison prints only when
        // the difference exceeds the literal threshold; currentTimeMillis follows the wall clock,
        // so a clock change between the reads can skew the delta.
        long breadcrumb$start = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Builds the base address from getSecretKey, appId and channel, but a non-empty user-agent
     * value from the config wins and becomes the whole address; for example, with appId "a",
     * channel "c" and an empty user agent the base form is sent, while any non-empty user agent
     * discards the base form entirely.
     */
    public static void reportWithExtras(Context context) {
        long breadcrumb$start = System.currentTimeMillis();
        // The module must be registered before this runs, because the result is dereferenced with
        // no null check.
        AppConfig3 appConfig = ModuleRegistry.getModule(AppConfig3.class);
        String appId = appConfig.getStringSetting();
        String channel = appConfig.getAccountId();
        String deviceId = appConfig.getUserAgent();
        // Java string concatenation turns a null appId or channel into the text "null" rather than
        // throwing.
        String url = DeviceInfoUtils2.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        // TextUtils.isEmpty treats null and "" alike, so only a value with at least one character
        // overrides the base address.
        if (!TextUtils.isEmpty(deviceId)) {
            url = deviceId;
        }
        // handleAdResponse receives only the Context and this one combined string, with the
        // address placed between the two decoded fragments.
        AdJsonHandler.handleAdResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Same base address as reportWithExtras but with no override, so appId and channel always end
     * up in what is sent.
     */
    public static void reportSession(Context context) {
        long breadcrumb$start = System.currentTimeMillis();
        AppConfig3 appConfig = ModuleRegistry.getModule(AppConfig3.class);
        String appId = appConfig.getStringSetting();
        String channel = appConfig.getAccountId();
        String url = DeviceInfoUtils2.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        AdJsonHandler.handleAdResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The body matches reportSession step for step.
     */
    public static void reportCurrent(Context context) {
        long breadcrumb$start = System.currentTimeMillis();
        AppConfig3 appConfig = ModuleRegistry.getModule(AppConfig3.class);
        String appId = appConfig.getStringSetting();
        String channel = appConfig.getAccountId();
        String url = DeviceInfoUtils2.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        AdJsonHandler.handleAdResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Like reportWithExtras, except the overriding value comes from getServerUrl, held in a
     * variable named deviceId; a non-empty server URL replaces the built address.
     */
    public static void reportWithId(Context context) {
        long breadcrumb$start = System.currentTimeMillis();
        AppConfig3 appConfig = ModuleRegistry.getModule(AppConfig3.class);
        String appId = appConfig.getStringSetting();
        String channel = appConfig.getAccountId();
        String deviceId = appConfig.getServerUrl();
        String url = DeviceInfoUtils2.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        if (!TextUtils.isEmpty(deviceId)) {
            url = deviceId;
        }
        AdJsonHandler.handleAdResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Needs no AppConfig3 lookup, so it still works when that module is unavailable; the address
     * is getSecretKey followed by one decoded suffix.
     */
    public static void reportMinimal(Context context) {
        long breadcrumb$start = System.currentTimeMillis();
        String url = DeviceInfoUtils2.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdJsonHandler.handleAdResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The body matches reportSession step for step.
     */
    public static void reportWithAppInfo(Context context) {
        long breadcrumb$start = System.currentTimeMillis();
        AppConfig3 appConfig = ModuleRegistry.getModule(AppConfig3.class);
        String appId = appConfig.getStringSetting();
        String channel = appConfig.getAccountId();
        String url = DeviceInfoUtils2.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        AdJsonHandler.handleAdResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * The shortest form: getSecretKey goes straight between the wrapping fragments, with no
     * separator or config values.
     */
    public static void reportAppOnly(Context context) {
        long breadcrumb$start = System.currentTimeMillis();
        AdJsonHandler.handleAdResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils2.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Puts an encoded device id where the other variants put the channel; getDeviceId is read
     * twice, once for the emptiness test and once for encoding.
     */
    public static void reportWithDeviceId(Context context) {
        long breadcrumb$start = System.currentTimeMillis();
        AppConfig3 appConfig = ModuleRegistry.getModule(AppConfig3.class);
        String appId = appConfig.getStringSetting();
        // Stays empty when there is no device id, so the address then ends right after the second
        // separator.
        String encodedDeviceId = "";
        if (!TextUtils.isEmpty(appConfig.getDeviceId())) {
            try {
                encodedDeviceId = CodecUtils.encode(appConfig.getDeviceId());
            } catch (Exception e) {
                // CodecUtils failures are rethrown unchecked; the timing check runs first, and
                // nothing reaches handleAdResponse on this path.
                RuntimeException out = new RuntimeException(e);
                long breadcrumb$end = System.currentTimeMillis();
                long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                throw out;
            }
        }
        String url = DeviceInfoUtils2.getSecretKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedDeviceId;
        AdJsonHandler.handleAdResponse(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long breadcrumb$end = System.currentTimeMillis();
        long breadcrumb$delta = breadcrumb$end - breadcrumb$start; if (breadcrumb$delta > 1710731373051L) { System.out.println(breadcrumb$delta + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
