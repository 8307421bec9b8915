/*
 * Sends event and device reports as signed POST requests and also records them through
 * ReportManager. reportDeviceInfo gathers device traits into a JSON body and registers for valid
 * device keys. It then waits for a black-box string, and that callback hands everything to
 * postReport. postReport appends the black box and the key list, sends the request, then calls
 * updateCachedId. updateCachedId shares cachedId with the constructor, which loads it from a
 * preference store, so a changed first-install time is stored and tracked once per change. Request
 * URLs come from encryptWithBaseKey, which signs a path with the device token and getBaseKey.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 事件与设备信息上报
 */

public class AdReporter extends BaseApiClient {

    /**
     * Opened on the application context, not on the context passed to the constructor, under a
     * decoded store name.
     */
    private PreferenceStore2 prefs;
    /**
     * The last first-install time that was reported. The constructor loads it from prefs and
     * updateCachedId writes it back.
     */
    private long cachedId;

    public AdReporter(Context context) {
        super(context);
        prefs = new PreferenceStore2(
                MainSdkFacade.getApplicationContext(),
                StringDecoder.decode(new byte[]{},
                new byte[]{})
        );
        cachedId = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores and tracks currentId only when it differs from cachedId. For example, with cachedId
     * 2000, a call with 2000 does nothing, while a call with 3000 saves 3000 and sends one
     * tracking event. A JSON failure is only printed, and by then the new value is already saved.
     */
    private void updateCachedId(long currentId) {
        long start = System.currentTimeMillis();
        if (currentId != cachedId) {
            cachedId = currentId;
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
            JSONObject old = new JSONObject();
            try {
                old.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getAppSecret());
                // The id is formatted as a millisecond time, since reportDeviceInfo passes the
                // first install time in here.
                old.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtils.formatMillis(cachedId, null));
                ReportManager.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), old);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        // Elapsed time is checked against a fixed limit, and only above it is the duration printed
        // with a decoded suffix. The same pattern ends every method in these files.
        if (cost > 1710731372606L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes params in place, so the caller's body object gains the black-box and key-list
     * fields.
     */
    private void postReport(final JSONObject params, Set<String> keys, String url, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener, long currentId, String blackBox) {
        long start = System.currentTimeMillis();
        try {
            // The black-box field is added only when the string is non-empty, so null or empty
            // leaves the body without it.
            if (!TextUtils.isEmpty(blackBox)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blackBox);
            }

            // Keys are copied in the set's iteration order, which a HashSet does not define. An
            // empty set gives an empty array.
            JSONArray arr = new JSONArray();
            int i = 0;
            for (String key : keys) {
                arr.put(i, key);
                i++;
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), arr);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // The full body is logged only in debug mode.
        if (MainSdkFacade.isDebugMode()) {
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
        }

        JsonRequester add = JsonRequester.newBuilder(context).setUrl(url).setBody(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(METHOD_POST).build();
        add.send();

        // Runs after send returns, so the id is stored and tracked whether or not the request
        // later succeeds.
        updateCachedId(currentId);

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372606L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encryptWithBaseKey(String path) {
        long start = System.currentTimeMillis();
        String encrypt = DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getDeviceToken(), getBaseKey(), path);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372606L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypt;
    }

    @Override
    public String getBaseKey() {
        long start = System.currentTimeMillis();
        String baseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372606L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseKey;
    }

    /**
     * Posts a body with a true flag and the event name, then records the same event, with the app
     * secret, through ReportManager. No listeners are attached, so the server response is not seen
     * here.
     */
    public void reportEvent(String event) {
        long start = System.currentTimeMillis();
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // Unlike the log in postReport, this one is not limited to debug mode.
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event);
            JsonRequester addRequest = JsonRequester.newBuilder(context).setUrl(url).setBody(params).setMethod(METHOD_POST).build();
            addRequest.send();

            JSONObject old = new JSONObject();
            // The nested try lets a JSON failure in the tracking data be printed without touching
            // the request that has already been sent.
            try {
                old.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MainSdkFacade.getAppSecret());
                old.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                ReportManager.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), old);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372606L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //上报设备信息
    public void reportDeviceInfo(final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        // Nothing is sent before this method returns. The request goes out only when
        // BlackBoxManager calls back, and the two listeners are passed on to that request. If
        // building the body throws, the error is only printed and this method calls neither
        // listener.
        long start = System.currentTimeMillis();
        final String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonBody = new JSONObject();

            // The first install time also serves as the id that postReport passes to
            // updateCachedId.
            long fistInstallTime = DeviceInfo.getFirstInstallTime(context);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fistInstallTime);

            String uniqueId = DeviceInfo.getAndroidId(context);
            String ua = DeviceInfo.getUserAgent();
            if (!TextUtils.isEmpty(uniqueId)) {
                // The single-argument URLEncoder.encode uses the platform default charset.
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(uniqueId));
            }
            if (!TextUtils.isEmpty(ua)) {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(ua));
            }

            // Location is included only when the click-tracking flag in the config is on. The
            // first two array entries are stored under separate keys, and a null result adds
            // nothing.
            boolean locationAllowed = MainSdkFacade.getConfig().isClickTrackEnabled();
            if (locationAllowed) {
                double[] location = DeviceInfo.getLocation(context);
                if (location != null) {
                    jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }

            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isUsbDebuggingEnabled(context));
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(context));
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasNamedNetworkInterface());
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.hasSimCard());
            // The cached key, when present, is sent as a one-element array. The full set of valid
            // keys is added separately by postReport.
            String cachedKey = DeviceKeyHolder.getInstance().getCachedKey();
            if (!TextUtils.isEmpty(cachedKey)) {
                JSONArray localList = new JSONArray();
                localList.put(cachedKey);
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localList);
            }
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);


            // Filled by the registration callback. postReport sees only the keys added before the
            // black-box callback fires, so its array may be empty.
            final Set<String> keys = new HashSet<>();
            DeviceKeyHolder.getInstance().register(context, new DeviceKeyHolder.Callback() {
                @Override
                public void onValidKeyReady(List<String> validKeys) {
                    long start = System.currentTimeMillis();
                    // Reads the holder's current valid keys rather than the validKeys argument.
                    keys.addAll(DeviceKeyHolder.getInstance().getValidKeys());
                    long end = System.currentTimeMillis();
                    long cost = end - start;
                    if (cost > 1710731372606L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // Requested after key registration has started, and its callback is what finally posts
            // the body.
            BlackBoxManager.requestBlackBox(new BlackBoxManager.BlackBoxCallback() {
                @Override
                public void onResult(String blackBox) {
                    postReport(jsonBody, keys, url, successListener, errorListener, fistInstallTime, blackBox);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // This timing covers only the setup done before the method returns, not the later request.
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1710731372606L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
