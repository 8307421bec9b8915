/*
 * Gates app start-up behind a privacy-policy dialog and tracks whether the user agreed or the gate
 * was turned off, keeping a flag, a remote config URL and a device id in a preference store.
 * startPrivacyFlow picks a path: defer to LoginGate when it is blocked, finish at once when the
 * gate is off, or show the dialog (sometimes only after fetching app config). The dialog's accept
 * handler persists the "off" flag and resets agreement, which turns off reporting on a
 * true-to-false change. Other entry points fetch a remote policy update, offer revocation and
 * perform a logout that ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyGate {

    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    private static volatile PrivacyPolicyGate instance;

    private PreferenceStore2 store;
    private String deviceId;
    private boolean privacyAgreed = false;
    /**
     * Restored from the store when the singleton is built; once true, startPrivacyFlow calls
     * onDone without showing anything.
     */
    private boolean privacyDisabled;
    /**
     * Read from the store at construction and replaced by each successful applyRemoteConfig.
     */
    private String remoteConfigUrl;
    private AppConfigManager settings = AppConfigManager.getInstance();

    private PrivacyPolicyGate() {
        Application application = MainSdkFacade.getApplicationContext();
        store = new PreferenceStore2(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        privacyDisabled = store.getBooleanWithDefault(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        remoteConfigUrl = store.getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static PrivacyPolicyGate getInstance() {
        // Copying the field into a local means the fast path reads the volatile field only once.
        PrivacyPolicyGate temp = instance;
        if (temp == null) {
            synchronized (PrivacyPolicyGate.class) {
                temp = instance;
                if (temp == null) {
                    instance = temp = new PrivacyPolicyGate();
                }
            }
        }
        return temp;
    }

    /**
     * Returns true when there is no config. It returns false when the cached token equals any tag.
     * Otherwise it returns true only for orientation 0. Example: token "x" with tags ["a","x"]
     * gives false regardless of orientation.
     */
    public boolean needsPrivacyPolicy() {
        AdConfig2 config = MainSdkFacade.getConfig();
        if (config == null) {
            return true;
        }
        if (config.getTagList() != null) {
            if (!TextUtils.isEmpty(settings.getCachedToken())) {
                for (String tag : config.getTagList()) {
                    if (settings.getCachedToken().equals(tag)) {
                        return false;
                    }
                }
            }
        }
        if (config.getOrientation() == 0) {
            return true;
        }
        return false;
    }

    /**
     * The checks run in a fixed order: a blocked LoginGate takes priority over the disabled flag,
     * which takes priority over the network-cache path and the token paths.
     */
    public void startPrivacyFlow(final Activity activity, final FlowCallback callback) {
        if (LoginGate.getInstance().isBlocked()) {
            LoginGate.getInstance().bindActivity(activity, callback);
            return;
        }
        if (privacyDisabled) {
            callback.onDone();
            return;
        }
        if (MainSdkFacade.getConfig() != null && MainSdkFacade.getConfig().isNetworkCacheEnabled()) {
            showPolicyDialog(activity, callback);
            BlackBoxManager.recordElapsed(2000L);
            return;
        }
        // With a cached token the dialog is shown in every case except one. If the policy is
        // needed and the user is not logged in, the gate is switched off and the flow ends.
        if (!TextUtils.isEmpty(settings.getCachedToken())) {
            if (needsPrivacyPolicy()) {
                if (!settings.isLoggedIn()) {
                    setPrivacyDisabled();
                    callback.onDone();
                    return;
                }
                showPolicyDialog(activity, callback);
            } else {
                showPolicyDialog(activity, callback);
            }
        } else {
            // With no cached token the config is requested first. Its isEnabled flag then decides,
            // but only when the policy is needed.
            settings.requestConfig(new ConfigLoadListener() {
                @Override
                public void onLoaded(AdConfig6 config) {
                    if (needsPrivacyPolicy()) {
                        if (config.isEnabled()) {
                            showPrivacyPolicy(PrivacyPolicyGate.this, activity, callback);
                        } else {
                            disablePrivacy(PrivacyPolicyGate.this);
                            callback.onDone();
                        }
                    } else {
                        showPrivacyPolicy(PrivacyPolicyGate.this, activity, callback);
                    }
                }
            }, false);
        }
    }

    private void showPolicyDialog(final Activity activity, final FlowCallback callback) {
        // LoginGate decides first whether re-authentication is needed. If it is, the activity and
        // callback are handed over to LoginGate instead of showing the dialog.
        LoginGate.getInstance().handleCallback(new LogoutListener() {
            @Override
            public void onResult(boolean needsReauth) {
                if (needsReauth) {
                    LoginGate.getInstance().bindActivity(activity, callback);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // onStep(0) fires before the dialog is shown. The first action persists the
                    // off flag, resets agreement, then reports step 1 and onDone. The second
                    // action reports only step 2 and never calls onDone.
                    callback.onStep(0);
                    dialog.show(new Runnable() {
                        @Override
                        public void run() {
                            disablePrivacy(PrivacyPolicyGate.this);
                            PrivacyPolicyGate.this.setPrivacyAgreed(false, true);
                            callback.onStep(1);
                            callback.onDone();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            callback.onStep(2);
                        }
                    });
                }
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    public static void showPrivacyPolicy(PrivacyPolicyGate instance, final Activity activity,
            final FlowCallback callback) {
        instance.showPolicyDialog(activity, callback);
    }

    public static void disablePrivacy(PrivacyPolicyGate instance) {
        instance.setPrivacyDisabled();
    }

    private void setPrivacyDisabled() {
        // The field is set alongside the stored value, so this instance and any later construction
        // both see the gate as off.
        privacyDisabled = true;
        store.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * PrivacySettings is updated on every call. Reporting is turned off and pending events flushed
     * only on a change from agreed to not agreed. A forced config request follows only if
     * clearLoginState is set and no login is stored.
     */
    public void setPrivacyAgreed(boolean agreed, boolean clearLoginState) {
        boolean wasAgreed = privacyAgreed;
        privacyAgreed = agreed;
        PrivacySettings.getInstance().setRestricted(agreed);
        if (wasAgreed && !agreed) {
            ReportManager.getInstance().setEnabled(agreed);
            EventTracker2.getInstance(MainSdkFacade.getApplicationContext()).flushPending(agreed);
            if (clearLoginState && !AppConfigManager.getInstance().hasStoredLogin()) {
                AppConfigManager.getInstance().requestConfig(new ConfigLoadListener() {
                    @Override
                    public void onLoaded(AdConfig6 config) {
                    }
                }, true);
            }
        }
    }

    public boolean isPrivacyDisabled() {
        return privacyDisabled;
    }

    public String getDeviceId() {
        // Reads the id from the store on every call. A new id is generated and saved only when the
        // stored one is empty, so later calls return the saved id.
        deviceId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.generateUniqueId();
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        return deviceId;
    }

    public void fetchRemoteConfig(final Activity activity) {
        // Item 1 is marked done before the request starts, whatever its outcome. Errors are
        // ignored, which leaves remoteConfigUrl unchanged.
        StandardChecker.markItemDone(1);
        SplashConfigApi.getInstance().fetchConfig(remoteConfigUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                applyRemoteConfig(activity, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    private void applyRemoteConfig(Activity activity, JSONObject data) {
        boolean needsReshow = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String content = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optString returns an empty string for a missing key. In that case the URL is still
        // overwritten, both here and in the store.
        remoteConfigUrl = newUrl;
        if (needsReshow) {
            // The change dialog is shown only when the response flag is true. The URL is saved in
            // either case.
            PrivacyPolicyVChangeDialog.show(activity, content);
        }
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newUrl);
    }

    /**
     * Uses the same decision as the config callback in startPrivacyFlow. It returns false when the
     * gate is off, config.isEnabled() when the policy is needed, and true otherwise.
     */
    public boolean runIfPrivacyNeeded(AdConfig6 config) {
        if (privacyDisabled) {
            return false;
        }
        if (needsPrivacyPolicy()) {
            return config.isEnabled();
        }
        return true;
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public void showRevokeDialog(final Activity activity) {
        // The first action does nothing. The second notifies the configured ad callback, if any,
        // and then logs out.
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
                AdConfig2 config = MainSdkFacade.getConfig();
                if (config != null && config.getAdCallback() != null) {
                    config.getAdCallback().onRevoke();
                }
                logout(PrivacyPolicyGate.this, activity);
            }
        });
    }

    public static void logout(PrivacyPolicyGate instance, Activity activity) {
        instance.doLogout(activity);
    }

    public int getStatus() {
        // Always returns 0.
        return 0;
    }

    private void doLogout(Activity activity) {
        // Stored values are cleared before LoginGate is reset and every activity is finished.
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        LoginGate.getInstance().setNoticeShown(false);
        LoginGate.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // Exit the process shortly after all activities are finished
        ThreadHelper.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 100L);
    }
}
