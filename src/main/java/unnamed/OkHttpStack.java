/*
 * Adapts Volley's HttpStack contract onto an OkHttp client: performRequest copies a Volley
 * request's headers, method and body into an OkHttp request, runs it synchronously, and rebuilds
 * the reply as an Apache HttpResponse that Volley can read. applyMethod and buildRequestBody
 * translate the outgoing method and body. toProtocolVersion and toHttpEntity translate the
 * incoming status line and body. The stored client is only read, and each call derives a copy of
 * it that carries the request's own timeout.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import com.android.volley.toolbox.HttpStack;

/**
 * Download requests using the OkHttp engine.
 */
public class OkHttpStack implements HttpStack {

    /**
     * Base client whose settings every per-request copy inherits; it is shared across calls.
     */
    private final OkHttpClient client;

    /**
     * 创建一个与给定 OkHttp Client 交互的 HttpStack
     *
     * @param client Client to back requests with.
     */
    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @SuppressWarnings("deprecation")
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        // The entity wraps the live response stream rather than a copied buffer, so the body can
        // be read only once and the OkHttp response stays open until that stream is consumed or
        // closed.
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        entity.setContent(body.byteStream());
        // OkHttp reports -1 when the length is unknown, and that value is passed through
        // unchanged.
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Only the primary type is kept: for a body of text/html; charset=utf-8 the entity's
        // content type becomes just text, without subtype or charset.
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    @SuppressWarnings("deprecation")
    private static RequestBody buildRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();

        // A null Volley body still yields an empty body with no media type, because OkHttp's post,
        // put and patch builders refuse a null body.
        if (body == null) {
            return RequestBody.create(null, new byte[0]);
        }

        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    @SuppressWarnings("deprecation")
    private static void applyMethod(okhttp3.Request.Builder builder, Request<?> request)
            throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            // -1 is Volley's deprecated GET_OR_POST mode: the request becomes a POST only when
            // getPostBody returns bytes, otherwise no method is set and the OkHttp builder keeps
            // its default GET.
            case -1:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(buildRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(buildRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            // OPTIONS and TRACE go through the generic method call with a null body, as neither
            // carries one here.
            case Request.Method.OPTIONS:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.TRACE:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.PATCH:
                builder.patch(buildRequestBody(request));
                break;
            // Any method code not listed aborts with IllegalStateException before anything is
            // sent.
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * SPDY_3 is reported as version 3.1, and any protocol constant not listed throws
     * IllegalAccessError, which fails performRequest after the call has already completed.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // The one Volley timeout is applied separately to read, connect and write, so for a 2500
        // ms request each phase may take up to 2500 ms and the whole exchange can take longer.
        int timeoutMs = request.getTimeoutMs();

        OkHttpClient client = this.client.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();
        // Volley's own headers are added first and additionalHeaders afterwards; addHeader appends
        // rather than replaces, so a name present in both maps is sent twice.
        Map<String, String> headers = request.getHeaders();
        for (final String name : headers.keySet()) {
            okHttpRequestBuilder.addHeader(name, headers.get(name));
        }
        for (final String name : additionalHeaders.keySet()) {
            okHttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
        }

        // applyMethod may call getBody or getPostBody, and an AuthFailureError from either
        // propagates out of performRequest.
        applyMethod(okHttpRequestBuilder, request);

        // The URL is set last, just before build, and execute blocks the calling thread until the
        // response arrives or a timeout fires.
        Response okHttpResponse = client.newCall(okHttpRequestBuilder.url(request.getUrl()).build()).execute();

        BasicStatusLine responseStatus = new BasicStatusLine(
                toProtocolVersion(okHttpResponse.protocol()),
                okHttpResponse.code(),
                okHttpResponse.message());

        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toHttpEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i);
            final String value = responseHeaders.value(i);
            // Every header pair is copied in order, so repeated names such as several Set-Cookie
            // lines all reach Volley.
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }

        return response;
    }
}
