package unnamed;

import android.webkit.WebView;

/**
 * How a QuanWebView's WebViewClient treats navigation: urls this config takes over are not loaded in the page.
 */
public class WebViewClientConfig {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
