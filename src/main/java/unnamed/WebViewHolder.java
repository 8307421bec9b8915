/*
 * Pairs a WebView and its callback through weak references, with the context held strongly, so the
 * holder alone does not stop the view or callback from being garbage collected. The getters return
 * null after release or once a referent has been collected, so callers must check for null.
 * release clears both references and the context and marks the holder released. A second call only
 * repeats the flag and context reset.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    public WeakReference<WebView> webViewRef;
    public WeakReference<WebViewCallback> callbackRef;
    public Context context;
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by release. The getters do not read it; they rely on the references being set to
     * null.
     */
    public boolean released = false;

    public WebViewHolder(Context context, WebView webView, WebViewCallback callback) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.callbackRef = new WeakReference<>(callback);
    }

    public WebView getWebView() {
        // The elapsed time is printed only above a fixed threshold and never changes the returned
        // value.
        long startTime = System.currentTimeMillis();
        // The null check is needed because release sets webViewRef to null.
        WebView value = webViewRef != null ? webViewRef.get() : null;
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1710731372967L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public WebViewCallback getCallback() {
        long startTime = System.currentTimeMillis();
        WebViewCallback value = callbackRef != null ? callbackRef.get() : null;
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1710731372967L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Clears each weak reference before dropping it, so anyone still holding the old reference
     * object also sees null.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        released = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1710731372967L){
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
