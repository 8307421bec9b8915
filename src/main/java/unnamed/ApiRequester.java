/*
 * Lazily creates one shared instance holding a JsonPoster2 built from the MainSdkFacade
 * application context. Its three public methods forward a JSON request to different JsonPoster2
 * methods. Null listeners are replaced with no-op lambdas so JsonPoster2 always receives non-null
 * callbacks. Each method and callback measures its own elapsed time and prints it only when it
 * exceeds the fixed threshold. Callers get results only through the listeners they pass, except
 * with requestJson, whose listeners discard the response.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequester {

    private JsonPoster2 requester;
    /**
     * volatile lets the double-checked locking below publish a fully constructed instance to other
     * threads.
     */
    private static volatile ApiRequester instance;

    private ApiRequester() {
        this.requester = new JsonPoster2(MainSdkFacade.getApplicationContext());
    }

    public static ApiRequester getInstance() {
        long startTime = System.currentTimeMillis();
        // The first check avoids locking once the instance exists, and the second, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ApiRequester.class) {
                if (instance == null) {
                    instance = new ApiRequester();
                }
            }
        }
        ApiRequester result = instance;
        // 耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - startTime;
        // The message is printed only when elapsed is greater than this fixed threshold.
        if (elapsed > 1710731372677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends through postJsonWithFlag. A null successListener or errorListener is swapped for a
     * lambda that only times itself, so the outcome is silently dropped.
     */
    public void postJsonRequest(JSONObject jsonObject, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // 如果successListener为空，就传入空的成功回调
        Response.Listener<JSONObject> nonNullSuccessListener = successListener == null ? response -> {
            long startTime1 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime1;
            if (elapsed > 1710731372677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : successListener;

        // 如果errorListener为空，就传入空的失败回调
        Response.ErrorListener nonNullErrorListener = errorListener == null ? error -> {
            long startTime1 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime1;
            if (elapsed > 1710731372677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : errorListener;

        // 调用JsonPoster2类的postJsonWithFlag方法
        requester.postJsonWithFlag(jsonObject, nonNullSuccessListener, nonNullErrorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this forwards to JsonPoster2.postJsonObject, with the same null-listener
     * substitution as postJsonRequest.
     */
    public void getJsonRequest(JSONObject jsonObject, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // 如果successListener为空，就传入空的成功回调
        Response.Listener<JSONObject> nonNullSuccessListener = successListener == null ? response -> {
            long startTime1 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime1;
            if (elapsed > 1710731372677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : successListener;

        // 如果errorListener为空，就传入空的失败回调
        Response.ErrorListener nonNullErrorListener = errorListener == null ? error -> {
            long startTime1 = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime1;
            if (elapsed > 1710731372677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } : errorListener;


        // 调用JsonPoster2类的postJsonObject方法
        requester.postJsonObject(jsonObject, nonNullSuccessListener, nonNullErrorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the raw body string and the JSON object to postEncodedData. Both listeners ignore
     * their argument, so the caller never learns the response or the error.
     */
    public void requestJson(String bodyJsonStr, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // 调用postEncodedData方法，传入空的成功回调和空的失败回调
        requester.postEncodedData(bodyJsonStr, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                // handleSuccess only times itself and does nothing with the response.
                handleSuccess(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleSuccess(JSONObject response) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710731372676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measures only the time taken to hand the request to JsonPoster2, not the time until a
        // response arrives.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
