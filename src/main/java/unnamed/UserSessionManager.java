/*
 * Keeps the signed-in user's profile for the process: it fetches the profile through apiClient,
 * caches it in MMKV and hands it to callers and listeners. loadUserInfo is the main entry. It
 * answers at once from memory, queues callers while a load is running, may use a recent cached
 * copy, or sends a request whose result reaches applyUserInfo on success or onLoadError on
 * failure. Both of those paths drain the queued successCallbacks and errorCallbacks and notify
 * listeners. login and fetchUserInfo send a separate request whose response is parsed and cached
 * directly, and ctime and lastTimestamp are persisted and feed getTimestamp. Fields are plain and
 * unsynchronized; the callback lists are CopyOnWriteArrayList, so a list can be added to while it
 * is being iterated.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserSessionManager {
    /**
     * MMKV storage name read by saveCtime, setLastSyncTime, loadCachedUser and loadUserInfo; the
     * constructor and cacheUserInfo decode their own storage name inline instead of using this
     * constant.
     */
    private static final String CACHE_FILE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String CTIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LAST_TIME_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key from which loadCachedUser reads the profile as a JSON string.
     */
    private static final String USER_INFO_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * loadUserInfo reads the cache's save time from this key to apply its 30 minute freshness
     * window.
     */
    private static final String TIMESTAMP_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * One client per manager, built from the constructor's context; every network call in this
     * class goes through it.
     */
    private final GameApiService apiClient;
    /**
     * In-memory copy of the stored ctime; saveCtime only ever replaces it with a non-zero value.
     */
    private long ctime;
    /**
     * Listeners are added only by addUserInfoListener while no user is loaded and no failure is
     * recorded. Nothing in this class removes them, so each one hears every later applyUserInfo
     * and failed load.
     */
    private List<UserInfoListener> listeners;
    /**
     * Set only when a network load fails and no usable cache exists, and cleared when loadUserInfo
     * sends a new request; while it is set, addUserInfoListener answers with onFailure at once.
     */
    private boolean loadFailed = false;
    /**
     * getTimestamp prefers this value over ctime whenever it is positive.
     */
    private long lastTimestamp;
    /**
     * Callers waiting on loadUserInfo; a non-empty list here or in errorCallbacks is what marks a
     * load as in flight. A caller passing two null listeners queues nothing, so the next call
     * starts another request.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> errorCallbacks;
    /**
     * Set when loadUserInfo answered from the cache; resumePendingRefresh consumes it to fetch
     * fresh data once.
     */
    private boolean pendingRefresh = false;
    private boolean weixinBound;
    private UserInfo userInfo;
    private boolean aliBound;

    /**
     * Restores ctime and lastTimestamp from storage; MMKV's decodeLong yields 0 for a missing key,
     * which the rest of the class treats as having no value.
     */
    public UserSessionManager(Context context) {
        this.apiClient = new GameApiService(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV storage = MmkvFactory.getStorage(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.ctime = storage.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.lastTimestamp = storage.decodeLong(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.listeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Success handler for login's request. It parses the response, stores it as the current user,
     * caches it and saves its ctime. Unlike applyUserInfo, it notifies no callbacks or listeners,
     * leaves aliBound alone, and can only turn weixinBound on, never off.
     */
    private void parseUserInfo(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        // The JSONObject is converted back to text so fastjson can map it onto UserInfo.
        this.userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        cacheUserInfo(this.userInfo);
        saveCtime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for loadUserInfo's network request; passing isCache as false makes
     * applyUserInfo update the server clock, ctime and the stored copy.
     */
    private void onRefreshResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        applyUserInfo(JSON.parseObject(response.toString(), UserInfo.class), false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for fetchUserInfo. It does the same parse, cache and ctime steps as
     * parseUserInfo, then passes the parsed user to the caller's callback if there is one. The
     * callback is a raw Listener, so no type check happens when the UserInfo is passed in.
     */
    private void handleLoginResult(Response.Listener callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        cacheUserInfo(this.userInfo);
        saveCtime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.weixinBound = true;
        }
        if (callback != null) {
            callback.onResponse(this.userInfo);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero means the response carried no ctime, so it is ignored and the stored value survives;
     * for example, a stored 500 with an incoming 0 stays 500, while an incoming 800 replaces both
     * the field and the MMKV entry.
     */
    private void saveCtime(long timestamp) {
        long startTime = System.currentTimeMillis();
        if (timestamp == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = timestamp;
        MmkvFactory.getStorage(CACHE_FILE_NAME).encode(CTIME_KEY, this.ctime);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710731372687L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Central success path for loadUserInfo. It sets the current user and its binding flags, runs
     * the queued success callbacks, empties both queues and notifies every listener. isCache is
     * true when the data came from local storage; in that case the server clock, ctime and stored
     * copy are left untouched, so only server data rewrites them.
     */
    private void applyUserInfo(UserInfo userInfo2, boolean isCache) {
        long startTime = System.currentTimeMillis();
        this.userInfo = userInfo2;
        if (userInfo2 != null) {
            // Announces the logged-in state before any queued callback or listener runs.
            AppConfigManager.getInstance().onLoginStateChanged(true);
            this.weixinBound = this.userInfo.isBindWeixinFlag();
            this.aliBound = this.userInfo.isBindAliFlag();
            if (!isCache) {
                ServerClock2.setServerTime(this.userInfo.getCurrentTimeStamp());
                saveCtime(this.userInfo.getCtime());
                cacheUserInfo(this.userInfo);
            }
            // Called after the user and flags are set, and before the callbacks run.
            SdkInitializer.getInstance().resumePending();
            for (Response.Listener<UserInfo> callback : this.successCallbacks) {
                if (callback != null) {
                    callback.onResponse(this.userInfo);
                }
            }
        }
        // The queues are emptied even when userInfo2 is null. In that case queued callers are
        // dropped without a call, while listeners still receive onUserInfo with null.
        this.successCallbacks.clear();
        this.errorCallbacks.clear();
        if (this.listeners != null) {
            for (UserInfoListener listener : this.listeners) {
                listener.onUserInfo(this.userInfo);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for loadUserInfo's request. If a cached profile can be loaded, it is applied as
     * a success and queued callers never see the error. Otherwise the failure is recorded,
     * logged-out state is announced, queued error listeners get the VolleyError and listeners get
     * its message.
     */
    private void onLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cacheUserInfo = loadCachedUser();
        if (cacheUserInfo != null) {
            applyUserInfo(cacheUserInfo, true);
        } else {
            this.loadFailed = true;
            AppConfigManager.getInstance().onLoginStateChanged(false);
            for (Response.ErrorListener errorListener : this.errorCallbacks) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
            if (this.listeners != null) {
                for (UserInfoListener listener : this.listeners) {
                    listener.onFailure(error.getMessage());
                }
            }
        }
        // Needed for the failure branch; after the cache branch, applyUserInfo has already emptied
        // both lists, so clearing again does nothing.
        this.successCallbacks.clear();
        this.errorCallbacks.clear();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an empty entry, a profile stamped with another device's id, or any
     * exception while reading or parsing. A profile with an empty device id is accepted.
     */
    private UserInfo loadCachedUser() {
        long startTime = System.currentTimeMillis();
        try {
            String cache = MmkvFactory.getStorage(CACHE_FILE_NAME).decodeString(USER_INFO_KEY);
            if (TextUtils.isEmpty(cache)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710731372687L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            UserInfo user = JSON.parseObject(cache, UserInfo.class);
            // A cache saved on another device is ignored
            if (TextUtils.isEmpty(user.getDeviceId()) || user.getDeviceId().equals(MainSdkFacade.getDeviceId(MainSdkFacade.getApplicationContext()))) {
                // The stored currentTimeStamp is replaced with local time, so the restored object
                // carries the time of loading rather than the time it was saved.
                user.setCurrentTimeStamp(System.currentTimeMillis());
                long duration2 = System.currentTimeMillis() - startTime;
                if (duration2 > 1710731372687L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return user;
            }
            long duration3 = System.currentTimeMillis() - startTime;
            if (duration3 > 1710731372687L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Exception e) {
            long duration4 = System.currentTimeMillis() - startTime;
            if (duration4 > 1710731372687L) {
                System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Stamps the current device id onto the given object, which mutates the caller's instance,
     * often this.userInfo, so that loadCachedUser can reject copies from other devices.
     */
    private void cacheUserInfo(UserInfo info) {
        long startTime = System.currentTimeMillis();
        info.setDeviceId(MainSdkFacade.getDeviceId(MainSdkFacade.getApplicationContext()));
        // The JSON is produced inside the Runnable, so it reflects info as it is when the Runnable
        // runs, not necessarily as it was when this method was called.
        ThreadHelper.runOnMain(new Runnable() {
            @Override
            public void run() {
                long innerTime = System.currentTimeMillis();
                MMKV storage = MmkvFactory.getStorage(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Stores the profile JSON together with the current time in milliseconds.
                storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                storage.encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), System.currentTimeMillis());
                long innerDuration = System.currentTimeMillis() - innerTime;
                if (innerDuration > 1710731372686L) {
                    System.out.println(innerDuration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for resumePendingRefresh. It replaces the current user, the binding flags
     * and the server clock, but writes no cache or ctime and calls no callbacks or listeners. A
     * null parse result leaves all state as it was.
     */
    private void updateUserInfo(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo userInfo2 = JSON.parseObject(response.toString(), UserInfo.class);
        if (userInfo2 != null) {
            this.userInfo = userInfo2;
            this.weixinBound = userInfo2.isBindWeixinFlag();
            this.aliBound = this.userInfo.isBindAliFlag();
            ServerClock2.setServerTime(this.userInfo.getCurrentTimeStamp());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same zero rule as saveCtime: 0 is ignored, and any other value is kept in memory
     * and persisted under LAST_TIME_KEY.
     */
    public void setLastSyncTime(long timestamp) {
        long startTime = System.currentTimeMillis();
        if (timestamp == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.lastTimestamp = timestamp;
        MmkvFactory.getStorage(CACHE_FILE_NAME).encode(LAST_TIME_KEY, this.lastTimestamp);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710731372687L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the login-style request for the given parameters and reports through
     * handleLoginResult. A null params fails immediately through errorListener and sends nothing.
     */
    public void fetchUserInfo(LoginRequest params, Response.Listener<UserInfo> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (params == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoginRequest.Credentials credentials = params.getCredentials();
        // Missing credentials send empty strings for both the token and the channel app id rather
        // than skipping the request.
        String channelA = credentials != null ? credentials.getToken() : "";
        String channelB = credentials != null ? credentials.getChannelAppId() : "";
        // The channel app id goes first and the token second, the same order login uses. On error,
        // the failure is only logged and forwarded; there is no cache fallback here.
        this.apiClient.reportEvent(channelB, channelA, params.getGameId(), params.getAppId(), response -> handleLoginResult(callback, response), error -> {
            long innerTime = System.currentTimeMillis();
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + error.getMessage());
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long innerDuration = System.currentTimeMillis() - innerTime;
            if (innerDuration > 1710731372687L) {
                System.out.println(innerDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710731372687L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the in-memory user and flag; nothing is persisted. An empty id, or no loaded
     * user, leaves all state unchanged.
     */
    public void bindAliAccount(String aliUserId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && this.userInfo != null) {
            this.userInfo.setAliUserId(aliUserId);
            this.userInfo.setBindAliFlag(true);
            this.aliBound = true;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1710731372687L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Skips the request entirely once weixinBound is true. Otherwise the response is handled by
     * parseUserInfo, and an error is only logged, with no caller to inform.
     */
    public void login(String channelAppId, String token, String gameId, String appId) {
        long startTime = System.currentTimeMillis();
        if (this.weixinBound) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.apiClient.reportEvent(channelAppId, token, gameId, appId, response -> parseUserInfo(response), error -> {
            long innerTime = System.currentTimeMillis();
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + error.getMessage());
            long innerDuration = System.currentTimeMillis() - innerTime;
            if (innerDuration > 1710731372687L) {
                System.out.println(innerDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710731372687L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a user loaded, the listener is called at once and not stored. After a recorded failure,
     * it gets onFailure at once and is also not stored, so it will not hear about a later
     * successful load. Only in the remaining case is it kept for future notifications.
     */
    public void addUserInfoListener(UserInfoListener listener) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo != null) {
            listener.onUserInfo(this.userInfo);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (this.loadFailed) {
            listener.onFailure(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1710731372687L) {
                System.out.println(duration2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            if (this.listeners != null) {
                this.listeners.add(listener);
            }
            long duration3 = System.currentTimeMillis() - startTime;
            if (duration3 > 1710731372687L) {
                System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = this.userInfo;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();
        boolean result = this.weixinBound;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Requires a loaded user. errorListener is called directly when there is none, so it must not
     * be null.
     */
    public void requestWithParam(String param, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Posts a single-field form whose value is param.
        Map<String, String> formData = new HashMap<>();
        formData.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), param);
        this.apiClient.postFormData(formData, callback, errorListener);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710731372687L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches through requestItemBox and passes the parsed UserInfo to the callback only;
     * this.userInfo, the flags and the cache are not updated.
     */
    public void refreshUserInfo(Response.Listener<UserInfo> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.apiClient.requestItemBox(response -> {
            long startTime2 = System.currentTimeMillis();
            if (callback != null) {
                callback.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long duration = System.currentTimeMillis() - startTime2;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long startTime2 = System.currentTimeMillis();
            // Both the log entry and the forwarded error depend on errorListener being non-null.
            if (errorListener != null) {
                AppLog.warnBlock(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onErrorResponse(error);
            }
            long duration = System.currentTimeMillis() - startTime2;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the same user check as requestWithParam and also posts a one-field form; only the
     * decoded form key can differ.
     */
    public void requestWithPayload(String payload, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> formData = new HashMap<>();
        formData.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), payload);
        this.apiClient.postFormData(formData, callback, errorListener);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710731372687L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns lastTimestamp when it is positive, otherwise ctime; for example, lastTimestamp 0 and
     * ctime 1200 give 1200, while lastTimestamp 1500 gives 1500 whatever ctime is.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        if (this.lastTimestamp > 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this.lastTimestamp;
        }
        long distance = this.ctime;
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1710731372687L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return distance;
    }

    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long result = this.ctime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delivers the current user to callback. It answers from memory if a user is loaded, joins a
     * running load if one is queued, and otherwise starts a load that may be served from a recent
     * cache or from the network.
     */
    public void loadUserInfo(Response.Listener<UserInfo> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (this.userInfo != null) {
            if (callback != null) {
                callback.onResponse(this.userInfo);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372687L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!this.successCallbacks.isEmpty() || !this.errorCallbacks.isEmpty()) {
            // A request is already running; wait for its result
            if (callback != null) {
                this.successCallbacks.add(callback);
            }
            if (errorListener != null) {
                this.errorCallbacks.add(errorListener);
            }
            AppLog.info(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1710731372687L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The first caller is queued before anything else, so a second call made before the
            // result arrives joins this load instead of sending another request.
            if (callback != null) {
                this.successCallbacks.add(callback);
            }
            if (errorListener != null) {
                this.errorCallbacks.add(errorListener);
            }
            // The cache shortcut is skipped in debug mode, so every load there goes to the
            // network.
            if (!MainSdkFacade.isDebugMode()) {
                UserInfo cachedUser = loadCachedUser();
                long lastCacheTime = MmkvFactory.getStorage(CACHE_FILE_NAME).decodeLong(TIMESTAMP_KEY);
                // Use a cache saved less than 30 minutes ago and refresh it later
                if (cachedUser != null && System.currentTimeMillis() - lastCacheTime < 1000 * 60 * 30) {
                    AppLog.info(null,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Set before applyUserInfo runs, so code reached from the callbacks already
                    // sees that a refresh is pending.
                    this.pendingRefresh = true;
                    applyUserInfo(cachedUser, true);
                    long duration3 = System.currentTimeMillis() - startTime;
                    if (duration3 > 1710731372687L) {
                        System.out.println(duration3
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Clearing the failure flag before the request makes addUserInfoListener queue new
            // listeners again while it runs.
            this.loadFailed = false;
            this.apiClient.requestAdBox(response -> onRefreshResponse(response), error -> onLoadError(error));
            long duration4 = System.currentTimeMillis() - startTime;
            if (duration4 > 1710731372687L) {
                System.out.println(duration4
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        boolean result = this.aliBound;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clearing the flag before sending means each cache use triggers at most one refresh. The
     * result goes through updateUserInfo without notifying anyone, and errors are ignored.
     */
    public void resumePendingRefresh() {
        long startTime = System.currentTimeMillis();
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            this.apiClient.requestAdBox(response -> updateUserInfo(response), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTime2 = System.currentTimeMillis();
                    long duration = System.currentTimeMillis() - startTime2;
                    if (duration > 1710731372686L) {
                        System.out.println(duration
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
