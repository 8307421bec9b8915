/*
 * Keeps one ad object per id string taken from JSON requests, creating and loading it through the
 * component manager's ad provider and reporting each listener event back to the caller as a JSON
 * string with a numeric status. Three maps keyed by the same id hold the ad objects, whether each
 * has loaded, and a runnable waiting to run once the provider reports its ready-to-show code.
 * Callers load first with loadAd; showAdIfReady only shows ids whose loaded flag the listener has
 * set, and attachCallback only acts on ids already in the map. Two static fields, shared by all
 * managers, track whether an ad is on screen and when one last closed.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Wall-clock millis of the last close that happened while an ad was marked active; 0 until
     * then. Static, so shared by every manager.
     */
    private static long sLastAdTime = 0;
    /**
     * Set true when any listener reports its ad shown, cleared on a non-ready failure or on close;
     * static and shared by all managers.
     */
    private static boolean sAdActive = false;

    private Activity activity;
    /**
     * Ad objects by id; loadAd adds an entry once per id and reuses it on later calls.
     */
    private HashMap<String, AdInstance> adInstances = new HashMap<>();
    /**
     * Per-id loaded flag: loadAd resets it to false before each load and onAdLoaded sets it true;
     * showAdIfReady needs true.
     */
    private HashMap<String, Boolean> adLoadedStates = new HashMap<>();
    /**
     * At most one runnable per id, so a later attachCallback replaces an earlier one; it is
     * removed when the ad is shown or after it runs on the ready-to-show code.
     */
    private HashMap<String, Runnable> pendingCallbacks = new HashMap<>();
    /**
     * Once set by disable() it is never cleared; the check runs when a posted main-thread task
     * runs, so it also stops tasks posted before disable() was called.
     */
    private boolean disabled;

    public AdManager2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the runnable before binding the instance to the activity given at construction, so it
     * is already in place for any listener callback that follows.
     */
    private void addPendingAd(String id, Runnable runnable, AdInstance adInstance) {
        if (disabled) {
            return;
        }
        pendingCallbacks.put(id, runnable);
        adInstance.bind(activity);
    }

    private void showAdOnActivity(int showPosition, JSONObject jsonObject, AdInstance adInstance) {
        if (disabled) {
            return;
        }
        // 优先使用顶层Activity展示广告
        Activity tempActivity = ActivityUtils.getTopActivity();
        if (tempActivity == null) {
            tempActivity = activity;
        }
        // Value 1 hands the whole JSON request to the provider's showAd; any other value,
        // including 0 when the key is missing, calls show on the instance with its own request.
        if (1 == showPosition) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(tempActivity, jsonObject, adInstance);
        } else {
            adInstance.show(tempActivity, adInstance.getAdRequest());
        }
    }

    /**
     * 展示广告：前提是广告已加载
     */
    public void showAdIfReady(JSONObject jsonObject) throws JSONException {
        if (adInstances == null) {
            return;
        }
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int showPosition = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdInstance adInstance = adInstances.get(id);
        if (adInstance != null) {
            Boolean isLoaded = adLoadedStates.get(id);
            // Boolean.TRUE.equals treats a missing entry as not loaded, so an id never loaded or
            // still loading is silently ignored, with no callback.
            if (Boolean.TRUE.equals(isLoaded)) {
                // 展示广告
                ThreadHelper.dispatchOnMain(() -> showAdOnActivity(showPosition, jsonObject, adInstance), false);
            }
        }
    }

    /**
     * 加载广告
     */
    public AdInstance loadAd(JSONObject jsonObject, AdLoadCallback adLoadCallback) throws JSONException {
        // A null request returns null without any callback.
        if (jsonObject == null || adInstances == null) {
            return null;
        }
        AdInstance adInstance = null;
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 回调所需参数
        JSONObject jsonError = new JSONObject();
        // This one object is reused by every listener callback for this id, each overwriting the
        // status key before sending the text, so a key added in one event, such as the failure
        // label, stays in later payloads.
        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        adInstance = adInstances.get(id);
        // Reset before every load, so reloading an existing id blocks showAdIfReady until
        // onAdLoaded fires again.
        adLoadedStates.put(id, false);
        // Only a new id builds a request and listener; an existing id goes straight to load() and
        // keeps the listener, and so the adLoadCallback, from its first call.
        if (adInstance == null) {
            AdRequest2 adRequest = new AdRequest2();
            adRequest.setContext(activity);
            adRequest.setAdId(id);
            // Each callback puts a numeric status under the same key and passes the JSON text to
            // adLoadCallback; JSON errors are only printed.
            AdListener4 adListener = new AdListener4() {

                @Override
                public void onAdLoaded() {
                    // Set before the callback runs, so a showAdIfReady call made from inside the
                    // callback already sees the id as loaded.
                    adLoadedStates.put(id, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        adLoadCallback.onResult(jsonError.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                10);
                        adLoadCallback.onResult(jsonError.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            errorMessage;
                    try {
                        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                2);
                        adLoadCallback.onResult(jsonError.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdStarted() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                8);
                        adLoadCallback.onResult(jsonError.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                9);
                        adLoadCallback.onResult(jsonError.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdReady() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                3);
                        adLoadCallback.onResult(jsonError.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShown() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Drops any waiting runnable so it cannot run after the ad is already on
                    // screen.
                    if (pendingCallbacks.get(id) != null) {
                        pendingCallbacks.remove(id);
                    }
                    try {
                        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                4);
                        adLoadCallback.onResult(jsonError.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Marks an ad active for all managers; onAdClosed relies on this flag to
                    // record the close time.
                    sAdActive = true;
                    // Only for channels with this prefix, the instance from the map is reported to
                    // the statistics tracker as a show, an exposure and an impression.
                    if (ConfigConstants2.channel.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // 第三方广告展示了，曝光一次
                        AdInstance instance = adInstances.get(id);
                        SensorsMustangAD.Companion.getInstance().trackShow(instance);
                        SensorsMustangAD.Companion.getInstance().trackExposure(instance);
                        SensorsMustangAD.Companion.getInstance().trackImpression(instance, id);
                    }
                }

                @Override
                public void onAdFailed(CodeLabel codeLabel) {
                   super.onAdFailed(codeLabel);
                   StringDecoder.decode(new byte[]{}, new byte[]{});
                   StringDecoder.decode(new byte[]{}, new byte[]{});
                   // The provider's ready-to-show code arrives through this failure callback: it
                   // runs the runnable stored by attachCallback once, removes it, and sends
                   // nothing to adLoadCallback.
                   if (codeLabel.getCode() == ComponentManager.Companion.getInstance().getAdCodeProvider().getReadyToShowCode()) {
                       // 需要回调showAd
                       Runnable runnable = pendingCallbacks.get(id);
                       if (runnable != null) {
                           runnable.run();
                           pendingCallbacks.remove(id);
                       }
                   } else {
                       // Any other code reports status 5 plus the code's label and clears the
                       // active flag.
                       try {
                           jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                   5);
                           jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                   codeLabel.getLabel());
                           adLoadCallback.onResult(jsonError.toString());
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                       sAdActive = false;
                   }
                }

                @Override
                public void onAdRewarded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                7);
                        adLoadCallback.onResult(jsonError.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                6);
                        adLoadCallback.onResult(jsonError.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The close time is only recorded while an ad is marked active, so a close
                    // after a failure that cleared the flag leaves sLastAdTime unchanged.
                    if (isAdActive()) {
                        // 更新广告流程状态
                        sAdActive = false;
                        // 记录时间
                        sLastAdTime = System.currentTimeMillis();
                    }
                }
            };
            // 广告类型为1，代表自定义尺寸
            if (jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1) {
                double width = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double height = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // Either dimension missing (default -1) falls back to the default-size ad.
                if (width == -1 || height == -1) {
                    // 默认尺寸
                    adInstance = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequest, adListener);
                } else {
                    // 自定义广告容器尺寸
                    FrameLayout frameLayout = new FrameLayout(activity);
                    // Width and height are fractions of the screen: width 0.5 on a 1080 px wide
                    // screen gives a right edge of 540, and height 0.3 on 2400 px gives a bottom
                    // of 720.
                    frameLayout.setLeft(0);
                    frameLayout.setRight(((int) (ScreenUtils.getScreenWidth() * width)));
                    frameLayout.setTop(0);
                    frameLayout.setBottom(((int) (ScreenUtils.getScreenHeight() * height)));
                    adRequest.setContainer(frameLayout);
                    // The custom-size ad is created from the JSON request and the listener, not
                    // from adRequest.
                    adInstance = ComponentManager.Companion.getInstance().getAdProvider().createCustomSizeAd(activity, jsonObject, adListener);
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
                    adInstances.put(id, adInstance);
                    // This path returns before load(), so the custom-size instance is stored but
                    // not loaded by this call.
                    return adInstance;
                }
            } else {
                adInstance = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequest, adListener);
            }
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
            adInstances.put(id, adInstance);
        }
        // Reached for a new default-size ad or any existing id, loading again each time loadAd is
        // called.
        adInstance.load();
        return adInstance;
    }

    /**
     * Does nothing when the id has no instance yet, so loadAd must run first; the runnable is
     * stored later, on the main thread.
     */
    public void attachCallback(JSONObject jsonObject, Runnable runnable) {
        if (jsonObject == null) {
            return;
        }
        if (adInstances == null) {
            return;
        }
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdInstance adInstance = adInstances.get(id);
        if (adInstance != null) {
            // 暂时先不显示，等待Data被加载出来并回调后，再显示
            ThreadHelper.dispatchOnMain(() -> addPendingAd(id, runnable, adInstance), false);
        }
    }

    /**
     * Resumes the instance for the id; returns false for a null request, an empty id or an unknown
     * id, and true otherwise.
     */
    public boolean dispatchAdShow(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        AdInstance adInstance = adInstances.get(id);
        if (adInstance == null) {
            return false;
        }
        adInstance.resume();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Counterpart of dispatchAdShow that pauses the instance, with the same false cases.
     */
    public boolean dispatchAdDismiss(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        AdInstance adInstance = adInstances.get(id);
        if (adInstance == null) {
            return false;
        }
        adInstance.pause();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    public static boolean isAdActive() {
        return sAdActive;
    }

    public static long getLastAdTime() {
        return sLastAdTime;
    }

    /**
     * Returns its argument so the call can be used as an expression.
     */
    public static boolean setAdActive(boolean adActive) {
        sAdActive = adActive;
        return adActive;
    }

    /**
     * Returns its argument so the call can be used as an expression.
     */
    public static long setLastAdTime(long lastAdTime) {
        sLastAdTime = lastAdTime;
        return lastAdTime;
    }

    /**
     * Returns the live map itself, so changes made by the caller affect this manager's lookups.
     */
    public static HashMap ad(AdManager2 adManager2) {
        return adManager2.adInstances;
    }

    public static HashMap getAdLoadedStates(AdManager2 adManager2) {
        return adManager2.adLoadedStates;
    }

    public static HashMap getPendingCallbacks(AdManager2 adManager2) {
        return adManager2.pendingCallbacks;
    }

    /**
     * Affects only pending runnables and showing; loading, dispatchAdShow and dispatchAdDismiss
     * still work.
     */
    public void disable() {
        disabled = true;
    }
}
