/*
 * OkHttp interceptor that reads one request header holding a GZCacheType ordinal and passes the
 * request on unchanged. It then returns the response as is, with some headers removed and one set,
 * or rebuilt, depending on that header's value.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The header is read before proceed. It is matched against the ordinal written as a
        // decimal string, so reordering the GZCacheType constants changes which header values
        // select which branch.
        String head = originalRequest.header(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Response response = chain.proceed(originalRequest);
        if (!TextUtils.isEmpty(head) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(head)) {
            // NORMAL：原样返回响应
        } else if (!TextUtils.isEmpty(head) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(head)) {
            // GZ_REVIEW_FORCE：移除两个响应头并设置一个新的响应头
            return response.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        } else {
            // Any other value, including a missing or empty header, gets a rebuilt copy of the
            // response with no header changes.
            return response.newBuilder().build();
        }

        return response;
    }
}
