/*
 * Holds what one app-level ad request needs, as mutable fields set one at a time: the Android
 * context, the ad id, the container view, the listener, a cache switch and an extra string.
 * Getters hand the context, id, container and listener back, along with a closed flag and the view
 * factory. No setter checks its input, so any field can still be null when it is read.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What an app-level ad is asked for: where, for which position, and who hears of it.
 */
public class AdRequest2 {

    private Context context;
    private String adId;
    private ViewGroup container;
    private AdListener4 listener;
    private boolean cacheEnabled;
    private String extra;
    private boolean closed;
    private AdViewFactory2 factory;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reads the same field that setAdId writes, so the request has one id under two names.
     */
    public String getPlacementId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public AdListener4 getListener() {
        return listener;
    }

    public void setAdListener(AdListener4 listener) {
        this.listener = listener;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isClosed() {
        return closed;
    }

    public AdViewFactory2 getFactory() {
        return factory;
    }
}
