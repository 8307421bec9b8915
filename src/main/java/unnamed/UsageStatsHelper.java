/*
 * Sends the app's usage figures to a server as a JSON body. One lazily built instance takes its
 * context from MainSdkFacade, and each sendRequestWithFlags call builds a fresh request whose
 * result goes only to the listeners passed with that call.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the app usage time collected by {@link UsageTimeReporter}.
 */
public class UsageStatsHelper extends BaseApiClient {
    /**
     * Volatile so that a thread reading a non-null instance outside the lock also sees the fully
     * built object.
     */
    private static volatile UsageStatsHelper instance;

    private UsageStatsHelper() {
        super(MainSdkFacade.getApplicationContext());
    }

    public static UsageStatsHelper getInstance() {
        if (instance == null) {
            synchronized (UsageStatsHelper.class) {
                // Checked again under the lock: two threads that both passed the first check would
                // otherwise each build an instance.
                if (instance == null) {
                    instance = new UsageStatsHelper();
                }
            }
        }
        return instance;
    }

    public void sendRequestWithFlags(boolean loggedInToday, int seconds,
                                     Response.Listener<JSONObject> successListener,
                                     Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedInToday);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequester.newBuilder(context).setUrl(encryptWithBaseKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setBody(body).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1)
                .build().send();
    }

    @Override
    public String getBaseKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
