/*
 * Sends one API request through the builder from BaseApiClient and turns the answer into an
 * ApiResponse for the caller. The URL is the path passed through encryptWithBaseKey, and the body
 * is a JSONObject that an optional callback fills. A JSON reply is mapped by Gson onto the
 * requested model class and marked successful. A YGServerError becomes a blank model carrying the
 * server's error code and marked unsuccessful. Every other outcome is reported as
 * ApiResponse.failure.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiRequestHelper {
    /**
     * responseListener only fills the request parameters; results come back through
     * responseListener2, either from the success listener or from the error listener.
     */
    public static <T extends BaseModel> void requestModel(final BaseApiClient baseHttpClient, Object o, int method, String path, final Class<T> cls, @Nullable ResponseListener<JSONObject> responseListener, @NonNull final ResponseListener<ApiResponse<T>> responseListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        baseHttpClient.createHttpClient().setUrl(baseHttpClient.encryptWithBaseKey(path)).setParams(createParams(responseListener)).setSuccessListener(new Response.Listener() {
            // Gson maps the reply's JSON text onto cls; any exception in the try, including a
            // parse error or an exception from responseListener2 itself, ends in
            // ApiResponse.failure.
            public void parseSuccess(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    BaseModel baseModel = new GsonBuilder().create().fromJson(response.toString(), cls);
                    // Parsed models are flagged successful, which is what tells them apart from
                    // the server-error models built in onErrorResponse, since both arrive wrapped
                    // in ApiResponse.success.
                    baseModel.setSuccess(true);
                    responseListener2.accept(ApiResponse.success((BaseModel) cls.cast(baseModel)));
                } catch (Exception e) {
                    e.printStackTrace();
                    responseListener2.accept(ApiResponse.failure());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                // The cast expects the request to deliver a JSONObject; a ClassCastException here
                // is not caught.
                parseSuccess((JSONObject) response);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                // A server error still yields a model: cls needs an accessible no-argument
                // constructor, and the error code is copied onto a model flagged unsuccessful.
                if (volleyError instanceof YGServerError) {
                    YGServerError yGServerError = (YGServerError) volleyError;
                    try {
                        BaseModel baseModel = (BaseModel) cls.newInstance();
                        baseModel.setCode(yGServerError.getErrorCode());
                        baseModel.setSuccess(false);
                        responseListener2.accept(ApiResponse.success((BaseModel) cls.cast(baseModel)));
                        // Returning here skips the generic failure below, so a server error gives
                        // one callback.
                        return;
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e2) {
                        e2.printStackTrace();
                    }
                }
                // Reached for errors of any other type, or when cls could not be instantiated.
                responseListener2.accept(ApiResponse.failure());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1710731372982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setMethod(method).build().sendPlainRequest();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static <T> void requestRaw(Object o, String path, Class<T> cls, ResponseListener<JSONObject> responseListener, ResponseListener<ApiResponse<T>> responseListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller writes entries into a fresh JSONObject; with no callback the body is empty, and
     * if the callback throws, the entries it added before the exception are still sent.
     */
    private static JSONObject createParams(@Nullable ResponseListener<JSONObject> responseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        if (responseListener == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710731372982L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObject;
        }
        try {
            responseListener.accept(jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
