/*
 * A lazily created shared client that posts gzip-compressed JSON requests to account endpoints
 * over HTTPS. Every request method follows the same sequence: build a signed URL, fetch the
 * wrapped device-info JSON, add that call's own fields under decoded keys, wrap the body with the
 * debug flag, add the request to the inherited requestQueue, and return a RequestHandle around it.
 * URLs come from one of two schemes: buildSignedParamWithSuffix with getApiPath, or
 * buildSignString with getPrefix and getHost. Results reach the caller only through the Volley
 * listeners passed in.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRequests extends ApiClient3 {

    /**
     * Holds the instance returned by getInstance; the constructor is public, so other instances
     * can still be created directly.
     */
    private static AccountRequests instance;

    public AccountRequests() {
        // The client is built on the application object from AppHelper rather than on a
        // caller-supplied context.
        super(AppHelper.getApplication());
    }

    /**
     * Synchronizing makes the null check and the creation one step, so concurrent first calls
     * share a single instance.
     */
    public synchronized static AccountRequests getInstance() {
        if (null == instance) {
            instance = new AccountRequests();
        }
        return instance;
    }

    public RequestHandle requestBasic(Response.Listener<JSONObject> successListener,
                                      Response.ErrorListener errListener) throws Exception {
        // Signed URL built from a decoded endpoint name plus getApiPath, with the debug flag
        // passed through to the signing helper.
        String url = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getApiPath(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The device-info JSON is wrapped again with the debug flag before it becomes the request
        // body.
        GzipJsonRequest request = new GzipJsonRequest(url,
                DeviceInfoHelper.wrapJson(deviceInfo,DebugFlags.isDebug()), successListener, errListener);
        request.setUseHttps(true);
        // Nothing is sent until the request is queued; the returned handle wraps the same request
        // object that was queued.
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithUserInfo(ApiResult apiResult, Response.Listener<JSONObject> successListener,
                                             Response.ErrorListener errListener)throws Exception{
        String url = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Copies the user fields of apiResult under decoded keys; Android's JSONObject.put removes
        // the key when the value is null, so missing fields are simply absent, and a JSONException
        // escapes through the method's throws clause.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.userId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.sessionToken);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.nickname);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.avatarUrl);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.gender);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),apiResult.phone);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),apiResult.birthday);

        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapJson(deviceInfo,DebugFlags.isDebug()),
                successListener, errListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestAlipayAuth(AlipayAuthBean apiResult, Response.Listener<JSONObject> successListener, Response.ErrorListener errListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Only the two Alipay identifiers from the bean are added on top of the device info.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.aliOpenId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.aliUserId);

        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapJson(deviceInfo, DebugFlags.isDebug()), successListener, errListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithUserId(ApiResult apiResult, Response.Listener<JSONObject> successListener,
                                             Response.ErrorListener errListener)throws Exception{
        String url = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Only the avatarUrl field of apiResult is added to the body.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResult.avatarUrl);

        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapJson(deviceInfo,DebugFlags.isDebug()),
                successListener, errListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestPlain(Response.Listener<JSONObject> successListener,
                                      Response.ErrorListener errListener)throws Exception{
        // Sends the device info with no extra fields.
        String url = DeviceInfoHelper.buildSignedParamWithSuffix(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);

        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoHelper.wrapJson(deviceInfo,DebugFlags.isDebug()),
                successListener, errListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithAppKey(Response.Listener<JSONObject> successListener,
                                           Response.ErrorListener errListener)throws Exception{
        // Uses the second URL scheme: the debug-dependent prefix, a decoded path and getHost,
        // instead of getApiPath.
        String url = DeviceInfoHelper.buildSignString(DeviceInfoHelper.getPrefix(DebugFlags.isDebug()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),getHost(),DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        GzipJsonRequest request= new GzipJsonRequest(url,DeviceInfoHelper.wrapJson(deviceInfo,DebugFlags.isDebug()),successListener,errListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithDeviceInfo(Response.Listener<JSONObject> successListener,
                                               Response.ErrorListener errListener) throws Exception {
        // The prefix is computed once and kept final so the same value that signs the URL can also
        // be copied into the response by the listener below.
        final String md5ResultStr = DeviceInfoHelper.getPrefix(DebugFlags.isDebug());
        String url = DeviceInfoHelper.buildSignString(md5ResultStr
                , StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The stored integer is sent only when positive; zero or a negative value leaves the key
        // out entirely.
        int durationSec = SettingsStore2.getInstance().getStoredInt();
        if (durationSec > 0) {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), durationSec);
        }
        String channel = ComponentManager.Companion.getInstance().getAccountProvider().getChannel();
        // TextUtils.isEmpty is true for both null and "", so the channel key is sent only when
        // there is real text.
        if (!TextUtils.isEmpty(channel)) {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        }
        // Unlike the two values above, this flag is sent on every call.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore2.getInstance().isFlagEnabled());
        GzipJsonRequest request = new GzipJsonRequest(url,
                DeviceInfoHelper.wrapJson(deviceInfo,DebugFlags.isDebug()), response -> {
            try {
                // A JSONException here is swallowed so successListener still receives the
                // response, just without the extra key.
                response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), md5ResultStr);
            } catch (JSONException ignored) {
            }
            successListener.onResponse(response);
        }, errListener);
        request.setUseHttps(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithValue(int value, Response.Listener<JSONObject> successListener,
                                          Response.ErrorListener errListener) throws Exception {
        String url = DeviceInfoHelper.buildSignString(DeviceInfoHelper.getPrefix(DebugFlags.isDebug())
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , getHost(), DebugFlags.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The caller's int is added as-is, with no range check.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        GzipJsonRequest request = new GzipJsonRequest(url,
                DeviceInfoHelper.wrapJson(deviceInfo,DebugFlags.isDebug()),successListener,errListener);
        request.setUseHttps(true);
        requestQueue.add(request);

        return RequestHandle.wrap(request);
    }


    /**
     * Path fed to buildSignedParamWithSuffix by the first five request methods.
     */
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }



    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
