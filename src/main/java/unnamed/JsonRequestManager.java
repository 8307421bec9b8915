/*
 * Keeps one shared manager, built on the application context, that sends JSON requests.
 * sendRequest puts the caller's path, JSON body and request type into a device-info object and
 * wraps it. It builds a signed URL from the host, queues a gzip JSON request over HTTPS and
 * returns a handle to that request.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

/**
 * 普通json请求
 */
public class JsonRequestManager extends ApiClient3 {

    private static volatile JsonRequestManager instance;

    /**
     * Double-checked locking: the volatile field lets other threads see the finished instance
     * without taking the lock.
     */
    public static JsonRequestManager getInstance() {
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        return instance;
    }

    private JsonRequestManager() {
        super(AppHelper.getApplication());
    }

    /**
     * The three fields are put into the device-info object before wrapJson is called, so they are
     * part of what gets wrapped. Any JSONException from put surfaces through the declared
     * Exception.
     */
    public RequestHandle sendRequest(String path, String json, int reqType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{},
                new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject jsonObject = DeviceInfoHelper.getWrappedDeviceInfo(context);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), path);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), json);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), reqType);
        //json-wrap
        JSONObject json2 = DeviceInfoHelper.wrapJson(jsonObject, DebugFlags.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, json2, listener, errorListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.create(request);
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
