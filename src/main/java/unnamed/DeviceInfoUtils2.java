/*
 * Supplies configuration-dependent strings and builds a JSON description of the device and app for
 * outgoing data. The string accessors each fetch the shared AppConfig3 module from ModuleRegistry,
 * branch on its getTimeoutValue result and return a string produced by StringDecoder.
 * buildDeviceInfo collects identifiers, build properties, config values and the current user id
 * into one JSONObject. appendDeviceInfo attaches that object to a caller's JSON and passes the
 * result through wrapJson, which nests it one level deeper, and extractJsonObject reads a nested
 * object back out. Every method times itself from entry and prints the elapsed milliseconds when
 * they exceed a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and keeps no state of its own, so every call reads the registry modules
 * again and sees whatever module is registered at that moment.
 */
public class DeviceInfoUtils2 {

    /**
     * Has the value 0, the same as LEGACY_STATUS_NONE, so a comparison against either constant
     * gives the same result.
     */
    public static final int STATUS_NONE = 0;

    @Deprecated
    public static final int LEGACY_STATUS_NONE = 0;
    
    /**
     * Looks the module up on each call, with no caching. The accessors below call methods on the
     * result directly, so AppConfig3 must be registered with ModuleRegistry before any of them
     * runs.
     */
    private static AppConfig3 getConfig() {

        // Start time for the elapsed-time check; it covers only the registry lookup, not the
        // caller's later work.
        long currentTimeMillis = System.currentTimeMillis();

        AppConfig3 config = ModuleRegistry.getModule(AppConfig3.class);
        // Logs only if the lookup took implausibly long
        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1710731372980L) {
            System.out.println(millis2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }

        return config;
    }

    /**
     * Chooses a branch from config.getTimeoutValue(): 0, 2 and 3 each have their own branch, and
     * every other value, including 1 and negatives, falls to the last one. Each branch decodes its
     * own byte pair, so the result depends on the configured value. Nothing is cached, and
     * repeated calls decode again.
     */
    public static String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig3 config = getConfig();
        // getTimeoutValue is called again for each comparison, so a value of 3 costs three calls
        // before its branch is reached, and a value that changes between calls can skip a branch.
        if (config.getTimeoutValue() == 0) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});

            // Measured from method entry, so the elapsed time includes the getConfig lookup as
            // well as the decode.
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
             System.out.println(millis2 + StringDecoder.decode(
                         new byte[]{}, new byte[]{}
                 ));
            }
            return token;

        } else if (config.getTimeoutValue() == 2) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 3) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        }
    }


    /**
     * Uses the same four-way choice on getTimeoutValue as getToken (0, 2, 3, anything else), each
     * branch returning its own decoded string. Its timing limit is the same as getToken's.
     */
    public static String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();

        AppConfig3 config = getConfig();
        if (config.getTimeoutValue() == 0) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 2) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 3) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        }
    }

    /**
     * Same branching as getToken, but every branch compares the elapsed time against a limit one
     * higher than getToken uses, so an elapsed value equal to that limit prints there and not
     * here.
     */
    public static String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfig3 config = getConfig();
        if (config.getTimeoutValue() == 0) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 2) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 3) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        }
    }

    /**
     * Another per-configuration decoded string, chosen by the same four-way test on
     * getTimeoutValue. Callers that pass it to buildSignature get it placed between appKey and
     * token.
     */
    public static String getSecretKey() {

        long currentTimeMillis = System.currentTimeMillis();

        AppConfig3 config = getConfig();
        if (config.getTimeoutValue() == 0) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 2) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 3) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        }
    }

    /**
     * Concatenates appKey, secretKey and token in that order, then appends one of two decoded
     * strings depending on whether a third decoded string already occurs in that concatenation.
     * After that it appends a decoded separator and the current wall-clock time, so two calls with
     * equal arguments normally give different results. A null argument appends the text "null", as
     * StringBuilder does.
     */
    public static String buildSignature(String appKey, String secretKey, String token) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder()
                .append(appKey).append(secretKey).append(token);
        // indexOf returns -1 only when the probe string is absent, so the first append runs when
        // the concatenated arguments do not contain it.
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The time is read here, after the start time, so the appended number is never smaller
        // than currentTimeMillis, barring clock changes. For example, a start of 1000 and an
        // append at 1002 puts "1002" at the end.
        String str = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis())
                .toString();
        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1710731372981L) {
            System.out.println(millis2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
        return str;
    }

    /**
     * Returns a decoded string selected by getTimeoutValue, with the same four branches as the
     * other accessors. It uses the higher of the two timing limits in every branch.
     */
    public static String getPackageSecret() {

        long currentTimeMillis = System.currentTimeMillis();

        AppConfig3 config = getConfig();
        if (config.getTimeoutValue() == 0) {
            String packageSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return packageSecret;
        } else if (config.getTimeoutValue() == 2) {
            String packageSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return packageSecret;
        } else if (config.getTimeoutValue() == 3) {
            String packageSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return packageSecret;
        } else {
            String packageSecret = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return packageSecret;
        }
    }

    /**
     * Same four-way selection on getTimeoutValue; each branch decodes its own byte pair and
     * returns it without storing it.
     */
    public static String getDeviceToken() {

        long currentTimeMillis = System.currentTimeMillis();
        AppConfig3 config = getConfig();
        if (config.getTimeoutValue() == 0) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});

            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 2) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }

            return token;
        } else if (config.getTimeoutValue() == 3) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        }
    }

    /**
     * Same branching again, except that the 0 branch checks time against the lower limit and the
     * 2, 3 and default branches against the higher one.
     */
    public static String getRegion() {

        long currentTimeMillis = System.currentTimeMillis();

        AppConfig3 config = getConfig();
        if (config.getTimeoutValue() == 0) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372980L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 2) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else if (config.getTimeoutValue() == 3) {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        } else {
            String token = StringDecoder.decode(new byte[]{}, new byte[]{});
            long millis2 = System.currentTimeMillis() - currentTimeMillis;
            if (millis2 > 1710731372981L) {
                System.out.println(millis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}
                ));
            }
            return token;
        }
    }

    /**
     * Returns an empty JSONObject when context is null; otherwise it adds fields in a fixed order.
     * The identifier blocks catch their own errors, so a failure there skips only those keys. An
     * exception thrown by any other step jumps to the outer handlers and leaves every field after
     * it missing. Fields already added stay, so callers can receive a partial object but never
     * null.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();

        JSONObject deviceInfo = new JSONObject();
        // Fetched directly rather than through getConfig. If the module is absent, the first call
        // on config throws inside the outer try, and the method returns the empty object.
        AppConfig3 config = ModuleRegistry.getModule(AppConfig3.class);
        // May be null; it is only used behind the check further down.
        UserInfoService userInfo = ModuleRegistry.getModule(UserInfoService.class);
        if (context != null) {
            // Errors outside the guarded sub-blocks abort the remaining fields
            try {
                String serialNumber;
                // When the flag is set, a decoded constant takes the place of any device id.
                // Otherwise the configured device id is used, falling back to
                // DeviceInfo.getSerialNumber when it is empty. This is the same fallback
                // getDeviceId(Context) uses.
                if (config.isFlagSet()) {
                    serialNumber = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    serialNumber = config.getDeviceId();
                    if (TextUtils.isEmpty(serialNumber)) {
                        serialNumber = DeviceInfo.getSerialNumber(context);
                    }
                }

                try {
                    String str;
                    if (!TextUtils.isEmpty(serialNumber)) {
                        // The same serial value is written twice under two keys, encoded once by
                        // CodecUtils and once by Convert. An empty serial writes "" for both, so
                        // both keys are always present unless an encoder throws.
                        str = CodecUtils.encode(serialNumber);
                    } else {
                        str = "";
                    }
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);

                    // If the first encode or put throws, this second key is skipped as well,
                    // because both share one try block.
                    if (!TextUtils.isEmpty(serialNumber)) {
                        str = Convert.encodeString(serialNumber);
                    } else {
                        str = "";
                    }
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String str;
                    // The IMEI is read again on every call. Any exception from the lookup or the
                    // encoding is caught here and skips only this key.
                    String imei = DeviceInfo2.getImei(context);
                    if (!TextUtils.isEmpty(imei)) {
                        str = CodecUtils.encode(imei);
                    } else {
                        str = "";
                    }
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A fixed decoded key/value pair, independent of device and config.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The config getters are put as returned. JSONObject.put with a null value removes
                // the key instead of storing null, so an unset setting simply leaves its key out.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getStringSetting());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAccountId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannelName());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSourceName());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                // Version name of this app's own package, read through AppUtils4 with the
                // context's package name.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils4.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppVersionCode());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getBlankString());

                try {
                    // Added only when non-empty, so the key is absent rather than "" when no value
                    // is configured, unlike the serial and IMEI keys above.
                    String oaid = config.getHostName();
                    if (!TextUtils.isEmpty(oaid)) {
                        String encode = CodecUtils.encode(oaid);
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // URL-encoded with a charset name taken from a decoded string. An unsupported name
                // throws UnsupportedEncodingException to the outer handler, dropping this and all
                // later fields. URLEncoder turns a space into '+', so "a b" is sent as "a+b".
                String cityName = config.getDefaultValue();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(cityName) ? "" : URLEncoder.encode(cityName, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Android build properties of the running device, added without checks.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());


                // getUserAgent is called twice, once for the test and once for the value. The key
                // is added only when the user agent is non-empty.
                if (!TextUtils.isEmpty(config.getUserAgent())) {
                    deviceInfo.put(StringDecoder.decode(
                            new byte[]{}, new byte[]{}
                    ), config.getUserAgent());
                }
                // The user id is added only when the service is registered and currently returns a
                // UserInfo. Otherwise the key is left out.
                if (userInfo != null) {
                    UserInfo userInfo2 = userInfo.getUserInfo();
                    if (userInfo2 != null) {
                        deviceInfo.put(StringDecoder.decode(
                                new byte[]{}, new byte[]{}
                        ), userInfo2.getUserId());
                    }
                }
                // Put last, so it appears only when every earlier unguarded step succeeded.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getConfigJson());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Measured after all fields are built, so slow identifier or package lookups count toward
        // the limit.
        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1710731372980L) {
            System.out.println(millis2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }

        return deviceInfo;
    }

    /**
     * Adds the device info to the caller's object under a decoded key, which changes that object.
     * It then returns wrapJson's result, which normally holds the same object one level down. A
     * failed put is printed and the unchanged object is still wrapped. A null jSONObject causes a
     * NullPointerException, which the JSONException handler does not catch.
     */
    public static JSONObject appendDeviceInfo(JSONObject jSONObject, Context context) {

        long currentTimeMillis = System.currentTimeMillis();

        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Wrapping happens whether or not the put above succeeded.
        JSONObject jSONObjectWrapJson = wrapJson(jSONObject);

        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1710731372981L) {
            System.out.println(millis2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }

        return jSONObjectWrapJson;
    }

    /**
     * Builds a new object holding the argument under one decoded key. If the put throws, the error
     * is swallowed and the original argument is returned unwrapped, so the returned object alone
     * doesn't show which happened.
     */
    public static JSONObject wrapJson(JSONObject jSONObject) {

        long currentTimeMillis = System.currentTimeMillis();

        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            // Reassigned only after a successful put, which is what makes the failure path return
            // the input.
            jSONObject = jSONObject2;
        } catch (Exception unused) {
        }

        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1710731372981L) {
            System.out.println(millis2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }

        return jSONObject;
    }

    /**
     * Puts the array under a decoded key in a new object. On failure the exception is swallowed
     * and an empty object is returned, not the array.
     */
    public static JSONObject wrapJsonArray(JSONArray jSONArray) {

        long currentTimeMillis = System.currentTimeMillis();

        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ), jSONArray);
        } catch (Exception unused) {
        }

        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1710731372981L) {
            System.out.println(millis2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }

        return jSONObject;
    }

    /**
     * Returns null for a null argument. optJSONObject also gives null when the key is missing or
     * its value is not a JSONObject, so callers must handle null in all three cases.
     */
    @Nullable
    public static JSONObject extractJsonObject(JSONObject jSONObject) {

        long currentTimeMillis = System.currentTimeMillis();

        JSONObject jSONObjectOptJSONObject = jSONObject == null ? null : jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1710731372981L) {
            System.out.println(millis2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }

        return jSONObjectOptJSONObject;
    }

    /**
     * Returns the configured device id, falling back to DeviceInfo.getSerialNumber when it is
     * empty. Unlike buildDeviceInfo it ignores isFlagSet, so with the flag set the two can report
     * different values. A missing AppConfig3 module makes the getDeviceId call throw.
     */
    public static String getDeviceId(Context context) {

        long currentTimeMillis = System.currentTimeMillis();

        String deviceId = ModuleRegistry.getModule(AppConfig3.class).getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getSerialNumber(context);
        }

        // The timing covers both the registry lookup and the serial-number fallback.
        long millis2 = System.currentTimeMillis() - currentTimeMillis;
        if (millis2 > 1710731372981L) {
            System.out.println(millis2 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }

        return deviceId;
    }

}
