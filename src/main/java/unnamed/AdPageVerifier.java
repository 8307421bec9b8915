/*
 * Singleton lifecycle callback that maps ad keys to the activity class names an ad may open. A
 * resumed activity whose class name is in any registered list sets verified, and track resets it
 * to false for the next ad. markShown keeps its own set so each key reports a first show once, and
 * consumeCached removes a registration. Every check method reads the one verified flag, so it is
 * shared by all tracked ads, and resumes are heard only once it is registered as the application's
 * lifecycle callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告页核验：展示广告前登记该广告会打开的页面，页面真的出现（onResume）才算核验通过；
 * 同一广告只记第一次展示。
 */
public class AdPageVerifier implements Application.ActivityLifecycleCallbacks {
    private static final AdPageVerifier INSTANCE = new AdPageVerifier();

    /** 广告键 -> 广告会打开的页面类名 */
    private final Map<String, ArrayList<String>> tracked = new ConcurrentHashMap<>();
    /**
     * Keys already shown; never cleared here, so each key reports a first show only once for the
     * life of the process.
     */
    private final Set<String> shown = ConcurrentHashMap.newKeySet();
    /**
     * volatile, so a write from one thread is seen by readers on others without locking.
     */
    private volatile boolean verified;

    public static AdPageVerifier getInstance() {
        return INSTANCE;
    }

    /** 展示前登记 */
    public void track(String adKey, ArrayList<String> activityNames) {
        // The flag is reset even when the key or names are null, so a rejected registration still
        // clears an earlier pass.
        verified = false;
        if (adKey != null && activityNames != null) {
            tracked.put(adKey, activityNames);
        }
    }

    public void putCacheKeys(String adKey, ArrayList<String> activityNames) {
        track(adKey, activityNames);
    }

    /** 第一次展示返回 true */
    public boolean markShown(String adKey) {
        // Set.add returns false for a key already present, so a second call with the same key
        // returns false; a null key also gives false.
        return adKey != null && shown.add(adKey);
    }

    /** 取走登记；登记过返回 true */
    public boolean consumeCached(String adKey) {
        // Removing the registration also stops that ad's pages from setting verified on later
        // resumes, but it leaves the flag as it is.
        return adKey != null && tracked.remove(adKey) != null;
    }

    public boolean isCached(String adKey) { return consumeCached(adKey); }

    /** 广告页是否出现过 */
    public boolean getCacheState() {
        return verified;
    }

    public boolean wasVerified() {
        return verified;
    }

    public boolean getCurrentKey() { return verified; }

    /** 核验通过，且上报值与期望相符 */
    public boolean checkEnabled(String expected, String value) {
        // Example: with verified true and an empty expected value the result is true whatever
        // value is; with expected "a" and value "b" it is false.
        return verified && (TextUtils.isEmpty(expected) || TextUtils.equals(expected, value));
    }

    public boolean isSessionValid(String expected, String sessionId) {
        return checkEnabled(expected, sessionId);
    }

    public boolean hasCache(String expected, String sessionId) { return checkEnabled(expected, sessionId); }

    @Override
    public void onActivityResumed(Activity activity) {
        // Matching is on the full class name, and the first list that contains it sets the flag;
        // registrations are kept, so later resumes can match again.
        String name = activity.getClass().getName();
        for (ArrayList<String> names : tracked.values()) {
            if (names.contains(name)) {
                verified = true;
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
