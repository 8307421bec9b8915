/*
 * Checks two web view setup helpers under Robolectric: WebViewUtils.setupWebView on a DWebView
 * with a PageEventListener, and WebViewHelper.initWebView on a plain WebView. The first test calls
 * the client the helper installed and expects the URL back at onPageLoaded. The second reads the
 * resulting mixed-content mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    /** setupWebView turns JavaScript on and reports each loaded page to the page listener. */
    @Test
    public void setupWebViewReportsLoadedPages() {
        DWebView webView = new DWebView(RuntimeEnvironment.getApplication());
        List<String> loaded = new ArrayList<>();
        // The listener never overrides a URL and records each URL reported as loaded.
        WebViewUtils.setupWebView(webView, true, new WebViewUtils.PageEventListener() {
            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageLoaded(WebView view, String url) {
                loaded.add(url);
            }
        });
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // No real page loads here, so the shadow hands back the installed WebViewClient and
        // onPageFinished is called on it directly.
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://h.test/a");
        assertEquals(1, loaded.size());
        assertEquals("https://h.test/a", loaded.get(0));
    }

    /** initWebView lets a secure page load no script or resource over plain HTTP. */
    @Test
    public void initWebViewBlocksMixedContent() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // Called with the application context and false as the third argument.
        WebViewHelper.initWebView(RuntimeEnvironment.getApplication(), webView, false);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}
