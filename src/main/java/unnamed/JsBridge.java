package unnamed;

import wendu.dsbridge.DWebView;

/**
 * A page's JS API object: QuanWebView registers it on its DWebView and tells it when the web view is set up and
 * destroyed.
 */
public interface JsBridge {

    void onCreate(DWebView dWebView, WebClientSettings webClientSettings);

    void onDestroy(DWebView dWebView);
}
