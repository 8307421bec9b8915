/*
 * Sends a JSON request with a gzip-compressed body through the cached JSON request base class.
 * Both constructors pass every argument straight up; the second also passes a timeout. getHeaders
 * adds one fixed header to the base headers, and getBody compresses the base body before it is
 * returned.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class JsonPostRequest extends CachedJsonRequest {
    public JsonPostRequest(int method, String url, JSONObject jsonRequest, String storeKey, Response.Listener<JSONObject> l, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, storeKey, l, errorListener);
    }
    public JsonPostRequest(int method, String url, JSONObject jsonRequest, String storeKey, Response.Listener<JSONObject> l, Response.ErrorListener errorListener, int timeOut) {
        super(method, url, jsonRequest, storeKey, l, errorListener, timeOut);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        // The map returned by super is changed in place, so the base class must hand back a
        // mutable map.
        Map<String, String> headers =
                super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // The body is rebuilt and compressed on every call, and the compressed bytes are what
        // Volley sends as the request body.
        byte[] body =
                FileUtils4.gzipCompress(super.getBody());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1710731372984L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }
}
