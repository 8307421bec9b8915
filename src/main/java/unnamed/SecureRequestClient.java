/*
 * Posts JSON payloads over HTTPS as a lazily created singleton built on the application context.
 * Each post builds a signed URL from a decoded path, getHost and the debug flag, then puts an
 * encoded payload into the wrapped device info. buildEncodedPayload produces that payload by
 * adding common fields, compressing the JSON and Base64-encoding it. The request is then added to
 * the inherited requestQueue. postSecure sets a single-attempt retry policy, while
 * postWithSequence first adds a stored integer to the payload and leaves the retry policy unset.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

public class SecureRequestClient extends ApiClient3 {

    /**
     * Declared volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile SecureRequestClient instance;

    private SecureRequestClient() {
        super(AppHelper.getApplication());
    }

    public static SecureRequestClient getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SecureRequestClient.class) {
                if (instance == null) {
                    instance = new SecureRequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    // Adds the common fields, compresses the payload and returns it Base64-encoded;
    // falls back to the plain JSON text on failure.
    private String buildEncodedPayload(JSONObject payload) {
        try {
            // These puts change the caller's JSONObject in place. After a post, the caller's
            // payload also holds the three added fields, and a repeat call overwrites the
            // timestamp.
            payload.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), ConfigConstants2.configText42);
            payload.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), DeviceInfoHelper.getImei(context));
            payload.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), System.currentTimeMillis());

            // getBytes uses the platform default charset, which is UTF-8 on Android, and
            // Compressor is given level 3.
            byte[] compressed = Compressor.compress(payload.toString().getBytes(), 3);
            // NO_WRAP keeps the Base64 text on a single line with no inserted newlines.
            return new String(Base64.encode(compressed, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback returns uncompressed JSON text, still including any fields added before
            // the failure. The receiver therefore gets a different format in this case.
            return payload.toString();
        }
    }

    public RequestHandle postSecure(
            JSONObject payload,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener
    ) throws Exception {
        String url = DeviceInfoHelper.buildSignedParamWithSuffix(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                getHost(),
                DebugFlags.isDebug()
        );
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), buildEncodedPayload(payload));
        GzipJsonRequest gzipRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapJson(deviceInfo, DebugFlags.isDebug()), successListener, errorListener);
        gzipRequest.setUseHttps(true);
        // A 5000 ms timeout, 0 retries and a backoff multiplier of 0 mean one attempt that waits
        // up to five seconds.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 0.0F);
        gzipRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(gzipRequest);
        // Returns right after queuing; the response arrives later through the listeners.
        return RequestHandle.create(gzipRequest);
    }

    public RequestHandle postWithSequence(
            JSONObject payload,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener
    ) throws Exception {
        String url = DeviceInfoHelper.buildSignedParamWithSuffix(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                getHost(),
                DebugFlags.isDebug()
        );
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The stored integer goes into the payload before encoding, so it ends up inside the
        // compressed Base64 field rather than in the device-info wrapper.
        int sequenceId = SettingsStore2.getInstance().getStoredInt();
        payload.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), sequenceId);
        deviceInfo.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), buildEncodedPayload(payload));
        // No retry policy is set here, so the request keeps GzipJsonRequest's default.
        GzipJsonRequest gzipRequest = new GzipJsonRequest(url, DeviceInfoHelper.wrapJson(deviceInfo, DebugFlags.isDebug()), successListener, errorListener);
        gzipRequest.setUseHttps(true);
        requestQueue.add(gzipRequest);
        return RequestHandle.create(gzipRequest);
    }
}
