/*
 * Base of an app-level ad that holds its AdRequest2 and passes listener setting on to it.
 * Subclasses supply loading, readiness, showing and the pause, resume, reset, clear and release
 * steps.
 */
package unnamed;

import android.app.Activity;

/**
 * An app-level ad made from an AdRequest2 (AdWrapper is the one behind it).
 */
public abstract class AdInstance {

    protected final AdRequest2 request;

    public AdInstance(AdRequest2 request) {
        this.request = request;
    }

    public AdRequest2 getAdRequest() {
        return request;
    }

    public void setAdListener(AdListener4 listener) {
        request.setAdListener(listener);
    }

    public abstract void load();

    public abstract void loadWhenReady();

    /**
     * A subclass that does not override preload gets its loadWhenReady behaviour.
     */
    public void preload() {
        loadWhenReady();
    }

    public abstract boolean isReady();

    public abstract AdInfo3 getAdInfo();

    public abstract void bind(Activity activity);

    public abstract void show(Activity activity, AdRequest2 request);

    public abstract void showInterstitial(Activity activity);

    public abstract void pause();

    public abstract void resume();

    public abstract void reset();

    public abstract void clearAd();

    public abstract void release();
}
