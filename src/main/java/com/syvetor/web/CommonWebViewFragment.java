/*
 * Fragment base whose view setup finds the QuanWebView by id, configures it with a new
 * WebViewClientConfig and a WebClientSettings built from the URL argument, and then loads that
 * URL. It also forwards resume and pause to the web view and tears it down with the view. The
 * field is null when no view with that id exists or after teardown, and every lifecycle step
 * checks for that.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

import unnamed.StringDecoder;
import unnamed.WebClientSettings;
import unnamed.WebViewClientConfig;

/**
 * A fragment showing the page given in its arguments (EXTRA_URL) in the QuanWebView of its layout.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {

    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    protected QuanWebView mQuanWebView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup must come before loading so the client, settings and JS object are in place for
        // the first request.
        initWebView(view);
        String url = getArguments() != null ? getArguments().getString(EXTRA_URL) : null;
        // A missing, null or empty URL argument leaves the page unloaded.
        if (mQuanWebView != null && url != null && !url.isEmpty()) {
            mQuanWebView.loadUrl(url);
        }
    }

    public void initWebView(@NonNull View view) {
        mQuanWebView = view.findViewById(R.id.quan_web_view);
        if (mQuanWebView != null) {
            String url = getArguments() != null ? getArguments().getString(EXTRA_URL) : null;
            mQuanWebView.setup(new WebViewClientConfig(), new WebClientSettings(url));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.onDetach();
            // Nulling the field makes any later onResume or onPause skip the destroyed web view.
            mQuanWebView = null;
        }
        super.onDestroyView();
    }
}
