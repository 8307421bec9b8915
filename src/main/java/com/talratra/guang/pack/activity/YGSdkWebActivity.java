/*
 * Shows a full-screen WebView with JavaScript enabled that loads the URL passed as an intent
 * extra. Back steps through the page history before leaving, and the WebView is destroyed together
 * with the activity.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.StringDecoder;

/**
 * The SDK's web page: opens the URL that the launch protocol (WebSchemeLauncher) put in the intent.
 */
public class YGSdkWebActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty extra leaves the page blank and loads nothing.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy frees the WebView's resources, so it must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
