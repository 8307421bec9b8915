/*
 * Abstract base for a data source whose identity is the single string its subclass returns from
 * getUrl: getSource, reportSource and every name, key, type and id getter route through that one
 * method. The load method runs the subclass's initialize and then, if a callback is given, reports
 * success with null data, without checking what initialize did. The running flag is toggled by
 * start and stop and read by isRunning. Most other members return fixed defaults (false, true,
 * null or 0) or do nothing until a subclass overrides them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class DataSource2 {
    /**
     * Public and mutable, but nothing in this class reads it, so any effect it has comes from
     * callers.
     */
    public boolean enabled = true;

    /**
     * Volatile so a start or stop on one thread is seen by isRunning on another. It is only a
     * flag: no start/stop order is enforced, and repeated calls just rewrite the same value.
     */
    private volatile boolean running;

    /**
     * Always false in the base class; a subclass has to override it to ever report itself
     * available.
     */
    public boolean isAvailable() {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The success argument is ignored; only a warning carrying the url is logged. A null url is
     * still concatenated, producing the text "null" in the message.
     */
    public void reportSource(boolean success) {
        long _classInitStartTime = System.currentTimeMillis();
        AppLog.warnBlock(null, getUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean canLoad(int errorCode) {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Delegates to getUrl, so the result follows whatever the subclass stores.
     */
    public String getSource() {
        long _classInitStartTime = System.currentTimeMillis();
        String _localVarResult = getUrl();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _localVarResult;
    }

    /**
     * Discards its argument, so a source's url can only change if a subclass overrides this
     * method.
     */
    public void setUrl(String url) {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs initialize synchronously on the caller's thread, then reports (true, null)
     * unconditionally. If initialize throws, the exception propagates and the callback is never
     * called. A null callback is allowed and simply skipped.
     */
    public void load(Context context, AdConfig2 config, ResultCallback resultCallback) {
        long _classInitStartTime = System.currentTimeMillis();
        initialize(context, config);
        if (resultCallback != null) {
            resultCallback.onResult(true,null);
        }
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by load before the callback fires; whatever it does must finish before load returns.
     */
    public abstract void initialize(Context context, AdConfig2 config);

    /**
     * Single source of identity: every name, key, source and id getter in this class returns this
     * value.
     */
    public abstract String getUrl();

    public boolean isRunning() {
        long _classInitStartTime = System.currentTimeMillis();
        boolean _localVarResult = running;
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _localVarResult;
    }

    @Deprecated
    public boolean shouldRetry(int errorCode) {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * No error text is kept, so this is null unless a subclass overrides it.
     */
    public String getErrorMessage() {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void start() {
        long _classInitStartTime = System.currentTimeMillis();
        running = true;
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stop() {
        long _classInitStartTime = System.currentTimeMillis();
        running = false;
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No-op here; the activity is neither stored nor used.
     */
    public void attachActivity(Activity activity) {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fixed at 0; no retry counter exists in this class.
     */
    public int getRetryCount() {
        long _classInitStartTime = System.currentTimeMillis();
        long _classInitUsedTime = System.currentTimeMillis() - _classInitStartTime;
        if (_classInitUsedTime > 1710731372534L) {
            System.out.println(_classInitUsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * The base load always passes success as true and data as null.
     */
    public interface ResultCallback {
        void onResult(boolean success, String data);
    }

    /** 平台的键（即平台地址），各处取名不同 */
    public String getName() {
        return getUrl();
    }

    /**
     * This and the getters below all return the same value as getName. Overriding getUrl changes
     * all of them together, whereas overriding only one alias leaves the others still returning
     * the url.
     */
    public String getSourceName() {
        return getUrl();
    }

    public String getSourceKey() {
        return getUrl();
    }

    public String getSourceType() {
        return getUrl();
    }

    public String getPlatformName() {
        return getUrl();
    }

    public String getSourceId() {
        return getUrl();
    }
}
