/*
 * Sends JSON requests over one shared OkHttpClient and hands each outcome to Volley-style
 * listeners on the main thread. postJson builds a signed device-info header, encrypts the optional
 * payload into a POST body and enqueues the call. OkHttp's callback thread then decrypts and
 * parses the reply and splits it by an integer status field: zero is a success, and any other
 * value becomes a YGServerError. Transport failures become a VolleyError, and a missing body or a
 * parse failure becomes a ParseError. Before each listener call, logSuccess or logError dumps the
 * exchange through AppLog. Each method also times its own body and prints the elapsed milliseconds
 * only when they exceed its constant n.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpRequester {
    /**
     * Created lazily by getHttpClient and reused afterwards, so its timeout and retry settings
     * apply to every request made through this class.
     */
    private static OkHttpClient httpClient;

    /**
     * Tag passed to AppLog for every line written by dumpResponse and dumpError.
     */
    public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    
    public static OkHttpClient getHttpClient() {
        final long n = 1710731372987L;
        final long currentTimeMillis = System.currentTimeMillis();
        // The first call builds the client with a 30-second connect timeout, call events reported
        // through HttpEventListener's factory, and a retry when a connection attempt fails; later
        // calls return that same instance.
        if (JsonHttpRequester.httpClient == null) {
            JsonHttpRequester.httpClient = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).eventListenerFactory(HttpEventListener.get()).retryOnConnectionFailure(true).build();
        }
        final OkHttpClient httpClient = JsonHttpRequester.httpClient;
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed only when they exceed n; a call that returns within a
        // few milliseconds prints nothing.
        if (n2 > n) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return httpClient;
    }

    /**
     * Logs any reply that was decrypted and parsed, including ones with a non-zero status; s is
     * the header string built in postJson, jsonObject the request payload and jsonObject2 the
     * parsed reply.
     */
    public static void logSuccess(final Call call, final String s, final JSONObject jsonObject, final JSONObject jsonObject2) {
        final long n = 1710731372987L;
        final long currentTimeMillis = System.currentTimeMillis();
        dumpResponse(call, s, jsonObject, jsonObject2);
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > n) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Counterpart of logSuccess for transport failures, missing bodies and parse failures; only
     * the exception's message is logged, not its stack trace.
     */
    public static void logError(final Call call, final String s, final JSONObject jsonObject, final Exception ex) {
        final long n = 1710731372987L;
        final long currentTimeMillis = System.currentTimeMillis();
        dumpError(call, s, jsonObject, ex);
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > n) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private static void dumpResponse(@NonNull final Call call, final String s, final JSONObject jsonObject, final JSONObject jsonObject2) {
        final long n = 1710731372987L;
        final long currentTimeMillis = System.currentTimeMillis();
        // Nothing is written unless AppLog reports logging enabled; otherwise each piece goes out
        // as its own verbose line, between two opening lines and one closing line.
        if (AppLog.isLoggingEnabled()) {
            final String logTag = JsonHttpRequester.logTag;
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            final Request request = call.request();
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + request.method());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + request.url());
            // A null payload, meaning the request was sent without a body, is logged as empty text
            // rather than as null.
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + ((jsonObject == null) ? "" : jsonObject.toString()));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + jsonObject2);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > n) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * s is the request URL. A non-null jsonObject becomes the encrypted POST body; with null no
     * body is set, so OkHttp sends a GET. Either listener may be null, and that outcome is then
     * dropped after parsing. The method returns right after enqueueing.
     */
    public static void postJson(final Context context, final String s, final JSONObject jsonObject, final com.android.volley.Response.Listener<JSONObject> successListener, final com.android.volley.Response.ErrorListener errorListener) {
        final long n = 1710731372987L;
        final long currentTimeMillis = System.currentTimeMillis();
        // Device info is rebuilt for every call and stamped with the current time before
        // Convert.sign runs over it, so the signature covers the timestamp; signing first would
        // leave the time outside it.
        final JSONObject buildDeviceInfo = DeviceInfoUtils2.buildDeviceInfo(context);
        try {
            buildDeviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
            buildDeviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Convert.sign(buildDeviceInfo));
        }
        catch (JSONException ex) {}
        final String string = buildDeviceInfo.toString();
        final Headers.Builder addUnsafeNonAscii = new Headers.Builder();
        // addUnsafeNonAscii lets the serialized device info contain non-ASCII characters, which
        // Headers.Builder.add would reject with an exception.
        addUnsafeNonAscii.addUnsafeNonAscii(StringDecoder.decode(new byte[] {}, new byte[] {}), string);
        final Request.Builder builder = new Request.Builder().url(s).headers(addUnsafeNonAscii.build());
        if (jsonObject != null) {
            // The payload is nested under a single key of a fresh wrapper object; the wrapper's
            // text is encrypted by Convert.encrypt and sent with the media type parsed from the
            // decoded string.
            final JSONObject jsonObject2 = new JSONObject();
            try {
                jsonObject2.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonObject);
            }
            catch (Exception ex2) {
                // If nesting fails, the empty wrapper is still encrypted and posted.
                ex2.printStackTrace();
            }
            builder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[] {}, new byte[] {})), Convert.encrypt(jsonObject2.toString())));
        }
        final Request build = builder.build();
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run off
        // the main thread and pass results over through ThreadHelper.postToMain.
        getHttpClient().newCall(build).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException ex) {
                final long n = 1710731372986L;
                final long currentTimeMillis = System.currentTimeMillis();
                // Connection errors, timeouts and cancelled calls arrive here, and the exception's
                // message becomes a plain VolleyError. With a null errorListener nothing is logged
                // either.
                if (errorListener != null) {
                    ThreadHelper.postToMain(() -> {
                        final long n2 = n;
                        final long currentTimeMillis2 = System.currentTimeMillis();
                        logError(call, string, jsonObject, ex);
                        errorListener.onErrorResponse(new VolleyError(ex.getMessage()));
                        final long n3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (n3 > n2) {
                            System.out.println(n3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    });
                }
                final long n2 = System.currentTimeMillis() - currentTimeMillis;
                if (n2 > n) {
                    System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            
            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                final long n = 1710731372986L;
                final long currentTimeMillis = System.currentTimeMillis();
                try {
                    final ResponseBody body = response.body();
                    if (body != null) {
                        // The body is read whole as a string, decrypted and then parsed; a
                        // decryption or JSON failure throws into the catch below and becomes a
                        // ParseError. body.string() consumes the body, so it can be read only
                        // once.
                        final JSONObject responseJson = new JSONObject(Convert.decrypt(body.string()));
                        // optInt returns 0 when the status field is missing or not numeric, so a
                        // reply without it is treated as a success.
                        final int optInt = responseJson.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (optInt == 0) {
                            if (successListener != null) {
                                ThreadHelper.postToMain(() -> {
                                    final long n2 = System.currentTimeMillis();
                                    logSuccess(call, string, jsonObject, responseJson);
                                    // Only the nested object under the decoded key reaches the
                                    // listener; optJSONObject gives null if that field is absent
                                    // or not an object, so the listener may receive null.
                                    successListener.onResponse(responseJson.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {})));
                                    final long n3 = System.currentTimeMillis() - n2;
                                    if (n3 > n) {
                                        System.out.println(n3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    }
                                });
                            }
                        }
                        else {
                            // A non-zero status such as 1003 becomes a YGServerError carrying 1003
                            // and the reply's message field, which is empty text when absent
                            // because of optString.
                            final String optString = responseJson.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                            final YGServerError ygServerError = new YGServerError();
                            ygServerError.setErrorCode(optInt);
                            ygServerError.setMessage(optString);
                            if (errorListener != null) {
                                ThreadHelper.postToMain(() -> {
                                    final long n2 = System.currentTimeMillis();
                                    // The reply goes through logSuccess even here, since it was
                                    // decrypted and parsed and only its status marks an error.
                                    logSuccess(call, string, jsonObject, responseJson);
                                    errorListener.onErrorResponse(ygServerError);
                                    final long n3 = System.currentTimeMillis() - n2;
                                    if (n3 > n) {
                                        System.out.println(n3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    }
                                });
                            }
                        }
                    }
                    else {
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException, and the ParseError takes the stack trace of the
                        // wrapped exception.
                        final NullPointerException ex = new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        final ParseError parseError = new ParseError(ex);
                        parseError.setStackTrace(ex.getStackTrace());
                        if (errorListener != null) {
                            ThreadHelper.postToMain(() -> {
                                final long n2 = System.currentTimeMillis();
                                logError(call, string, jsonObject, ex);
                                errorListener.onErrorResponse(parseError);
                                final long n3 = System.currentTimeMillis() - n2;
                                if (n3 > n) {
                                    System.out.println(n3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            });
                        }
                    }
                }
                catch (Exception ex2) {
                    // Any exception from reading, decrypting or parsing lands here. Its stack
                    // trace is printed only when logging is enabled, and the listener receives a
                    // ParseError carrying the same trace.
                    if (AppLog.isLoggingEnabled()) {
                        ex2.printStackTrace();
                    }
                    final ParseError parseError2 = new ParseError(ex2);
                    parseError2.setStackTrace(ex2.getStackTrace());
                    if (errorListener != null) {
                        ThreadHelper.postToMain(() -> {
                            final long n2 = System.currentTimeMillis();
                            logError(call, string, jsonObject, ex2);
                            errorListener.onErrorResponse(parseError2);
                            final long n3 = System.currentTimeMillis() - n2;
                            if (n3 > n) {
                                System.out.println(n3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        });
                    }
                }
                final long n2 = System.currentTimeMillis() - currentTimeMillis;
                if (n2 > n) {
                    System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        // This timing covers only building and enqueueing the request, not the network round trip
        // or the callbacks.
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > n) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same layout as dumpResponse, with the exception's message in place of the reply; a null
     * message is printed as null.
     */
    private static void dumpError(@NonNull final Call call, final String s, final JSONObject jsonObject, final Exception ex) {
        final long n = 1710731372987L;
        final long currentTimeMillis = System.currentTimeMillis();
        if (AppLog.isLoggingEnabled()) {
            final String logTag = JsonHttpRequester.logTag;
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            final Request request = call.request();
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + request.method());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + request.url());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + ((jsonObject == null) ? "" : jsonObject.toString()));
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + ex.getMessage());
            AppLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > n) {
            System.out.println(n2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
