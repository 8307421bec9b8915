/*
 * Sends a JSON body as an asynchronous OkHttp request and reports the parsed reply to Volley-style
 * success and error listeners. post and enqueuePost build the request, optionally pass the body
 * through GZEncodeUtils, and enqueue it on one lazily created shared client. The callback parses
 * the reply and reads a nested status object. It then routes the result to the success listener,
 * to the error listener with a built CommonServerError, or to the error listener with a parse or
 * transport error. Each outcome first goes to logSuccess or logFailure, whose detail methods work
 * only while DebugFlags reports debug mode.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetCallHelper {
    public static final String TEXT;

    static {
        final byte[] dst = new byte[]{};
        final byte[] src = new byte[]{};
        TEXT = StringDecoder.decode(dst, src);
    }

    /**
     * The reply's status field must equal this value, together with a code of 0, for the success
     * listener to fire.
     */
    public static final int SUCCESS_CODE = 1;

    /**
     * Shared by every request; it is created on the first getClient call and reused afterwards.
     */
    private static OkHttpClient client;

    /**
     * Always takes the encoding path; the returned Call is the one already enqueued, so callers
     * can cancel it.
     */
    public static Call post(String url, final JSONObject body, final com.android.volley.Response.Listener<JSONObject> successListener, final com.android.volley.Response.ErrorListener errorListener) {
        return enqueuePost(true, url, body, successListener, errorListener);
    }

    public static Call enqueuePost(boolean urlEncodeEnable, String url, final JSONObject body, final com.android.volley.Response.Listener<JSONObject> successListener, final com.android.volley.Response.ErrorListener errorListener) {
        // 构造请求对象Request
        Request.Builder builder = new Request.Builder().url(url);
        // With a null body no post body is set, so the builder keeps OkHttp's default GET method.
        if (body != null) {
            RequestBody requestBody;
            final byte[] dst = new byte[]{};
            final byte[] src = new byte[]{};
            MediaType mediaType = MediaType.parse(StringDecoder.decode(dst, src));
            // The flag chooses both how the body is sent and how the reply is read back in the
            // callback, so both sides of one call follow the same setting.
            if (urlEncodeEnable) {
                // The encoded bytes are sent as raw bytes under the parsed media type instead of
                // the plain JSON text.
                byte[] bytes = GZEncodeUtils.aEn3(body.toString());
                requestBody = RequestBody.create(bytes, mediaType);
            } else {
                requestBody = RequestBody.create(body.toString(), mediaType);
            }
            builder.post(requestBody);
        }
        Request request = builder.build();
        // 创建Call对象,把Request对象封装成Call对象
        final Call call = getClient().newCall(request);
        // 以enqueue异步方式发起请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Transport failures such as timeouts, refused connections or cancellation arrive
                // here and are logged before the listener, which may be null, is told.
                logFailure(call, body, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // Stays null unless parsing throws; it selects the first branch below.
                    CommonServerError error = null;
                    int status = 0;
                    int code = 0;
                    JSONObject responseJson = null;
                    JSONObject statusObject = null;
                    try {
                        String result = responseBody.string();
                        if (urlEncodeEnable) {
                            // A reply that already begins and ends with the decoded marker strings
                            // is parsed as-is. Anything else is first passed through
                            // GZEncodeUtils.aDe3, and if that result is not valid JSON the raw
                            // text is parsed instead.
                            if (result.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && result.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                responseJson = new JSONObject(result);
                            } else {
                                try {
                                    responseJson = new JSONObject(GZEncodeUtils.aDe3(result));
                                } catch (JSONException e) {
                                    responseJson = new JSONObject(result);
                                }
                            }
                        } else {
                            responseJson = new JSONObject(result);
                        }
                        // getJSONObject throws when the key is absent, which lands in the catch,
                        // so statusObject is non-null whenever error stays null.
                        statusObject = responseJson.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = statusObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both fields default to 0 when missing, so a reply with status 1 and no
                        // code counts as success, while a reply with no status never does.
                        code = statusObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        error = new CommonServerError();
                        // If the whole reply parsed but the status object was missing or
                        // malformed, the full reply JSON becomes the message; otherwise the
                        // exception message is used.
                        if (responseJson != null) {
                            error.setMessage(responseJson.toString());
                        } else {
                            error.setMessage(e.getMessage());
                        }
                    }
                    if (error != null) {
                        logFailure(call, body, error);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(error);
                        }
                    } else if (status == SUCCESS_CODE && code == 0) {
                        logSuccess(call, body, responseJson);
                        if (successListener != null) {
                            successListener.onResponse(responseJson);
                        }
                    } else {
                        logSuccess(call, body, responseJson);
                        if (errorListener != null) {
                            CommonServerError commonServerError = buildServerError(statusObject, responseJson.toString(), status);
                            errorListener.onErrorResponse(commonServerError);
                        }
                    }
                } else {
                    // A response without a body is reported as an error carrying a fixed decoded
                    // message.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, body, error);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Public entry to createServerError for callers that already hold a parsed status object.
     */
    public static CommonServerError buildServerError(JSONObject statusObject, String responseStr, int status) {
        return createServerError(statusObject, responseStr, status);
    }

    public static void logSuccess(Call call, JSONObject body, JSONObject responseJson) {
        logResponseDetails(call, body, responseJson);
    }

    public static void logFailure(Call call, JSONObject body, Exception error) {
        logFailureDetails(call, body, error);
    }

    private static void logResponseDetails(@NonNull Call call, JSONObject body, JSONObject result) {
        // All work here is skipped unless DebugFlags reports debug mode; it composes labelled
        // method, URL, request body and reply strings from the call's request.
        if (DebugFlags.isDebug()) {
            final byte[] dst = new byte[]{};
            final byte[] src = new byte[]{};
            StringDecoder.decode(dst, src);
            final byte[] dst1 = new byte[]{};
            final byte[] src1 = new byte[]{};
            StringDecoder.decode(dst1, src1);
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            final byte[] dst2 = new byte[]{};
            final byte[] src2 = new byte[]{};
            // A null body contributes an empty string instead of the text null.
            String requestBody = new StringBuilder().append(StringDecoder.decode(dst2, src2)).append(body == null ? "" : body.toString()).toString();
            final byte[] dst3 = new byte[]{};
            final byte[] src3 = new byte[]{};
            String response = StringDecoder.decode(dst3, src3) + result;
            final byte[] dst4 = new byte[]{};
            final byte[] src4 = new byte[]{};
            StringDecoder.decode(dst4, src4);
        }
    }

    private static void logFailureDetails(@NonNull Call call, JSONObject body, Exception error) {
        // Mirrors logResponseDetails but uses the error's message in place of the reply JSON.
        if (DebugFlags.isDebug()) {
            final byte[] dst = new byte[]{};
            final byte[] src = new byte[]{};
            StringDecoder.decode(dst, src);
            final byte[] dst1 = new byte[]{};
            final byte[] src1 = new byte[]{};
            StringDecoder.decode(dst1, src1);
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            final byte[] dst2 = new byte[]{};
            final byte[] src2 = new byte[]{};
            String requestBody = new StringBuilder().append(StringDecoder.decode(dst2, src2)).append(body == null ? "" : body.toString()).toString();
            final byte[] dst3 = new byte[]{};
            final byte[] src3 = new byte[]{};
            String response = StringDecoder.decode(dst3, src3) + error.getMessage();
            final byte[] dst4 = new byte[]{};
            final byte[] src4 = new byte[]{};
            StringDecoder.decode(dst4, src4);
        }
    }

    /**
     * Lazily builds the client with a 10-second connect timeout and retry on connection failure;
     * later calls return the same instance.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Reads an error code and a message from the status object under decoded keys, which default
     * to 0 and an empty string when absent. It stores them with the caller's status and the full
     * reply text, and the constructor message is a decoded prefix followed by the status object's
     * JSON.
     */
    private static CommonServerError createServerError(JSONObject statusObject, String responseStr, int status) {
        int errorCode = statusObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = statusObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError commonServerError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + statusObject);
        commonServerError.setStatus(status);
        commonServerError.setErrorCode(errorCode);
        commonServerError.setMessage(message);
        commonServerError.setResponse(responseStr);
        return commonServerError;
    }
}
