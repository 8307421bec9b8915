/*
 * Sends one signed HTTPS request carrying device details and test data through the request queue
 * inherited from ApiClient3, and is normally reached through a lazily created singleton.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

//
// HTTP接口调用
//
public class SignedRequestClient extends ApiClient3 {

    /**
     * Volatile, together with the second null check under the lock, ensures only one instance is
     * published and other threads see it fully built.
     */
    private static volatile SignedRequestClient instance;

    /**
     * The constructor is public, so further instances can be made besides the singleton; each one
     * is bound to the application from AppHelper.
     */
    public SignedRequestClient() {
        super(AppHelper.getApplication());
    }

    public static SignedRequestClient getInstance() {
        if (instance == null) {
            synchronized (SignedRequestClient.class) {
                if (instance == null) {
                    instance = new SignedRequestClient();
                }
            }
        }
        return instance;
    }

    public RequestHandle executeSignedRequest(
            TestInfo info,
            Response.Listener<JSONObject> success,
            Response.ErrorListener error
    ) throws Exception {
        // The path is built from a decoded name, the current host and the debug flag.
        String path = DeviceInfoHelper.buildSignedParamWithSuffix(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(),
                DebugFlags.isDebug()
        );

        JSONObject params = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // JSONObject.put can throw JSONException, which leaves through the throws clause before
        // anything is queued.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.match);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.owner);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.testName);

        JSONObject payload = DeviceInfoHelper.wrapJson(params, DebugFlags.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(path, payload, success, error);

        // HTTPS is set before the request is queued, because the queue may dispatch it as soon as
        // add returns.
        request.setUseHttps(true);
        requestQueue.add(request);

        return RequestHandle.wrap(request);
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
