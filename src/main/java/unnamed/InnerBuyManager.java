/*
 * Runs in-app membership purchases against a backend reached through JsonApi: it lists products,
 * checks order status, verifies orders and starts payments through the Alipay modules fetched from
 * ModuleRegistry. Member state (end time, order id, last fetch time and a device-derived user key)
 * lives both in the cache fields and in an MMKV store. The constructor loads those fields from
 * storage. queryMemberInfo clears them when the stored user key no longer matches buildUserKey,
 * and otherwise answers from them before going to the network. pay and contractPay persist the end
 * time returned by the server through saveEndTime, and a successful verification or member lookup
 * stores the order id. Every network method returns at once, and its result arrives later through
 * the supplied callbacks from Volley listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FunctionInnerBuy, so callers reach this class through that interface. The public
 * static helpers below exist so that the anonymous listener classes can read and write the
 * instance fields and call private methods through an explicit manager reference.
 */
public class InnerBuyManager implements FunctionInnerBuy {

    /**
     * Store name and key names used only by saveEndTime and clearCache. The constructor and the
     * response handlers decode their own store and key strings inline instead of using these
     * fields.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reservedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String spareKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passed to the device-info lookup in buildUserKey, and to AlipayClient.pay as the context for
     * channel 1 payments.
     */
    private Application application;
    private JsonApi apiClient;
    /**
     * Stays null until setUserId is called. Until then queryUserProducts, contractPay and pay send
     * a null user id to the backend.
     */
    private String userId;

    /**
     * Wall-clock millis of the last successful member lookup. Zero means no lookup has been
     * recorded, and that value disables the same-slot shortcut in queryMemberInfo.
     */
    private long cacheTimestamp;
    /**
     * Membership end time as the server reported it. Any value above zero makes queryMemberInfo
     * answer from the cache without a request.
     */
    private long cachedEndTime;
    /**
     * A non-empty value makes verifyOrder compare against it locally instead of calling the
     * server.
     */
    private String cachedOrderId;
    /**
     * Read from storage once, in the constructor. It may be null when nothing was stored, and the
     * TextUtils.isEmpty check in queryMemberInfo treats null as empty.
     */
    private String cachedUserKey;

    /**
     * Loads the cached member state so that the first queryMemberInfo or verifyOrder call can be
     * answered without a network round trip. An absent end time and an absent timestamp both load
     * as 0, and an absent order id loads as "", which leaves every cache shortcut off on a fresh
     * install.
     */
    public InnerBuyManager(Application application) {
        this.application = application;
        this.apiClient = new JsonApi(application);

        MMKV storage = MmkvFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedEndTime = storage.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        cacheTimestamp = storage.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedOrderId = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        cachedUserKey = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void queryProducts(String status, ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        // Each method and callback in this class times its own body and prints the cost, with a
        // decoded suffix, when it exceeds the fixed constant. These checks do not affect results.
        final long start = System.currentTimeMillis();
        // postIdOnly sends status, which queryAllProducts passes as null. The response handler
        // expects a JSON array under a decoded key and reports NetError -1 when that key is
        // missing or holds something other than an array.
        apiClient.postIdOnly(status, response -> {
            final long callbackStart = System.currentTimeMillis();
            JSONArray resultArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resultArray != null) {
                callback.onSuccess(resultArray);
            } else {
                errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackCost = System.currentTimeMillis() - callbackStart;
            if (callbackCost > 1710731373055L) {
                System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            final long callbackStart = System.currentTimeMillis();
            // Transport failures are converted by NetError.fromVolleyError, so the caller sees the
            // code and message that method derives rather than a fixed one.
            errorCallback.onError(NetError.fromVolleyError(e));
            long callbackCost = System.currentTimeMillis() - callbackStart;
            if (callbackCost > 1710731373055L) {
                System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets only the in-memory end time. Writing it to storage is left to the caller; the member
     * lookup handler does that itself, and applyEndTime goes through saveEndTime instead. Returns
     * the value it was given.
     */
    public static long setCachedEndTime(InnerBuyManager manager, long endTime) {
        final long start = System.currentTimeMillis();
        manager.cachedEndTime = endTime;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endTime;
    }

    /**
     * Sets only the in-memory order id and returns it unchanged. The verifyOrder and
     * queryMemberInfo handlers write storage themselves right after calling this.
     */
    public static String setCachedOrderId(InnerBuyManager manager, String orderId) {
        final long start = System.currentTimeMillis();
        manager.cachedOrderId = orderId;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orderId;
    }

    /**
     * Records the fetch time used by the same-slot check in queryMemberInfo. Returns the timestamp
     * it was given so that the caller can chain the value.
     */
    public static long setCacheTimestamp(InnerBuyManager manager, long timestamp) {
        final long start = System.currentTimeMillis();
        manager.cacheTimestamp = timestamp;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Read back by the member lookup handler just after setCacheTimestamp, so the persisted
     * timestamp equals the one held in memory.
     */
    public static long getCacheTimestamp(InnerBuyManager manager) {
        final long start = System.currentTimeMillis();
        long timestamp = manager.cacheTimestamp;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public static Application getApplication(InnerBuyManager manager) {
        final long start = System.currentTimeMillis();
        Application application = manager.application;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Entry point from the payment response handlers into the private saveEndTime, which updates
     * the field and persists the end time together with the current user key.
     */
    public static void applyEndTime(InnerBuyManager manager, long endTime) {
        final long start = System.currentTimeMillis();
        manager.saveEndTime(endTime);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void verifyOrder(String param, ResultCallback3<String> callback, ErrorCallback errorCallback) {
        final long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(param)) {
            if (errorCallback != null) {
                errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1710731373055L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Local shortcut. Once an order id has been cached, no request is made. A matching param
        // succeeds, and any other param fails with code 2, the same code the server uses for its
        // own rejection below.
        if (!TextUtils.isEmpty(cachedOrderId)) {
            if (cachedOrderId.equals(param)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new NetError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1710731373055L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only when no order id is cached. The param is sent via postValue, and only a
        // result code of 1 changes any state.
        apiClient.postValue(param, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject o) {
                final long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373054L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                final long callbackStart = System.currentTimeMillis();
                // optInt yields 0 when the result field is missing or not numeric, so that case
                // falls to the default branch and is reported as code 0.
                int result = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                switch (result) {
                    case 1:
                        // On server acceptance the param becomes the cached order id in memory and
                        // in storage. Later verifyOrder calls therefore short-circuit, and
                        // queryMemberInfo reports it whenever it answers from the cache.
                        setCachedOrderId(InnerBuyManager.this, param);
                        MMKV storage = MmkvFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
                        callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        // Codes 2 and 3 are passed to the caller unchanged. For example, a
                        // response whose result field is 3 produces NetError(3, ...) and leaves
                        // the cache untouched.
                        errorCallback.onError(new NetError(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    case 3:
                        errorCallback.onError(new NetError(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                    default:
                        errorCallback.onError(new NetError(0, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        break;
                }
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373054L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                final long callbackStart = System.currentTimeMillis();
                // Transport failures here always use code 500 with Volley's message, unlike the
                // other methods, which map errors through NetError.fromVolleyError.
                errorCallback.onError(new NetError(500, error.getMessage()));
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373054L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        final long start = System.currentTimeMillis();
        // Only stored. It is read when the next request that needs a user id is built, so it must
        // be set before those calls to take effect.
        this.userId = userId;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373054L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        final long start = System.currentTimeMillis();
        String result = userId;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373054L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void queryMemberInfo(ResultCallback3<MemberInfo> callback) {
        final long start = System.currentTimeMillis();
        // Invalidation step. If the key stored with the cache differs from the key computed now,
        // the whole store is wiped and the fields are reset. The device info, the app secret or
        // the country code changing between runs therefore drops cached membership. The
        // cachedUserKey field itself is not reassigned here.
        if (!TextUtils.isEmpty(cachedUserKey) && !buildUserKey().equals(cachedUserKey)) {
            clearCache();
            cachedEndTime = 0;
            cachedOrderId = "";
            cacheTimestamp = 0;
        }
        // A positive end time is trusted without contacting the server, and the cached order id is
        // returned with it.
        if (cachedEndTime > 0) {
            MemberInfo result = new MemberInfo();
            result.setEndTime(cachedEndTime);
            result.setOrderId(cachedOrderId);
            callback.onSuccess(result);
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1710731373055L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the end time is 0 but a lookup was already recorded in the same slot per
        // ServerClock2, the cached zero end time is returned without a request. For example, a
        // response with end time 0 at some moment makes repeat calls in that slot skip the
        // network, and the first call after the slot changes fetches again.
        if (cacheTimestamp > 0 && ServerClock2.isSameAdSlot(System.currentTimeMillis(), cacheTimestamp)) {
            MemberInfo result = new MemberInfo();
            result.setEndTime(cachedEndTime);
            result.setOrderId(cachedOrderId);
            callback.onSuccess(result);
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1710731373055L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached only when neither shortcut applies. The response refreshes every cached field,
        // while a failure leaves the cache unchanged, so the next call retries.
        apiClient.postEmpty(new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject o) {
                final long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373054L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                final long callbackStart = System.currentTimeMillis();
                String orderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optLong yields 0 and optString yields "" when a field is absent, so a response
                // with no fields stores an empty membership and also sets the timestamp that
                // enables the same-slot shortcut.
                long endTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A decoded sentinel value for the order id is normalised to "", so it is never
                // cached or reported as a real order id.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(orderId)) {
                    orderId = "";
                }
                MemberInfo result = new MemberInfo();
                result.setEndTime(endTime);
                result.setOrderId(orderId);
                // Updates the fields first and then mirrors them to storage. The stored user key
                // is computed fresh, so the next constructor run reads a key that matches the
                // current device, secret and country.
                setCachedEndTime(InnerBuyManager.this, endTime);
                setCachedOrderId(InnerBuyManager.this, orderId);
                setCacheTimestamp(InnerBuyManager.this, System.currentTimeMillis());
                MMKV storage = MmkvFactory.getStorage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), endTime);
                storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
                storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getCacheTimestamp(InnerBuyManager.this));
                storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserKey(InnerBuyManager.this));
                callback.onSuccess(result);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373054L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                final long callbackStart = System.currentTimeMillis();
                MemberInfo result = new MemberInfo();
                // On a transport error the result is an empty membership built on the spot. The
                // cache fields are left as they were.
                result.setEndTime(0);
                result.setOrderId("");
                callback.onSuccess(result);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373054L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryUserProducts(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        final long start = System.currentTimeMillis();
        // Same flow as queryProducts, except that the request carries the current userId through
        // postOptionalKey.
        apiClient.postOptionalKey(userId, response -> {
            final long callbackStart = System.currentTimeMillis();
            JSONArray resultArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resultArray != null) {
                callback.onSuccess(resultArray);
            } else {
                errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackCost = System.currentTimeMillis() - callbackStart;
            if (callbackCost > 1710731373055L) {
                System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            final long callbackStart = System.currentTimeMillis();
            errorCallback.onError(NetError.fromVolleyError(e));
            long callbackCost = System.currentTimeMillis() - callbackStart;
            if (callbackCost > 1710731373055L) {
                System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAllProducts(ResultCallback3<JSONArray> callback, ErrorCallback errorCallback) {
        final long start = System.currentTimeMillis();
        // Delegates with a null status, so the filtering and the error handling are exactly those
        // of queryProducts.
        queryProducts(null, callback, errorCallback);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void queryOrderStatus(String orderId, ResultCallback3<OrderStatus> callback, ErrorCallback errorCallback) {
        final long start = System.currentTimeMillis();
        // Sends the order id, which may be null, through postOptionalValue. The whole response
        // body is parsed with fastjson into OrderStatus, so fields map by name, and a null parse
        // result is reported as -1.
        apiClient.postOptionalValue(orderId, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject o) {
                final long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373053L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                final long callbackStart = System.currentTimeMillis();
                String jsonString = response.toString();
                OrderStatus orderStatus = JSON.parseObject(jsonString, OrderStatus.class);
                if (orderStatus != null) {
                    callback.onSuccess(orderStatus);
                } else {
                    errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373053L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                final long callbackStart = System.currentTimeMillis();
                errorCallback.onError(NetError.fromVolleyError(error));
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373053L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void payWithTopActivity(PayParams params, ResultCallback3<PayResult> callback, ErrorCallback errorCallback) {
        final long start = System.currentTimeMillis();
        Activity topActivity = ActivityUtils.getTopActivity();
        pay(topActivity, 1, params, callback, errorCallback);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373054L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void contractPay(PayParams params, ResultCallback3<PayResult> callback, ErrorCallback errorCallback) {
        final long start = System.currentTimeMillis();
        // Fails with -1, without any request, unless a package whose name is decoded here is
        // installed.
        if (!AppUtils4.isPackageInstalled(application, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1710731373054L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Requests a record with type 2 for the product. The response carries an encoded payload,
        // the order ids and an end time.
        apiClient.postTypedRecord(userId, params.getProductId(), 2, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject o) {
                final long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373053L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                final long callbackStart = System.currentTimeMillis();
                // A null response is reported as -1 before any field is read.
                if (response == null) {
                    errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1710731373053L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String encodedPayload = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String orderIds = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The end time is persisted before the payload is decoded or opened. A response
                // that later fails in decoding or in opening the URL has still updated the stored
                // membership end time.
                applyEndTime(InnerBuyManager.this, endTime);
                try {
                    // The decoded payload is opened as a URL through AlipayModule with the
                    // application context. Success is reported as soon as openUrl returns,
                    // carrying the order ids, and does not wait for any payment outcome.
                    String decodedPayload = CodecUtils.decode(encodedPayload);
                    AlipayModule alipayModule = ModuleRegistry.getModule(AlipayModule.class);
                    Context context = MainSdkFacade.getApplicationContext();
                    alipayModule.openUrl(context, decodedPayload);
                    PayResult result = new PayResult();
                    result.setOrderId(orderIds);
                    callback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373053L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                final long callbackStart = System.currentTimeMillis();
                errorCallback.onError(NetError.fromVolleyError(error));
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373055L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373054L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(Activity activity, int channelAlgorithm, PayParams params, ResultCallback3<PayResult> callback, ErrorCallback errorCallback) {
        final long start = System.currentTimeMillis();
        if (channelAlgorithm != 0 && channelAlgorithm != 1 && channelAlgorithm != 2) {
            errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1710731373054L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Type 0 is handled the same as type 1
        if (channelAlgorithm == 0) {
            channelAlgorithm = 1;
        }
        // Copied into a final variable so that the anonymous listeners can capture the normalised
        // channel. The value is sent with the request and also reported in reportEvent.
        final int finalProductType = channelAlgorithm;
        apiClient.postFullRecord(userId, params.getProductId(), params.getProductName(), finalProductType, params.getRemark(), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject o) {
                final long callbackStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373053L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                final long callbackStart = System.currentTimeMillis();
                // A null response is reported as -1 and ends the handler.
                if (response == null) {
                    errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackCost = System.currentTimeMillis() - callbackStart;
                    if (callbackCost > 1710731373053L) {
                        System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // optString and optLong give "" and 0 for missing fields. A response without an
                // end time therefore persists 0 through applyEndTime.
                String orderIds = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String encodedPayload = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As in contractPay, the end time is saved before the payment starts, whatever the
                // payment outcome.
                applyEndTime(InnerBuyManager.this, endTime);
                try {
                    String decodedPayload = CodecUtils.decode(encodedPayload);
                    if (finalProductType == 1) {
                        // Channel 1 pays through AlipayClient with the Application. The activity
                        // argument is unused on this path.
                        ModuleRegistry.getModule(AlipayClient.class).pay(getApplication(InnerBuyManager.this), decodedPayload, new OrderListener() {

                            @Override
                            public void onError(int errType, String errMessage) {
                                final long listenerStart = System.currentTimeMillis();
                                // Failure path order: the error is logged, the caller is told, and
                                // then the order is reported with the payment error code and
                                // message.
                                AdTrackLogger.reportCodeEvent(errType, errMessage);
                                errorCallback.onError(new NetError(errType, errMessage));
                                reportTimed(InnerBuyManager.this, orderIds, finalProductType, errType, errMessage);
                                long listenerCost = System.currentTimeMillis() - listenerStart;
                                if (listenerCost > 1710731373052L) {
                                    System.out.println(listenerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSuccess() {
                                final long listenerStart = System.currentTimeMillis();
                                // Success path order: the order ids are logged, the caller
                                // receives a PayResult carrying them, and then reportTimed sends
                                // code 200 with an empty message.
                                AdTrackLogger.reportEvent(orderIds);
                                PayResult result = new PayResult();
                                result.setOrderId(orderIds);
                                callback.onSuccess(result);
                                reportTimed(InnerBuyManager.this, orderIds, finalProductType, 200, "");
                                long listenerCost = System.currentTimeMillis() - listenerStart;
                                if (listenerCost > 1710731373052L) {
                                    System.out.println(listenerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else if (finalProductType == 2) {
                        // Channel 2 pays through AlipayModule with the caller's activity and also
                        // passes the order ids. Its listener reports in the same order as channel
                        // 1.
                        ModuleRegistry.getModule(AlipayModule.class).pay(activity, decodedPayload, orderIds, new ResultListener() {

                            @Override
                            public void onFailure(int errType, String errMessage) {
                                final long listenerStart = System.currentTimeMillis();
                                AdTrackLogger.reportCodeEvent(errType, errMessage);
                                errorCallback.onError(new NetError(errType, errMessage));
                                reportTimed(InnerBuyManager.this, orderIds, finalProductType, errType, errMessage);
                                long listenerCost = System.currentTimeMillis() - listenerStart;
                                if (listenerCost > 1710731373052L) {
                                    System.out.println(listenerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSuccess() {
                                final long listenerStart = System.currentTimeMillis();
                                AdTrackLogger.reportEvent(orderIds);
                                PayResult result = new PayResult();
                                result.setOrderId(orderIds);
                                callback.onSuccess(result);
                                reportTimed(InnerBuyManager.this, orderIds, finalProductType, 200, "");
                                long listenerCost = System.currentTimeMillis() - listenerStart;
                                if (listenerCost > 1710731373052L) {
                                    System.out.println(listenerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    AdTrackLogger.reportCodeEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    errorCallback.onError(new NetError(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373053L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(final VolleyError error) {
                final long callbackStart = System.currentTimeMillis();
                NetError netError = NetError.fromVolleyError(error);
                // The code event message is a decoded prefix followed by the NetError message. The
                // caller receives the same NetError object that was logged.
                AdTrackLogger.reportCodeEvent(netError.getCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + netError.getMessage());
                errorCallback.onError(netError);
                long callbackCost = System.currentTimeMillis() - callbackStart;
                if (callbackCost > 1710731373055L) {
                    System.out.println(callbackCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1710731373054L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so that the payment listeners can call the private reportEvent.
     */
    public static void reportTimed(InnerBuyManager manager, final String orderId, final int productType, int errType, String errMessage) {
        final long start = System.currentTimeMillis();
        manager.reportEvent(orderId, productType, errType, errMessage);
        final long end = System.currentTimeMillis();
        long costTime = end - start;
        boolean slowCall = costTime > 1710731373055L;
        if (slowCall) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportEvent(String orderId, int productType, int errType, String errMessage) {
        final long start = System.currentTimeMillis();
        // The four fields are added in a fixed order. If a put throws, the remaining fields are
        // skipped, the exception is only printed, and the partial object is still sent.
        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productType);
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errType);
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppConfig3 appConfig = ModuleRegistry.getModule(AppConfig3.class);
        // Sent through the AppConfig3 module under a decoded event name. The result of sending is
        // not checked.
        appConfig.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        final long end = System.currentTimeMillis();
        long costTime = end - start;
        boolean slowCall = costTime > 1710731373055L;
        if (slowCall) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only place that writes storage via the storeName, timeKey and userKey fields. It stores
     * the current buildUserKey beside the end time so that a later run can detect a changed device
     * or configuration. cachedUserKey in memory is not updated.
     */
    private void saveEndTime(long endTime) {
        final long start = System.currentTimeMillis();
        final long end;
        long costTime;
        boolean slowCall;
        {
            cachedEndTime = endTime;
            MMKV storage = MmkvFactory.getStorage(storeName);
            storage.encode(timeKey, endTime);
            storage.encode(userKey, buildUserKey());
            end = System.currentTimeMillis();
        }
        costTime = end - start;
        slowCall = costTime > 1710731373055L;
        if (slowCall) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void clearCache() {
        final long start = System.currentTimeMillis();
        final long end;
        long costTime;
        boolean slowCall;
        {
            MMKV storage = MmkvFactory.getStorage(storeName);
            // clearAll empties the whole storeName store, so every entry written there is lost,
            // not just the membership entries.
            storage.clearAll();
            end = System.currentTimeMillis();
        }
        costTime = end - start;
        slowCall = costTime > 1710731373055L;
        if (slowCall) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so that the member lookup handler can reach the private buildUserKey.
     */
    public static String getUserKey(InnerBuyManager manager) {
        final long start = System.currentTimeMillis();
        final String result;
        final long end;
        long costTime;
        boolean slowCall;
        {
            result = manager.buildUserKey();
            end = System.currentTimeMillis();
        }
        costTime = end - start;
        slowCall = costTime > 1710731373055L;
        if (slowCall) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The key is recomputed on every call, never cached. It is the concatenation of one
     * device-info field, MainSdkFacade.getAppSecret() and the configured country code, so a change
     * in any of the three produces a different key and triggers the cache wipe in queryMemberInfo.
     */
    private String buildUserKey() {
        final long start = System.currentTimeMillis();
        final String result;
        final long end;
        long costTime;
        boolean slowCall;
        {
            JSONObject deviceInfo = DeviceInfoUtils2.buildDeviceInfo(application);
            // optString yields "" when the field is missing. In that case the key is just the
            // secret followed by the country code.
            String deviceInfoValue = deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = deviceInfoValue + MainSdkFacade.getAppSecret() + MainSdkFacade.getConfig().getCountryCode();
            end = System.currentTimeMillis();
        }
        costTime = end - start;
        slowCall = costTime > 1710731373055L;
        if (slowCall) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
