/*
 * Builds, signs and sends two kinds of HTTP request through one shared client instance: a
 * configuration fetch and an event report. fetchConfig builds a URL from the app domain, an app
 * key and an optional path. It signs that URL with encryptWithBaseKey and hands back only one
 * nested JSON object to the caller's success listener. Parse problems and network errors both go
 * to the caller's error listener. reportEvent sends action, label and value as a JSON body to a
 * fixed signed URL and only logs the outcome. The shared instance comes from a holder class,
 * created the first time getInstance is called.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.PrintStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigApi extends BaseApiClient {

    @Override
    public String encryptWithBaseKey(String path) {
        // The timing blocks around each method's work only print elapsed milliseconds to standard
        // output when over the threshold; they never change the value returned.
        long start = System.currentTimeMillis();
        // The signature combines the device region, the key from getBaseKey and the given string;
        // fetchConfig and reportEvent both pass their URLs through here before sending.
        String result = DeviceInfoUtils2.buildSignature(DeviceInfoUtils2.getRegion(), this.getBaseKey(), path);
        long end = System.currentTimeMillis();
        if(end - start > 1710731372672L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(end - start);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }

        return result;
    }

    @Override
    public String getBaseKey() {
        long start = System.currentTimeMillis();
        // The key is a fixed decoded constant, and encryptWithBaseKey reads it on every call, so
        // overriding this method changes the signing key for every request this client builds.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if(end - start > 1710731372673L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(end - start);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }

        return key;
    }

    public static SplashConfigApi getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to the holder, so the single instance is constructed the first time this runs,
        // using whatever application context MainSdkFacade returns at that moment.
        SplashConfigApi instance = SplashConfigApiHolder.getInstance();
        long end = System.currentTimeMillis();
        if(end - start > 1710731372672L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(end - start);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }

        return instance;
    }

    public SplashConfigApi() {
        // The holder creates the shared instance through this constructor, passing the facade's
        // application context to BaseApiClient.
        super(MainSdkFacade.getApplicationContext());
    }

    public void fetchConfig(String path, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Falls back to the default channel when the app key is null or empty, so the URL carries
        // the channel in the app key's place.
        String appKey = TextUtils.isEmpty(MainSdkFacade.getAppKey()) ? MainSdkFacade.getDefaultChannel() : MainSdkFacade.getAppKey();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        urlBuilder.append(MainSdkFacade.getConfig().getAppDomain());
        urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        urlBuilder.append(appKey);
        // The separator and path are appended only for a non-empty path; a null or empty path
        // leaves the URL ending with the app key.
        if(!TextUtils.isEmpty(path)) {
            urlBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            urlBuilder.append(path);
        }

        String url = urlBuilder.toString();
        ((ApiRequest3) ApiRequest3.create(MainSdkFacade.getApplicationContext()).setUrl(this.encryptWithBaseKey(url)).setSuccessListener(response -> {
            long callbackStart = System.currentTimeMillis();
            try {
                // optJSONObject gives null when the key is missing or its value is not an object,
                // which then falls through to the error path below.
                JSONObject data = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(data != null) {
                    // Only a non-null nested object reaches successListener, and the return skips
                    // the synthetic error below, so each response triggers exactly one of the two
                    // listeners.
                    successListener.onResponse(data);
                    long callbackEnd = System.currentTimeMillis();
                    if(callbackEnd - callbackStart > 1710731372673L) {
                        PrintStream traceOut = System.out;
                        StringBuilder trace = new StringBuilder();
                        trace.append(callbackEnd - callbackStart);
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        traceOut.println(trace.toString());
                    }

                    return;
                }
            }
            catch(JSONException e) {
            }

            // Reached when the body is not valid JSON (the exception is swallowed above) or the
            // nested object is absent, so callers see a bad body as a VolleyError through
            // errorListener.
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long callbackEnd = System.currentTimeMillis();
            if(callbackEnd - callbackStart > 1710731372673L) {
                PrintStream traceOut = System.out;
                StringBuilder trace = new StringBuilder();
                trace.append(callbackEnd - callbackStart);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                traceOut.println(trace.toString());
            }
        }).setErrorListener(error -> {
            long callbackStart = System.currentTimeMillis();
            // Transport errors are forwarded unchanged, so errorListener receives both these and
            // the synthetic parse error above.
            errorListener.onErrorResponse(error);
            long callbackEnd = System.currentTimeMillis();
            if(callbackEnd - callbackStart > 1710731372673L) {
                PrintStream traceOut = System.out;
                StringBuilder trace = new StringBuilder();
                trace.append(callbackEnd - callbackStart);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                traceOut.println(trace.toString());
            }
        }).build()).send();

        long end = System.currentTimeMillis();
        if(end - start > 1710731372672L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(end - start);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }
    }

    public void reportEvent(String action, String label, String value) {
        long start = System.currentTimeMillis();
        // When ad slots are set to load automatically, nothing is reported and the method returns
        // at once.
        if(MainSdkFacade.getConfig().isAdSlotAutoLoad()) {
            long end = System.currentTimeMillis();
            if(end - start > 1710731372672L) {
                PrintStream out = System.out;
                StringBuilder message = new StringBuilder();
                message.append(end - start);
                message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                out.println(message.toString());
            }

            return;
        }

        // The target is a fixed decoded path, signed the same way as fetchConfig's URLs; this
        // happens outside the try below.
        String url = this.encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            // The label key is left out when label is null or empty, while action and value are
            // put unconditionally.
            if(!TextUtils.isEmpty(label)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            }

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // The request is retried once and sent as a plain request; both callbacks only log, so
            // the caller receives no result.
            this.createHttpClient().setUrl(url).setParams(body).setSuccessListener(response -> {
                long callbackStart = System.currentTimeMillis();
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackEnd = System.currentTimeMillis();
                if(callbackEnd - callbackStart > 1710731372673L) {
                    PrintStream traceOut = System.out;
                    StringBuilder trace = new StringBuilder();
                    trace.append(callbackEnd - callbackStart);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    traceOut.println(trace.toString());
                }
            }).setErrorListener(error -> {
                long callbackStart = System.currentTimeMillis();
                StringBuilder logMessage = new StringBuilder();
                logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logMessage.append(error.getMessage());
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), logMessage.toString());
                long callbackEnd = System.currentTimeMillis();
                if(callbackEnd - callbackStart > 1710731372673L) {
                    PrintStream traceOut = System.out;
                    StringBuilder trace = new StringBuilder();
                    trace.append(callbackEnd - callbackStart);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    traceOut.println(trace.toString());
                }
            }).setRetryCount(1).build().sendPlainRequest();
        }
        catch(Exception e) {
            // Failures while building the body or sending are printed here and not rethrown to the
            // caller.
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if(end - start > 1710731372673L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(end - start);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
        }
    }

    /**
     * Holder: the JVM initializes this class once, on first use, so INSTANCE is built one time and
     * every getInstance call returns that same object.
     */
    public static class SplashConfigApiHolder {
        private static final SplashConfigApi INSTANCE = new SplashConfigApi();

        private SplashConfigApiHolder() {
        }

        public static SplashConfigApi getInstance() {
            long start = System.currentTimeMillis();
            SplashConfigApi instance = INSTANCE;
            long end = System.currentTimeMillis();
            if(end - start > 1710731372672L) {
                PrintStream out = System.out;
                StringBuilder message = new StringBuilder();
                message.append(end - start);
                message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                out.println(message.toString());
            }

            return instance;
        }
    }
}
