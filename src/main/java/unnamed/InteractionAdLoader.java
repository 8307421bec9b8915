/*
 * Sends two kinds of JSON report to a signed endpoint through the shared base client. Each report
 * method fills a two-field JSONObject, asks encryptWithBaseKey for the URL, and posts it through a
 * JsonRequester built on the stored context. encryptWithBaseKey hands
 * DeviceInfoUtils2.buildSignature a token from resolveToken, the key from getBaseKey and a path.
 * resolveToken picks one of two strings from StringDecoder.decode based on the AppConfig3 module's
 * timeout value. Responses and errors reach listeners that act on neither, so the caller learns
 * nothing of the outcome.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits context and the URL-building contract from BaseApiClient; the constructor only passes
 * the context up.
 */
public class InteractionAdLoader extends BaseApiClient {
    public InteractionAdLoader(Context context) {
        super(context);
    }

    /**
     * Reads the AppConfig3 setting on every call, so a change there affects the next URL built. A
     * timeout of 0 chooses the first string; any other value chooses the second.
     */
    private String resolveToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // ModuleRegistry.getModule must return a module here; a null result would throw
        // NullPointerException before any token is chosen.
        if (ModuleRegistry.getModule(AppConfig3.class).getTimeoutValue() == 0) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372674L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String encryptWithBaseKey(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = DeviceInfoUtils2.buildSignature(resolveToken(), getBaseKey(), path);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBaseKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts data together with the label EventTracker.getStatusLabel gives for status.
     */
    public void sendTypedReport(String data, int status) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        // If either put throws JSONException, the trace is printed and the request still goes out
        // with whatever fields were added.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    EventTracker.getStatusLabel(status));
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL comes from encryptWithBaseKey. The request then goes out with method code 1, the
        // value Volley's Request.Method uses for POST.
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequester) JsonRequester.newBuilder(this.context).setUrl(url).setBody(body).setMethod(1).setSuccessListener(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                // Casts the reply to JSONObject, so a reply of another type throws
                // ClassCastException here.
                handleSuccess((JSONObject) response);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372674L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Receives the parsed reply but reads nothing from it.
            public void handleSuccess(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372674L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            // Errors are received and dropped; the report is not retried.
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372674L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build()).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as sendTypedReport, but the first field holds the fixed number 2 in place of a
     * status label.
     */
    public void sendReport(String data) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 2);
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequester) JsonRequester.newBuilder(this.context).setUrl(url).setBody(body).setMethod(1).setSuccessListener(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                handleSuccess((JSONObject) response);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372674L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleSuccess(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372674L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            // Failures are ignored here as well.
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372673L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build()).send();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372674L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
