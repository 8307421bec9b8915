/*
 * Static helpers for Android WebViews: configuring settings, tracking live views so image blocking
 * can be switched across them, splicing values into URL and script templates, posting JSON bodies,
 * evaluating scripts, handing URLs to other apps and tearing views down. initWebView applies
 * settings and then registers the view through addWebView, so views it configures are reached by
 * later setBlockNetworkImage calls. The registry is a static list of weak references, touched only
 * under the class lock, and cleared entries are pruned whenever either locked method runs.
 * JavaScript messages leave as events on the default EventBus rather than as direct calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Created lazily by addWebView and null until the first registration, which
     * setBlockNetworkImage treats as nothing to do; weak references mean registering never keeps a
     * view alive.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Wraps the key and message in a JsMessageEvent and posts it on the default EventBus, so which
     * thread subscribers run on depends on their own EventBus setup; a null message is dropped
     * without any event.
     */
    public static void postJsEvent(int fmKey, String message) {

        if (message == null) {
            return;
        }
        JsMessageEvent event = new JsMessageEvent(fmKey, message);
        EventBus.getDefault().post(event);
    }

    public static synchronized void setBlockNetworkImage(boolean block) {

        if (webViews != null) {
            // Stale entries are gathered first and removed after the loop, because removing from
            // webViews during the for-each would throw ConcurrentModificationException.
            List<WeakReference<WebView>> toRemove =
                    new ArrayList<WeakReference<WebView>>();
            for (WeakReference<WebView> ref : webViews) {
                if (ref == null) {
                    toRemove.add(ref);
                    continue;
                }
                WebView webView = ref.get();
                if (webView == null) {
                    toRemove.add(ref);
                    continue;
                }
                WebSettings mWebSettings = webView.getSettings();
                // A view whose settings are null is skipped but stays registered; only a null or
                // cleared reference marks an entry as stale.
                if (mWebSettings == null) {
                    continue;
                }
                mWebSettings.setBlockNetworkImage(block);
            }
            webViews.removeAll(toRemove);
        }
    }

    /**
     * Registers a view at most once: the scan returns early on a reference to the same instance
     * (identity, not equals) and otherwise prunes cleared references before appending. Example:
     * with [A, cleared], adding B gives [A, B]; adding A again leaves [A, cleared], since the
     * early return skips the prune.
     */
    public static synchronized void addWebView(final WebView webView) {

        if (webView == null) {
            return;
        }
        if (webViews == null) {
            webViews = new ArrayList<WeakReference<WebView>>();
        }
        List<WeakReference<WebView>> temp =
                new ArrayList<WeakReference<WebView>>();
        for (WeakReference<WebView> ref : webViews) {
            if (ref == null) {
                temp.add(ref);
                continue;
            }
            if (ref.get() == null) {
                temp.add(ref);
                continue;
            }
            if (ref.get() == webView) {
                return;
            }
        }
        webViews.removeAll(temp);

        webViews.add(new WeakReference<WebView>(webView));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(android.os.Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView,
                                   boolean isDebug) {

        // Both arguments are required; with either null nothing is configured or registered.
        if (webView == null || context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // For API 19
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This switch is static and process-wide, so the last call's isDebug decides remote
            // debugging for every WebView in the app.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings mWebSettings = webView.getSettings();
        // Returning here also skips registration, so a view without settings is never reached by
        // setBlockNetworkImage.
        if (mWebSettings == null) {
            return;
        }
        // enable javascript
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLoadsImagesAutomatically(true);

        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // disable popup
        mWebSettings.setSupportMultipleWindows(false);

        mWebSettings.setDatabaseEnabled(true);

        // getDir creates the named private directory under the app data if it is absent, and its
        // path becomes the web database location.
        String dir =
                appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath();
        mWebSettings.setDatabasePath(dir);

        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setTextZoom(100);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);

        // From here on the view is in the registry, so setBlockNetworkImage calls on any thread
        // can change its image loading.
        addWebView(webView);

        // for API 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, HTTP subresources on HTTPS pages are refused.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        removeJavascriptInterfaces(webView);
    }

    /**
     * Inserts the non-null params, joined by a separator and with Strings wrapped in a prefix and
     * suffix, right after the first character of the first marker in url. Example with the marker
     * at index 5 and params (1, null, "a"): url[0..5] + 1 + separator + wrapped a + url[6..]; the
     * null neither prints nor bumps i, so no stray separator appears. Any marker characters after
     * its first stay after the inserted text.
     */
    public static String fillPlaceholders(String url, Object... params) {
        // Null, blank or a null array return url unchanged; an empty params array passes and
        // re-joins url with nothing inserted.
        if (url == null || TextUtils.isEmpty(url.trim()) || params == null) {
            return url;
        }
        int index = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index == -1) {
            return url;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(url.substring(0, index + 1));
        int i = 0;
        for (Object param : params) {
            if (param == null) {
                continue;
            }
            if (param instanceof String) {
                param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (i == 0) {
                sb.append(param);
            } else {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(param);
            }
            i++;
        }

        sb.append(url.substring(index + 1, url.length()));

        return sb.toString();
    }

    /**
     * True for null or for a url starting with any of four prefixes; openUrl treats true as
     * handled and launches nothing for it.
     */
    private static boolean isNativeUrl(String url) {

        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    /**
     * 移除各种JavascriptInterface，防止通过反射调用java基础库中的危险方法
     */
    public static void removeJavascriptInterfaces(WebView webView) {

        if (webView == null) {
            return;
        }

        // Removal runs only below API 17; on 17 and newer the method does nothing.
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-value form of fillPlaceholders with the same split at index + 1 of the first marker
     * and the same wrapping of Strings; a null value, blank script or absent marker returns the
     * script unchanged. Example: marker at index 3 in a 10-character script gives script[0..3] +
     * value + script[4..9].
     */
    public static String insertValue(String script, Object object) {

        if (script == null || TextUtils.isEmpty(script.trim())
                || object == null) {
            return script;
        }
        int index = script.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index == -1) {
            return script;
        }
        Object param = object;
        if (object instanceof String) {
            param = StringDecoder.decode(new byte[]{}, new byte[]{}) + object
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        StringBuffer sb = new StringBuffer();
        sb.append(script.substring(0, index + 1));

        sb.append(param);

        sb.append(script.substring(index + 1, script.length()));

        return sb.toString();
    }

    public static void destroyWebView(WebView webView) {

        if (webView == null) {
            return;
        }
        // Below API 15 the parent detach is skipped, so the view stays in its hierarchy when
        // destroy runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewGroup group = (ViewGroup) webView.getParent();
            if (group != null) {
                group.removeView(webView);
            }
        }
        // Child views go first, then destroy; the view must not be used once destroy returns.
        webView.removeAllViews();
        webView.destroy();
    }

    public static void evaluateScript(DWebView webView, String script) {

        // Null or blank scripts are ignored, and any exception from the bridge is printed instead
        // of reaching the caller.
        if (webView == null || script == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only for two prefixes, leaving those loads to the WebView, and claims every
     * other url as handled. Native urls are claimed without launching; the rest go out as an
     * Intent with an action from StringDecoder, and a failure to start the activity is swallowed
     * and still returns true.
     */
    public static boolean openUrl(Context context, String url) {

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        if (isNativeUrl(url)) {
            return true;
        }
        try {
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Uri.parse(url)));
        } catch (Exception e) {
        }

        return true;
    }

    public static void postJsonData(WebView webView, String url,
                                    JSONObject postData) {

        // Builds an envelope with two fields set to 0 and postData under a third key, then posts
        // its text encoded in the platform default charset.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postData);
        } catch (Exception e) {
            // A failed put is only printed, and the partly filled envelope is still posted.
            e.printStackTrace();
        }
        byte[] stringBytes = json.toString().getBytes();
        webView.postUrl(url, stringBytes);
        // The same url and bytes go to the analytics helper after the post is issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, stringBytes);
    }

    /**
     * Evaluates a script built from the condition and passes true to the callback only when the
     * result string equals a fixed expected value. Below API 19, or when building or starting the
     * script throws, the callback gets true, so those cases count as the condition passing.
     */
    public static void checkJsCondition(WebView webView, String condition,
                                        final ValueCallback<Boolean> callback) {

        // An empty condition gives false at once when a callback is present.
        if (TextUtils.isEmpty(condition)) {
            if (callback != null) {
                callback.onReceiveValue(false);
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Two regex patterns are stripped from the condition before it fills both slots of
                // the script template.
                String target =
                        condition.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                target = target.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String script =
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                target, target);

                // evaluateJavascript delivers its result later on the UI thread, so this callback
                // fires after checkJsCondition has returned.
                ValueCallback<String> retType = new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String returnValue) {

                        if (callback != null) {
                            boolean canClosePage =
                                    TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), returnValue);
                            callback.onReceiveValue(canClosePage);
                        }
                    }
                };

                webView.evaluateJavascript(script, retType);

            } catch (Exception e) {
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
    }

}
