/*
 * Sends POST requests with small JSON bodies to several endpoints. Each method turns a fixed path
 * into a URL through the inherited encryptWithBaseKey and sends it through a JsonRequester built
 * from the client's context. Results arrive asynchronously through the success and error listeners
 * the caller supplies, and no method returns data. getBaseKey and getAppKey override BaseApiClient
 * hooks; getAppKey answers with the region from DeviceInfoUtils2. Optional fields are left out
 * when null or empty, and two methods send no body at all when their single value is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonApi extends BaseApiClient {
    /**
     * These are endpoint paths, each passed through encryptWithBaseKey before use. The method
     * bodies, not the field names, decide which method uses which path; for example, postIdOnly
     * uses pathOptional and postOptionalValue uses pathKeyed.
     */
    private static final String pathOptional = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathMulti = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathKeyed = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSimple = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathTyped = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathEmpty = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void postOptionalValue(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            String apiUrl = encryptWithBaseKey(pathKeyed);
            JSONObject payload = null;
            // A null or empty value leaves payload null, so the request carries no JSON body at
            // all instead of an empty object.
            if (!TextUtils.isEmpty(value)) {
                payload = new JSONObject();
                try {
                    // A JSONException from put is swallowed, so the request is still sent with
                    // whatever fields were added.
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                } catch (JSONException e) {
                }
            }
            // setMethod(1) selects Volley's Request.Method.POST. The cast narrows the built
            // request to JsonRequester so that send() can be called on it.
            JsonRequester requester = (JsonRequester) JsonRequester.newBuilder(this.context).setUrl(apiUrl).setBody(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
            requester.send();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postValue(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            String apiUrl = encryptWithBaseKey(pathValue);
            // Unlike postOptionalValue, this always sends a body. A null value leaves it as "{}",
            // because org.json's put removes the key when the value is null.
            JSONObject payload = new JSONObject();
            try {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException e) {
            }
            JsonRequester requester = (JsonRequester) JsonRequester.newBuilder(this.context).setUrl(apiUrl).setBody(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
            requester.send();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postTypedRecord(String key, String name, int types, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            String apiUrl = encryptWithBaseKey(pathTyped);
            JSONObject payload = new JSONObject();
            try {
                // The key is optional and skipped when null or empty. The name is always put, so a
                // null name drops that field under the same null-removal rule.
                if (!TextUtils.isEmpty(key)) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                }
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                // The int overload of put never throws, so only the String fields can reach the
                // catch block.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } catch (JSONException e) {
            }
            JsonRequester requester = (JsonRequester) JsonRequester.newBuilder(this.context).setUrl(apiUrl).setBody(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
            requester.send();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getBaseKey() {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        try {
            // Delegates to DeviceInfoUtils2 on every call, so a change in the reported region
            // shows up without rebuilding this client.
            return DeviceInfoUtils2.getRegion();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postFullRecord(String key, String name, int types, int completed, String setId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            // Same body layout as postTypedRecord, plus a completed count and an optional setId,
            // but it posts to pathMulti and has no constant trailing field.
            String apiUrl = encryptWithBaseKey(pathMulti);
            JSONObject payload = new JSONObject();
            try {
                if (!TextUtils.isEmpty(key)) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                }
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), completed);
                if (!TextUtils.isEmpty(setId)) {
                    // setId follows the same rule as key: when null or empty it is left out
                    // instead of sent blank.
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), setId);
                }
            } catch (JSONException e) {
            }
            JsonRequester requester = (JsonRequester) JsonRequester.newBuilder(this.context).setUrl(apiUrl).setBody(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
            requester.send();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postEmpty(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            String apiUrl = encryptWithBaseKey(pathEmpty);
            // An empty JSONObject is still attached, so the body is "{}", unlike the null payload
            // paths.
            JSONObject payload = new JSONObject();
            JsonRequester requester = (JsonRequester) JsonRequester.newBuilder(this.context).setUrl(apiUrl).setBody(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
            requester.send();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postOptionalKey(String key, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            String apiUrl = encryptWithBaseKey(pathSimple);
            JSONObject payload = new JSONObject();
            try {
                // When the key is absent, the object stays empty and "{}" is sent instead of no
                // body.
                if (!TextUtils.isEmpty(key)) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                }
            } catch (JSONException e) {
            }
            JsonRequester requester = (JsonRequester) JsonRequester.newBuilder(this.context).setUrl(apiUrl).setBody(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
            requester.send();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void postIdOnly(String scores, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            String apiUrl = encryptWithBaseKey(pathOptional);
            JSONObject payload = null;
            // Mirrors postOptionalValue: null or empty scores leave payload null, so no body is
            // sent.
            if (!TextUtils.isEmpty(scores)) {
                payload = new JSONObject();
                try {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scores);
                } catch (JSONException e) {
                }
            }
            // The body may be null here, so the JsonRequester builder must accept a request
            // without a body.
            JsonRequester requester = (JsonRequester) JsonRequester.newBuilder(this.context).setUrl(apiUrl).setBody(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
            requester.send();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public JsonApi(Context context) {
        // The context goes to the BaseApiClient constructor; every request builder in this class
        // reads this.context.
        super(context);
    }
}
