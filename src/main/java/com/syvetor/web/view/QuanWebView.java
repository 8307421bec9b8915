/*
 * Wraps a DSBridge web view in a content container in two steps. The constructor builds the views
 * and, when the layout attribute names a bridge class, creates that object through its no-argument
 * constructor. setup then applies the WebView settings and client and registers the bridge. setup
 * must run before loadUrl for the client and bridge to see the first page, and onDetach ends the
 * view's use.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.syvetor.basis.R;

import unnamed.JsBridge;
import unnamed.WebClientSettings;
import unnamed.WebViewClientConfig;

/**
 * A page holder: its content container holds the BaseWebView (under the views the layout puts in it), its JS API
 * object (the class named by the layout's quanJsBridge attribute) is registered on the web view, and it loads the
 * page it is given.
 */
public class QuanWebView extends FrameLayout {

    private final FrameLayout contentContainer;
    private final BaseWebView webView;
    private JsBridge webInterface;
    private WebClientSettings settings;
    private boolean pageReady;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentContainer = new FrameLayout(context);
        webView = new BaseWebView(context);
        contentContainer.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Index 0 puts the container first, so children the layout adds to this view afterwards
        // are drawn above the page.
        addView(contentContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuanWebView);
            String bridgeClass = a.getString(R.styleable.QuanWebView_quanJsBridge);
            a.recycle();
            if (bridgeClass != null) {
                try {
                    // The class must be a JsBridge with a no-argument constructor. Any reflection
                    // failure or cast failure aborts construction with IllegalStateException, so
                    // inflation of this view fails.
                    webInterface = (JsBridge) Class.forName(bridgeClass).getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IllegalStateException("Cannot create JS bridge " + bridgeClass, e);
                }
            }
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public JsBridge getWebInterface() {
        return webInterface;
    }

    public void setup(final WebViewClientConfig config, WebClientSettings settings) {
        this.settings = settings;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no config, no URL is overridden and the web view loads every URL itself.
                return config != null && config.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // pageReady is never reset, so onPageReady runs for the first finished page only,
                // not for later navigations or reloads.
                if (!pageReady) {
                    pageReady = true;
                    onPageReady();
                }
            }
        });
        if (webInterface != null) {
            // The bridge is registered under a null namespace and then handed the web view and the
            // stored settings.
            webView.addJavascriptObject(webInterface, null);
            webInterface.onCreate(webView, settings);
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** The page has finished loading for the first time. */
    public void onPageReady() {
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDetach() {
        if (webInterface != null) {
            // The bridge is told first, while the web view still exists; after destroy the view
            // must not be used again.
            webInterface.onDestroy(webView);
        }
        webView.removeJavascriptObject(null);
        webView.destroy();
    }
}
