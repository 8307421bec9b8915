/*
 * Connects the app to the Alipay SDK for payments and account authorization, and reports each
 * outcome as a JSON analytics event through MainSdkFacade. A payment goes from pay through
 * TaskExecutor to runPayTask, whose result is handed back through ThreadHelper.postToMain, turned
 * into a listener callback and, on failure, passed to parseAndCache. Authorization answers VIP
 * users at once from stored profile data; for anyone else it fetches an encoded URL with the
 * requester, runs AuthTask and then confirms the result with a second requester call. The
 * requester is created only in attachApplication, and lastAuthTime is kept between authorize calls
 * to drop rapid repeats.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayHandler extends BaseApplicationHolder implements AlipayModule {
    /**
     * Tag passed to AppLog.info for the throttling message in requestAuth.
     */
    private static final String logTag = IiIIii.iIiil1(new byte[]{}, new byte[]{});

    /**
     * HTTP client for the auth URL fetch, the post-auth confirmation and the failed-payment
     * upload; it stays null until attachApplication runs, so pay failures, parseAndCache and
     * requestAuth depend on that call coming first.
     */
    private ApiClient2 requester;
    /**
     * Epoch millis of the last auth request that got past the throttle; 0 means none has been made
     * yet.
     */
    private long lastAuthTime;

    @Override
    public void openUrl(Context context, String url) {
        // Like the other methods here, this takes currentTimeMillis on entry and exit and prints
        // the elapsed millis only when they exceed the long constant; the check never changes the
        // result or control flow.
        long functionEntryTime = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        // The Intent uses an action given by string plus the parsed Uri; FLAG_ACTIVITY_NEW_TASK is
        // needed because the context may not be an Activity.
        Intent intent = new Intent(IiIIii.iIiil1(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activityContext, String paymentData, String paymentMethodId, ResultListener paymentResultListener) {
        long functionEntryTime = System.currentTimeMillis();
        // Only queues the work and returns at once, so the listener is always called later from
        // runPayTask; paymentMethodId goes along as the order number later sent with a failed
        // result.
        TaskExecutor.postTask(() -> runPayTask(activityContext, paymentData, paymentResultListener, paymentMethodId));
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Probes for a class, runs PayTask.payV2, then hands the result map to the main thread and
     * maps it to onSuccess or onFailure with a numeric code.
     */
    private void runPayTask(Activity activity, final String orderData, final ResultListener listener, final String uniqueOrderNo) {
        long functionEntryTime = System.currentTimeMillis();
        try {
            // Class.forName checks at runtime that a class is present; if not, the pay flow stops
            // with code 501 and PayTask is never built.
            Class.forName(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        } catch (ClassNotFoundException e) {
            listener.onFailure(501, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            long functionExitTime = System.currentTimeMillis();
            if ((functionExitTime - functionEntryTime) > 1710731373046L) {
                System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PayTask payTask = new PayTask(activity);
        // payV2 returns only once the Alipay flow ends, and its map is read on the main thread
        // below; resultMap is effectively final, so the Runnable can capture it.
        Map<String, String> resultMap = payTask.payV2(orderData, true);
        ThreadHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                long functionEntryTime = System.currentTimeMillis();
                // A null map gives code 502; otherwise the map's status entry decides between
                // success and failure.
                if (resultMap != null) {
                    String statusCode = resultMap.get(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    String statusText = resultMap.get(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    // Only an exact match with the success constant calls onSuccess; a null status
                    // falls through to the failure branch.
                    if (IiIIii.iIiil1(new byte[]{}, new byte[]{}).equals(statusCode)) {
                        listener.onSuccess();
                    } else {
                        try {
                            // A numeric status is passed through as the code, e.g. "123" gives
                            // onFailure(123, statusText); a null or non-numeric status makes
                            // parseInt throw and yields code 500 instead.
                            int status = Integer.parseInt(statusCode);
                            listener.onFailure(status, statusText);
                        } catch (Exception ex) {
                            listener.onFailure(500, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                        }
                        // Runs after the listener has already been told of the failure; any
                        // exception here, including a null requester, is swallowed so it cannot
                        // affect that callback.
                        try {
                            cacheAuthInfo(AlipayHandler.this, resultMap.get(IiIIii.iIiil1(new byte[]{}, new byte[]{})), uniqueOrderNo);
                        } catch (Exception ex) {
                            // ignored
                        }
                    }
                } else {
                    listener.onFailure(502, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
                long functionExitTime = System.currentTimeMillis();
                if ((functionExitTime - functionEntryTime) > 1710731373045L) {
                    System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                }
            }
        });
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uploads failed payment data: authData must be a JSON object holding a nested object with a
     * string status field, and only when that status differs from a constant is the raw authData
     * posted with authCode. Null or empty data is skipped, and malformed JSON is printed without
     * posting.
     */
    private void parseAndCache(String authData, String authCode) {
        long functionEntryTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(authData)) {
            try {
                JSONObject authObject = new JSONObject(authData);
                JSONObject responseObject = authObject.getJSONObject(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                String resultStatus = responseObject.getString(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                if (!IiIIii.iIiil1(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                    requester.postJson(authData, authCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to parseAndCache, taking the handler explicitly; the anonymous Runnable in
     * runPayTask calls it with AlipayHandler.this.
     */
    public static void cacheAuthInfo(AlipayHandler alipayHandler, String authData, String authCode) {
        long functionEntryTime = System.currentTimeMillis();
        alipayHandler.parseAndCache(authData, authCode);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void authorize(Activity activity, boolean showDialog, AuthResultListener listener) {
        long functionEntryTime = System.currentTimeMillis();
        UserInfoService userInfoManager = ModuleRegistry.getModule(UserInfoService.class);
        // VIP users get their stored Ali user id back on the caller's thread with no network or
        // SDK call, and a success event is logged with that id in the userId slot.
        if (userInfoManager.isVipUser()) {
            trackAuthEvent(true, IiIIii.iIiil1(new byte[]{}, new byte[]{}), userInfoManager.getUserInfo().getAliUserId(), null);
            StringHolder2 stringHolder = new StringHolder2();
            stringHolder.setValue(userInfoManager.getUserInfo().getAliUserId());
            listener.onSuccess(stringHolder);
            long functionExitTime = System.currentTimeMillis();
            if ((functionExitTime - functionEntryTime) > 1710731373046L) {
                System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Non-VIP users go through the throttled network flow, where the listener is called later,
        // or not at all if throttled.
        requestAuth(activity, showDialog, listener);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the auth URL through the requester; the success callback goes to handleAuthResponse
     * and the error callback to reportAuthError.
     */
    private void requestAuth(Activity activity, boolean showDialog, AuthResultListener listener) {
        long functionEntryTime = System.currentTimeMillis();
        // ignore requests made within one second of the previous one
        if (lastAuthTime != 0 && System.currentTimeMillis() - lastAuthTime < 1000) {
            // A throttled request only logs; the listener gets neither onSuccess nor onFailure.
            AppLog.info(logTag, IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            long functionExitTime = System.currentTimeMillis();
            if ((functionExitTime - functionEntryTime) > 1710731373046L) {
                System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stamped before the request is sent, so a repeat during the first second of an in-flight
        // request is dropped; e.g. calls at 4000 and 4500 ms keep only the first, while one at
        // 5200 ms proceeds even if the first has not finished.
        lastAuthTime = System.currentTimeMillis();
        requester.getWithCallbacks(response -> handleAuthResponse(showDialog, activity, listener, response), error -> reportAuthError(listener, error));
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads an encoded URL from the response, decodes it with SecureBase64 and starts AuthTask on
     * it; a missing key, null response or JSONException ends in failAuth with a fixed message.
     */
    private void handleAuthResponse(boolean showDialog, Activity activity, AuthResultListener listener, JSONObject response) {
        long functionEntryTime = System.currentTimeMillis();
        try {
            if (response != null && response.has(IiIIii.iIiil1(new byte[]{}, new byte[]{}))) {
                String urlStr = response.getString(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                String url = SecureBase64.decodeString(urlStr);
                // A suffix is added only when the decoded URL lacks the marker string, and
                // showDialog picks which of two suffixes; URLs that already contain the marker are
                // left unchanged.
                if (!url.contains(IiIIii.iIiil1(new byte[]{}, new byte[]{}))) {
                    if (showDialog) {
                        url = url + IiIIii.iIiil1(new byte[]{}, new byte[]{});
                    } else {
                        url = url + IiIIii.iIiil1(new byte[]{}, new byte[]{});
                    }
                }
                runAuthTask(activity, url, listener);
            } else {
                failAuth(IiIIii.iIiil1(new byte[]{}, new byte[]{}), listener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            failAuth(IiIIii.iIiil1(new byte[]{}, new byte[]{}), listener);
        }
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The VolleyError is not included; every network failure of the URL fetch reports the same
     * fixed message.
     */
    private void reportAuthError(AuthResultListener listener, VolleyError error) {
        long functionEntryTime = System.currentTimeMillis();
        failAuth(IiIIii.iIiil1(new byte[]{}, new byte[]{}), listener);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared failure path: tells the listener first, then sends a status-3 event with no user id
     * or token.
     */
    private void failAuth(String errorMsg, AuthResultListener listener) {
        long functionEntryTime = System.currentTimeMillis();
        listener.onFailure(errorMsg);
        trackStatus(3, errorMsg, null, null);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues doAuth on TaskExecutor so AuthTask runs off the calling thread; the listener is
     * reached later through ThreadHelper.postToMain.
     */
    private void runAuthTask(Activity activity, final String url, final AuthResultListener listener) {
        long functionEntryTime = System.currentTimeMillis();
        TaskExecutor.postTask(() -> doAuth(activity, url, listener));
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends status 1 before AuthTask runs, 2 once the SDK result matches, and 3 on any failure, so
     * a full success logs 1 then 2 through trackStatus, followed by an auth event.
     */
    private void doAuth(Activity activity, String url, AuthResultListener listener) {
        long functionEntryTime = System.currentTimeMillis();
        try {
            Class.forName(IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            // The two status-1 events differ only in message, chosen by whether AppUtils4 finds a
            // handler for its default intent in the application context.
            if (AppUtils4.canResolveDefaultIntent(activity.getApplicationContext())) {
                trackStatus(1, IiIIii.iIiil1(new byte[]{}, new byte[]{}), null, null);
            } else {
                trackStatus(1, IiIIii.iIiil1(new byte[]{}, new byte[]{}), null, null);
            }
            AuthTask authTask = new AuthTask(activity);
            // authV2 returns its result map only after the auth flow ends; the map is read on the
            // main thread through ServiceConfig.
            Map<String, String> resultMap = authTask.authV2(url, true);
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long functionEntryTime = System.currentTimeMillis();
                    // ServiceConfig wraps the authV2 map; its getAppKey value is used as the
                    // result status compared below, and getUserId and getDeviceId supply the ids.
                    ServiceConfig config = new ServiceConfig(resultMap, true);
                    String resultStatus = config.getAppKey();
                    AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}) + resultStatus);
                    if (IiIIii.iIiil1(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                        String alipayUserId = config.getUserId();
                        String token = config.getDeviceId();
                        // reportStatus hands arguments to trackStatus by position, so token goes
                        // into its userId parameter and alipayUserId into its token parameter.
                        reportStatus(AlipayHandler.this, 2, IiIIii.iIiil1(new byte[]{}, new byte[]{}), token, alipayUserId);
                        ApiClient2 requester = getRequester(AlipayHandler.this);
                        // Confirms the auth with the requester; the listener is not called until
                        // this request succeeds or fails.
                        requester.postJsonWithCallbacks(alipayUserId, token,
                                response -> handleSuccess(token, listener, alipayUserId, response),
                                error -> handleError(listener, token, alipayUserId, error));
                    } else {
                        // The event message is built with String.format from the status and
                        // getToken, while the listener only gets a prefix plus the status.
                        String errorMsg = String.format(IiIIii.iIiil1(new byte[]{}, new byte[]{}), resultStatus, config.getToken());
                        listener.onFailure(IiIIii.iIiil1(new byte[]{}, new byte[]{}) + resultStatus);
                        reportStatus(AlipayHandler.this, 3, errorMsg, null, null);
                    }
                    long functionExitTime = System.currentTimeMillis();
                    if ((functionExitTime - functionEntryTime) > 1710731373046L) {
                        System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                // The getDeviceId value, passed in as token, is saved as the profile's Ali user id
                // and returned to the listener, which is what the VIP path in authorize later
                // reads back.
                private void handleSuccess(String token, AuthResultListener listener, String alipayUserId, JSONObject response) {
                    long functionEntryTime = System.currentTimeMillis();
                    String successMsg = IiIIii.iIiil1(new byte[]{}, new byte[]{});
                    ModuleRegistry.getModule(UserInfoService.class).setAliUserId(token);
                    StringHolder2 stringHolder = new StringHolder2();
                    stringHolder.setValue(token);
                    listener.onSuccess(stringHolder);
                    AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), successMsg);
                    trackAuthEventStatic(AlipayHandler.this, true, successMsg, token, alipayUserId);
                    long functionExitTime = System.currentTimeMillis();
                    if ((functionExitTime - functionEntryTime) > 1710731373046L) {
                        System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }

                // The VolleyError text is appended to the message, so the listener and the failure
                // event carry the network error details.
                private void handleError(AuthResultListener listener, String token, String alipayUserId, VolleyError error) {
                    long functionEntryTime = System.currentTimeMillis();
                    String errorMsg = IiIIii.iIiil1(new byte[]{}, new byte[]{}) + error.toString();
                    AppLog.info(IiIIii.iIiil1(new byte[]{}, new byte[]{}), errorMsg);
                    listener.onFailure(errorMsg);
                    trackAuthEventStatic(AlipayHandler.this, false, errorMsg, token, alipayUserId);
                    long functionExitTime = System.currentTimeMillis();
                    if ((functionExitTime - functionEntryTime) > 1710731373046L) {
                        System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Without the probed class, AuthTask is never created; failure is still reported on
            // the main thread, as on the success path.
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long functionEntryTime = System.currentTimeMillis();
                    String errorMsg = IiIIii.iIiil1(new byte[]{}, new byte[]{});
                    listener.onFailure(errorMsg);
                    reportStatus(AlipayHandler.this, 3, errorMsg, null, null);
                    long functionExitTime = System.currentTimeMillis();
                    if ((functionExitTime - functionEntryTime) > 1710731373046L) {
                        System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for requester, used by the Runnable in doAuth; it returns null if
     * attachApplication has not run.
     */
    public static ApiClient2 getRequester(AlipayHandler alipayHandler) {
        long functionEntryTime = System.currentTimeMillis();
        ApiClient2 requester = alipayHandler.requester;
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
        return requester;
    }

    /**
     * Static forwarder to trackStatus for use from the anonymous Runnables.
     */
    public static void reportStatus(AlipayHandler alipayHandler, int status, String msg, String token, String userId) {
        long functionEntryTime = System.currentTimeMillis();
        alipayHandler.trackStatus(status, msg, token, userId);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder to trackAuthEvent for use from handleSuccess and handleError.
     */
    public static void trackAuthEventStatic(AlipayHandler alipayHandler, boolean success, String msg, String token, String userId) {
        long functionEntryTime = System.currentTimeMillis();
        alipayHandler.trackAuthEvent(success, msg, token, userId);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a status event holding the status code, message and a fixed key/value pair, adding
     * userId and token only when non-empty; a JSONException is printed and the partly built object
     * is still reported.
     */
    private void trackStatus(int status, String msg, String userId, String token) {
        long functionEntryTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), status);
            json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), msg);
            json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), IiIIii.iIiil1(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userId)) {
                json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(token)) {
                json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainSdkFacade.reportEventJson(IiIIii.iIiil1(new byte[]{}, new byte[]{}), json);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like trackStatus but with a boolean success flag instead of a code and no fixed pair; it
     * goes under its own event name with the same optional fields.
     */
    private void trackAuthEvent(boolean success, String msg, String userId, String token) {
        long functionEntryTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), success);
            json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), msg);
            if (!TextUtils.isEmpty(userId)) {
                json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(token)) {
                json.put(IiIIii.iIiil1(new byte[]{}, new byte[]{}), token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainSdkFacade.reportEventJson(IiIIii.iIiil1(new byte[]{}, new byte[]{}), json);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachApplication(Application application) {
        long functionEntryTime = System.currentTimeMillis();
        // The superclass call must come first, since it presumably sets the application field that
        // ApiClient2 is built from here.
        super.attachApplication(application);
        requester = new ApiClient2(this.application);
        long functionExitTime = System.currentTimeMillis();
        if ((functionExitTime - functionEntryTime) > 1710731373046L) {
            System.out.println((functionExitTime - functionEntryTime) + IiIIii.iIiil1(new byte[]{}, new byte[]{}));
        }
    }
}
