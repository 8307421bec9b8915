/*
 * Tracks whether the user is blocked, either marked unusable (loggedOut) or kicked, restoring both
 * flags from preference stores when the singleton is built and updating them from a server
 * response. Callers ask handleCallback for a true/false blocked answer, and some listeners are
 * parked in a pending list until handleResponse answers them. When the user is kicked and queueing
 * is enabled, listeners are also kept in a deferred list. A later release call then either starts
 * the privacy flow for an activity bound through bindActivity or calls onDismiss on each deferred
 * listener. Launching either notice screen sets a shared flag that callers can read and reset.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 登录态拦截器
 * 管理用户登录状态，包括登出控制
 */
public class LoginGate {

    private static LoginGate instance;
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    
    private Activity activity;
    private FlowCallback callback;
    private boolean loggedOut = false;
    private AdInfoDetail response;

    private boolean kicked;
    private boolean queueEnabled;
    /**
     * Set to true whenever either notice activity is launched, and cleared only through
     * setNoticeShown.
     */
    private boolean noticeShown = false;
    /**
     * The pending list holds listeners waiting for the first response, and the deferred list holds
     * listeners that wait for release after a kicked notice.
     */
    private List<LogoutListener> pendingCallbacks;
    private List<LogoutListener> deferredCallbacks;

    private LoginGate() {
        PreferenceStore2 ps = new PreferenceStore2(MainSdkFacade.getApplicationContext(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        this.loggedOut = ps.getBooleanWithDefault(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), false);

        PreferenceStore2 sp = new PreferenceStore2(MainSdkFacade.getApplicationContext(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        this.kicked = sp.getBooleanWithDefault(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), false);
        this.queueEnabled = sp.getBooleanWithDefault(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), false);

        // The lists are wrapped so that each single add or clear is synchronized, because
        // listeners arrive from handleCallback while handleResponse may be dispatching.
        pendingCallbacks = Collections.synchronizedList(new ArrayList<LogoutListener>());
        deferredCallbacks = Collections.synchronizedList(new ArrayList<LogoutListener>());
    }

    public static LoginGate getInstance() {
        if (instance == null) {
            synchronized (LoginGate.class) {
                if (instance == null) {
                    instance = new LoginGate();
                }
            }
        }
        return instance;
    }

    /**
     * 处理登出响应
     */
    public void handleResponse(AdInfoDetail rsp) {
        AppLog.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        // A null response or any status other than 200 answers every pending listener with false
        // and leaves the stored flags and the cached response unchanged.
        if (rsp == null || rsp.status != 200) {
            dispatchPending(false);
            AppLog.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + (rsp != null ? String.valueOf(rsp.status) : null));
            return;
        }

        // This must be assigned before persistState, because persistState reads stateValue and
        // stateFlag from this field rather than from the argument.
        this.response = rsp;
        persistState(rsp.unusable);
        applyConfig(rsp);

        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            boolean isLoggedOut = false;

            // Unusable takes precedence over kicked. If neither is set, the pending listeners are
            // answered with false.
            if (rsp.unusable) {
                showUnusableNotice();
                isLoggedOut = true;
            } else if (rsp.kicked) {
                // Pending listeners are copied into the deferred list before dispatchPending runs,
                // because dispatchPending clears the pending list.
                if (queueEnabled) {
                    for (LogoutListener cb : pendingCallbacks) {
                        deferredCallbacks.add(cb);
                    }
                }
                showLogoutTip();
                isLoggedOut = true;
            }

            dispatchPending(isLoggedOut);
        }
    }

    /**
     * 处理登出回调
     */
    public void handleCallback(LogoutListener listener) {
        AppLog.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loggedOut);

        // The checks run in a fixed order: unusable, then kicked, then a stored login, then the
        // waiting condition. Each of the first three answers immediately.
        if (loggedOut) {
            showUnusableNotice();
            listener.onResult(true);
            return;
        }

        if (kicked) {
            if (queueEnabled) {
                deferredCallbacks.add(listener);
            }
            showLogoutTip();
            listener.onResult(true);
            return;
        }

        if (AppConfigManager.getInstance().hasStoredLogin()) {
            AppLog.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            listener.onResult(false);
            return;
        }

        // A listener is parked only when the network is up, no response has arrived yet and
        // privacy is not agreed. For example, when offline, the listener is answered false at
        // once.
        if (NetworkUtils2.isNetworkAvailable(MainSdkFacade.getApplicationContext())
                && this.response == null && !PrivacyPolicyGate.getInstance().isPrivacyAgreed()) {
            pendingCallbacks.add(listener);
            AppLog.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            return;
        }

        AppLog.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        listener.onResult(false);
    }

    /**
     * 释放等待的回调
     */
    public void release(boolean isLoggedOut) {
        // With false, release only clears the deferred listeners and the bound activity without
        // notifying anyone.
        if (isLoggedOut) {
            if (activity != null) {
                PrivacyPolicyGate.getInstance().startPrivacyFlow(activity, callback);
            } else {
                // The deferred listeners get onDismiss only when no activity was bound. With a
                // bound activity, the privacy flow runs instead.
                for (LogoutListener listener : deferredCallbacks) {
                    listener.onDismiss();
                }
            }
        }
        // The deferred list and the binding are cleared in every case, so each release handles the
        // listeners queued before it once.
        deferredCallbacks.clear();
        activity = null;
        callback = null;
    }

    public boolean isNoticeShown() {
        return noticeShown;
    }

    public void setNoticeShown(boolean shown) {
        this.noticeShown = shown;
    }

    /**
     * 绑定Activity回调
     */
    public void bindActivity(Activity activity, FlowCallback callback) {
        // Binding is ignored while the user is unusable or queueing is off, so a later release
        // falls back to onDismiss.
        if (loggedOut) {
            return;
        }
        if (!queueEnabled) {
            return;
        }
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 保存状态到本地
     */
    private void persistState(boolean isLoggedOut) {
        this.loggedOut = isLoggedOut;
        PreferenceStore2 ps = new PreferenceStore2(MainSdkFacade.getApplicationContext(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        ps.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), isLoggedOut);
        ps.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), response.stateValue);
        ps.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), response.stateFlag);
    }

    /**
     * 应用配置
     */
    private void applyConfig(AdInfoDetail rsp) {
        // A null timeout is passed on as 0.
        storeConfig(rsp.kicked, rsp.queueEnabled,
                rsp.timeout != null ? rsp.timeout : 0);
    }

    private void dispatchPending(boolean result) {
        for (LogoutListener cb : pendingCallbacks) {
            cb.onResult(result);
        }
        pendingCallbacks.clear();
    }

    private void showLogoutTip() {
        AppLog.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        noticeShown = true;
        LogoutTipActivity.start(MainSdkFacade.getApplicationContext());
    }

    private void showUnusableNotice() {
        AppLog.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        noticeShown = true;
        AppUnusableNoticeActivity.start(MainSdkFacade.getApplicationContext());
    }

    /**
     * Updates the in-memory kicked and queue flags and persists them together with the timeout
     * through LogoutManager. The loggedOut flag is not touched.
     */
    public void storeConfig(boolean kicked, boolean queueEnabled, long timeout) {
        this.kicked = kicked;
        this.queueEnabled = queueEnabled;
        LogoutManager.getInstance(MainSdkFacade.getApplicationContext())
                .saveFlags(kicked, queueEnabled, timeout);
    }

    /**
     * 检查是否被阻塞（登出或踢出）
     */
    public boolean isBlocked() {
        // True if the user is either unusable or kicked, using the in-memory flags.
        return loggedOut || kicked;
    }
}
