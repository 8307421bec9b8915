/*
 * Static helpers that prepare, drive and tear down Android WebViews. Two setup routines apply
 * different WebSettings profiles; configureWebViewForApp also registers the view in a shared list
 * of weak references, which setBlockNetworkImages later walks to switch image loading on every
 * live registered view. The run*Script helpers all go through executeScript, which picks
 * evaluateJavascript or a script URL depending on the API level. normalizeUrl, matchesPattern and
 * encodeUrl turn input into a loadable URL, and handleUrlScheme decides whether a URL goes to an
 * external activity instead of the view. The shared list is created lazily and only touched while
 * holding the WebViewUtils class lock.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Returned by encodeUrl when the charset it names is unsupported, so callers get this fixed
     * value instead of an exception.
     */
    public static final String blankUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean matchesPattern(String str) {
        // Both the compiled pattern and the input are trimmed, and matches() requires the whole
        // input to fit the pattern, not just a substring; a null str throws NullPointerException
        // at trim.
        boolean matchTest = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim()).matcher(str.trim()).matches();
        if (matchTest) {
            return matchTest;
        }
        return matchTest;
    }

    /**
     * Builds a new JSON object with two fields fixed at 0 and params nested under a third key,
     * serialises it to UTF-8 and sends it as the body of a POST navigation. A failing put is only
     * logged, so the body may then carry fewer fields.
     */
    public static void postJsonToUrl(WebView webView, String targetUrl, JSONObject params) {
        JSONObject postParams = new JSONObject();
        try {
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postData = String.valueOf(postParams).getBytes(StandardCharsets.UTF_8);
        webView.postUrl(targetUrl, postData);
        // Reports the same URL and body to the analytics auto-track helper after the real postUrl
        // call; it does not issue the request itself.
        SensorsDataAutoTrackHelper.postUrl2(webView, targetUrl, postData);
    }

    /**
     * A null view is ignored. The view is detached from its parent before removeAllViews and
     * destroy, but only from API 15 on; on older releases it stays in the hierarchy.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static boolean containsMarker(String str) {
        // Null yields false instead of throwing; otherwise true when str contains either of two
        // decoded markers.
        return str != null && (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Lets a back-key handler consume the event only when there is history: true after stepping
     * back, false when nothing was done.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    public static void runBridgeScript(DWebView webView) {
        // One of several fixed scripts sent through executeScript, alongside runCleanupScript,
        // runInitScript and runToggleScript.
        executeScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void removeJavascriptInterfaces(WebView webView) {
        // Only acts below API 17; on newer releases, and for a null view, nothing is removed.
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If str starts with a decoded marker, a decoded prefix is put in front; a result that fully
     * matches matchesPattern is returned as is, anything else is percent-encoded by encodeUrl and
     * placed after encodeUrl's own prefix.
     */
    public static String normalizeUrl(@NonNull String str) {
        if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        }
        if (matchesPattern(str)) {
            return str;
        }
        return encodeUrl(str);
    }

    /**
     * Returns whether the caller should stop the load. URLs starting with neither of two decoded
     * prefixes are always consumed: isSpecialUrl matches are dropped, and the rest go out as an
     * Intent, with true returned even when startActivity throws. A null url throws at the first
     * startsWith.
     */
    public static boolean handleUrlScheme(Context context, String url) {
        boolean hasFirstPrefix = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean handled = false;
        if (!hasFirstPrefix && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isSpecialUrl(url)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception unused) {
            }
            // Reached whether or not an activity was started, so the caller never loads such a URL
            // itself.
            return true;
        }
        // Only URLs with the expected suffix are handed off to an external activity
        if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                handled = true;
            } catch (Exception unused) {
            }
        }
        // For the two prefixed forms, true means an activity really started; otherwise the caller
        // keeps handling the URL.
        return handled;
    }

    public static void setBlockNetworkImages(boolean blockNetworkImage) {
        // Holds the class lock so the walk cannot interleave with registerWebView; a null list
        // means nothing has been registered yet.
        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                return;
            }

            // Cleared references are gathered and removed after the loop, because removing from
            // the ArrayList during the for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> deadRefs = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    deadRefs.add(ref);
                } else {
                    DWebView webView = ref.get();
                    if (webView == null) {
                        deadRefs.add(ref);
                    } else {
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(blockNetworkImage);
                        }
                    }
                }
            }
            webViewRefs.removeAll(deadRefs);
        }
    }

    public static void evaluateScript(BaseWebView baseWebView, String js) {
        try {
            // Null view, null script and whitespace-only script are skipped; any exception from
            // the call is logged and swallowed.
            if (baseWebView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                baseWebView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void executeScript(DWebView webView, String script) {
        // From API 19 the script runs through evaluateJavascript with no result callback; older
        // releases load it as a URL, and that load is also reported to the analytics helper.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
            return;
        }
        String jsUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
        webView.loadUrl(jsUrl);
        SensorsDataAutoTrackHelper.loadUrl2(webView, jsUrl);
    }

    public static void runCleanupScript(DWebView webView) {
        executeScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Encodes the whole URL with the charset named by a decoded string and prepends a decoded
     * prefix; an UnsupportedEncodingException falls back to blankUrl.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return blankUrl;
        }
    }

    /**
     * Callbacks used by the WebViewClient that setupWebView installs: returning true from
     * shouldOverrideUrl stops the load, and onPageLoaded runs before the superclass
     * onPageFinished.
     */
    public interface PageEventListener {
        boolean shouldOverrideUrl(WebView webView, String url);
        void onPageLoaded(WebView webView, String url);
    }

    public static void runToggleScript(DWebView webView, boolean isActive) {
        // isActive picks one of two fixed scripts; both go through executeScript.
        executeScript(webView, isActive
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static boolean isSpecialUrl(String url) {
        // Gives true for null and for any URL that starts with one of four decoded prefixes.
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
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null view is ignored; the list is created on first use.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }

        synchronized (WebViewUtils.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }

            ArrayList<WeakReference<DWebView>> deadRefs = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    deadRefs.add(ref);
                } else if (ref.get() == null) {
                    deadRefs.add(ref);
                } else if (ref.get() == webView) {
                    // Identity comparison keeps a view from being added twice; this early return
                    // also skips the pruning below.
                    return;
                }
            }
            webViewRefs.removeAll(deadRefs);

            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    /**
     * Weak references let registered views be garbage-collected; null until the first
     * registerWebView, and guarded by the WebViewUtils class lock.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs = null;

    /**
     * Applies a profile with file access, databases and geolocation off, then installs a
     * WebViewClient that forwards to pageEventListener, which may be null. The view is not
     * registered, so setBlockNetworkImages does not reach it. If getSettings returns null, the
     * method returns before the client is set.
     */
    @TargetApi(19)
    public static void setupWebView(DWebView webView, boolean debugMode, PageEventListener pageEventListener) {
        if (webView == null) {
            return;
        }

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (Build.VERSION.SDK_INT >= 19) {
            // setWebContentsDebuggingEnabled is static, so the flag applies to every WebView in
            // the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(debugMode);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebViewUtils.removeJavascriptInterfaces(webView);
        // Records the user agent only after the settings above have been applied.
        DeviceInfo.setUserAgent(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageEventListener != null) {
                    pageEventListener.onPageLoaded(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (pageEventListener != null && pageEventListener.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public static void runInitScript(DWebView webView) {
        executeScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @TargetApi(19)
    public static void configureWebViewForApp(Context context, DWebView webView, boolean debugMode) {
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debugMode);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the named app-private directory if it does not exist yet, and its path
        // becomes the database location.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        webSettings.setGeolocationEnabled(true);

        WebViewUtils.registerWebView(webView);

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebViewUtils.removeJavascriptInterfaces(webView);
        // Binding happens after registration and interface removal, so the tracker sees the fully
        // configured view.
        AnalyticsTracker.bindWebView(webView);
        DeviceInfo.setUserAgent(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }
}
