/*
 * Reads an ad response JSON, applies values from one nested object to SDK state (app version, a
 * pending extra for EventTracker2, and an optional launch of the configured landing activity),
 * then offers the raw string to up to two static handlers found by reflection and finally to
 * ChainedCheck.isAllowed. The reflective methods are resolved once when the class loads and shared
 * by every call. A null method is skipped. The other methods are small helpers that put string
 * extras on an Intent or wrap a key and a JSON string into a new two-field object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdJsonHandler {
    /**
     * Static method taking (Context, String) and returning a Boolean, looked up once in the static
     * block. It stays null when the lookup throws. It is invoked with a null receiver, so a
     * non-static target fails and the failure is swallowed.
     */
    private static Method reflectCheckMethod;
    private static Method reflectFallbackMethod;

    static {
        // Each lookup has its own try, so a failure resolving the first method does not prevent
        // resolving the second.
        try {
            reflectCheckMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Context.class, String.class);
        } catch (Exception ignored) {
        }
        try {
            reflectFallbackMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Context.class, String.class);
        } catch (Exception ignored) {
        }
    }

    public static void handleAdResponse(Context context, String jsonStr) {
        long start = System.currentTimeMillis();
        // Any exception here, including a malformed or null string, is swallowed, and the
        // reflective handlers below still receive the same string.
        try {
            JSONObject root = new JSONObject(jsonStr);
            JSONObject extObj = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extObj != null) {
                // optString yields an empty string for a missing key, so the emptiness check keeps
                // an absent value from overwriting the stored app version.
                String appVersion = extObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(appVersion)) {
                    MainSdkFacade.setAppVersion(appVersion);
                }
                // Passed through even when empty, because optString returns an empty string rather
                // than null for a missing key.
                EventTracker2.setPendingExtra(
                        extObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

                boolean flag = extObj.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (flag && MainSdkFacade.getConfig() != null && MainSdkFacade.getConfig().getLandingActivityClass() != null) {
                    Intent intent = new Intent(context, MainSdkFacade.getConfig().getLandingActivityClass());
                    // An Activity started from a non-Activity context, such as the application
                    // context, needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }

        // The fallback runs only when the first handler did not return true, and ChainedCheck runs
        // only when neither did. A null Boolean result fails on unboxing, is caught, and leaves
        // handled false.
        boolean handled = false;
        try {
            if (reflectCheckMethod != null) {
                handled = (Boolean) reflectCheckMethod.invoke(null, context, jsonStr);
            }
        } catch (Exception ignored) {
        }
        if (!handled) {
            try {
                if (reflectFallbackMethod != null) {
                    handled = (Boolean) reflectFallbackMethod.invoke(null, context, jsonStr);
                }
            } catch (Exception ignored) {
            }
        }
        if (!handled) {
            ChainedCheck.isAllowed(context, jsonStr);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is a no-op for a null intent or an empty value. The second extra is added only when it
     * is non-empty.
     */
    public static void putTrackingExtras(Intent intent, String value, String extra) {
        long start = System.currentTimeMillis();
        if (intent == null || TextUtils.isEmpty(value)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1710731372571L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putJsonExtra(Intent intent, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        if (intent != null && jsonObject != null) {
            // A missing field is stored as an empty string, because optString returns an empty
            // string for a missing field.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an object with the key under one field and jsonStr parsed as an object under
     * another. If jsonStr is not a valid object, the exception is printed and the result keeps
     * only the first field.
     */
    public static String wrapJsonPair(String key, String jsonStr) {
        long start = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(jsonStr));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = obj.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1710731372571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
