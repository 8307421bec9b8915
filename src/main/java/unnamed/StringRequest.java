/*
 * Extends Volley's StringRequest so the response body is decoded with one fixed charset, named by
 * a decrypted constant, instead of a charset read from the response headers; the cache entry still
 * comes from those headers.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class StringRequest extends com.android.volley.toolbox.StringRequest {

    /**
     * i is the Volley request method and str the URL, both passed unchanged to the base request.
     */
    public StringRequest(int i, String str, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(i, str, successListener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        long time1 = System.currentTimeMillis();
        String str = null;
        try {
            str = new String(networkResponse.data, StringFog.decrypt(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // 忽略字符编码异常，
            // 使用系统默认的字符编码，尝试重新解析
            str = new String(networkResponse.data);
        }
        // parseCacheHeaders builds the cache entry from the response headers, so caching works as
        // in the base class.
        Response<String> success = Response.success(str, HttpHeaderParser.parseCacheHeaders(networkResponse));
        long time2 = System.currentTimeMillis();
        if (time2 - time1 > 1710731372984L) {
            System.out.println((time2 - time1) + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Without a method argument the base constructor sends a GET.
     */
    public StringRequest(String str, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(str, successListener, errorListener);
    }
}
