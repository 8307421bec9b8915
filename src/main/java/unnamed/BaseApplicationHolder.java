/*
 * Stores the Application passed to attachApplication and returns that one reference from
 * getApplication, and as a Context from getContext, so all subclasses share it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * Application 感知
 */
public abstract class BaseApplicationHolder implements AppModule {
    /**
     * Null until attachApplication runs; it is public, so other code can also read or overwrite it
     * directly.
     */
    public Application application;

    /**
     * Overrides must call super (enforced by CallSuper lint), or application stays null and both
     * getters return null.
     */
    @Override
    @CallSuper
    public void attachApplication(Application application) {
        long startTime = System.currentTimeMillis();
        this.application = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372992L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application result = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372992L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Returns the same object as getApplication, widened to Context; null before attach.
     */
    @Override
    public final Context getContext() {
        long startTime = System.currentTimeMillis();
        Context result = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372992L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
}
