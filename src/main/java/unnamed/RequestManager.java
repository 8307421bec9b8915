/*
 * Builds and queues the app's signed POST requests to its service host. Most methods follow one
 * path: sign a URL from a decoded path, getHost() and the debug flag; assemble a JSON body of
 * device data and wrap it; add a GzipJsonRequest set to HTTPS to the inherited requestQueue; and
 * return a RequestHandle for it. sendRequestWithFlags instead hands the URL and body to
 * NetCallHelper.post. getInstance creates the one shared instance lazily, with the application
 * object from AppHelper.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class RequestManager extends ApiClient3 {
    /**
     * volatile is needed for the double-checked locking in getInstance; without it another thread
     * could see a reference to an instance that is not fully constructed.
     */
    private static volatile RequestManager instance;

    /**
     * Private so that instances come only from getInstance. The application object goes to
     * ApiClient3, the source of the inherited context and requestQueue used below.
     */
    private RequestManager() {
        super(AppHelper.getApplication());
    }

    /**
     * Delegates to NetCallHelper.post, passing the Volley listener types through unchanged.
     */
    private Call buildCall(String url, JSONObject body, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        return NetCallHelper.post(url, body, successListener, errorListener);
    }

    public static RequestManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the device info from getDeviceInfoWithFlags(context, false), wrapped according to the
     * debug flag, with no extra fields. Exceptions from the helpers propagate to the caller.
     */
    public RequestHandle sendRequest(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String buildSignedParamWithSuffix = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject wrapJson = DeviceInfoHelper.wrapJson(DeviceInfoHelper.getDeviceInfoWithFlags(context, false), DebugFlags.isDebug());
        GzipJsonRequest gzipJsonRequest = new GzipJsonRequest(buildSignedParamWithSuffix, wrapJson, successListener, errorListener);
        gzipJsonRequest.setUseHttps(true);
        requestQueue.add(gzipJsonRequest);
        return RequestHandle.of(gzipJsonRequest);
    }

    /**
     * Starts from getWrappedDeviceInfo and adds more fields: a compressed Base64 copy of
     * DeviceInfoUtils2's device info, the primary provider's info and four values from
     * SettingsStore2.
     */
    public RequestHandle sendRequestWithDeviceInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String buildSignedParamWithSuffix = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Any exception while adding the extra fields is only printed. The request is still sent
        // with the fields put before the failure, so the body can be partial.
        try {
            String info = DeviceInfoUtils2.buildDeviceInfo(context).toString();
            if (!TextUtils.isEmpty(info)) {
                // compressed and then Base64-encoded without line wraps
                wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(Compressor.compress(info.getBytes(), 3), 2), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            ComponentManager.Companion companion = ComponentManager.Companion;
            String providerInfo = companion.getInstance().getPrimaryProvider().getInfo();
            wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), providerInfo);
            wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore2.getInstance().getMmkvValue());
            // The secondary provider is prepared after getMmkvValue is read and before the other
            // SettingsStore2 reads. Moving this line changes which reads happen before prepare.
            companion.getInstance().getSecondaryProvider().prepare();
            wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore2.getInstance().getMmkvString());
            wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore2.getInstance().getMmkvText());
            wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore2.getInstance().getStoredText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        GzipJsonRequest gzipJsonRequest = new GzipJsonRequest(buildSignedParamWithSuffix, DeviceInfoHelper.wrapJson(wrappedDeviceInfo, DebugFlags.isDebug()), successListener, errorListener);
        gzipJsonRequest.setUseHttps(true);
        requestQueue.add(gzipJsonRequest);
        return RequestHandle.of(gzipJsonRequest);
    }

    /**
     * The signed path is a decoded prefix, the IMEI from DeviceInfoHelper.getImei and a decoded
     * suffix. The request has a null body, so all of its data travels in the URL.
     */
    public RequestHandle sendRequestWithPath(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(DeviceInfoHelper.getImei(AppHelper.getApplication()));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        GzipJsonRequest gzipJsonRequest = new GzipJsonRequest(DeviceInfoHelper.buildSignedParamWithSuffix(sb.toString(), getHost(), DebugFlags.isDebug()), null, successListener, errorListener);
        gzipJsonRequest.setUseHttps(true);
        requestQueue.add(gzipJsonRequest);
        return RequestHandle.of(gzipJsonRequest);
    }

    /**
     * Unlike the other methods, this one signs with buildSignString and getDefaultPrefix and sends
     * through buildCall instead of requestQueue. z is put as 1 or 0, i is put as given, and
     * nothing is returned.
     */
    public void sendRequestWithFlags(boolean z, int i, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignString(DeviceInfoHelper.getDefaultPrefix(DebugFlags.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z ? 1 : 0);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        buildCall(url, DeviceInfoHelper.wrapJson(wrappedDeviceInfo, DebugFlags.isDebug()), successListener, errorListener);
    }

    /**
     * Before wrapping, adds the identifier from AppHelper.getOrCreateUniqueId and the value i to
     * the base device info.
     */
    public RequestHandle sendRequestWithType(int i, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String appIdentifier = AppHelper.getOrCreateUniqueId();
        String buildSignedParamWithSuffix = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject baseParams = DeviceInfoHelper.getDeviceInfoWithFlags(context, false);
        baseParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appIdentifier);
        baseParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        GzipJsonRequest gzipJsonRequest = new GzipJsonRequest(buildSignedParamWithSuffix, DeviceInfoHelper.wrapJson(baseParams, DebugFlags.isDebug()), successListener, errorListener);
        gzipJsonRequest.setUseHttps(true);
        requestQueue.add(gzipJsonRequest);
        return RequestHandle.of(gzipJsonRequest);
    }

    /**
     * Supplies ApiClient3 with this client's service name, decoded again on every call.
     */
    @Override // unnamed.ApiClient3
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Puts str into the wrapped device info under one decoded key. Under org.json rules, a null
     * str removes that key instead of storing it.
     */
    public RequestHandle sendSignedRequest(String str, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Exception {
        String buildSignedParamWithSuffix = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        GzipJsonRequest gzipJsonRequest = new GzipJsonRequest(buildSignedParamWithSuffix, DeviceInfoHelper.wrapJson(wrappedDeviceInfo, DebugFlags.isDebug()), successListener, errorListener);
        gzipJsonRequest.setUseHttps(true);
        requestQueue.add(gzipJsonRequest);
        return RequestHandle.of(gzipJsonRequest);
    }
}
