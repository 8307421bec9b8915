/*
 * Static logging facade over android.util.Log. Each print method first asks the shared
 * LogLevelController whether its level passes, and only then writes to Log with a tag from
 * buildTag. The level constants equal Android's own priorities, VERBOSE 2 through ASSERT 7, so
 * printLog can pass its priority straight to Log.println. The WithSource variants put the object's
 * class name and the calling method's name into the tag. The plain and WithThrowable variants pass
 * null and get only the decoded prefix plus the tag.
 */
package unnamed;

import android.util.Log;

/**
 * 类似Android提供的Log工具类，按日志等级控制是否打印
 */
public final class LogUtil2 {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int VERBOSE_LEVEL = 2;

    public static final int DEBUG_LEVEL = 3;

    public static final int INFO_LEVEL = 4;

    public static final int WARN_LEVEL = 5;

    public static final int ERROR_LEVEL = 6;

    public static final int ASSERT_LEVEL = 7;

    /**
     * One controller is shared by every method, and all level filtering goes through its atLeast
     * check.
     */
    private static LogLevelController log = new LogLevelController();

    public static final boolean isEnabled() {
        return log.isEnabled();
    }

    public static final boolean isDebugEnabled() {
        return log.atLeast(DEBUG_LEVEL);
    }

    /**
     * verbose打印
     *
     * @param tag    tag
     * @param msg    msg
     * @param object 当前对象
     */
    public static final void verboseWithSource(String tag,
            String msg,
            Object object) {
        // The tag is built only after the level check passes, so filtered calls skip the
        // class-name and stack-trace work.
        if (log.atLeast(VERBOSE_LEVEL)) {
            Log.v(buildTag(tag, object), msg);
        }
    }

    /**
     * debug打印
     *
     * @param tag    tag
     * @param msg    msg
     * @param object 当前对象
     */
    public static final void debugWithSource(String tag,
            String msg,
            Object object) {
        if (log.atLeast(DEBUG_LEVEL)) {
            Log.d(buildTag(tag, object), msg);
        }
    }

    /**
     * Unlike the other methods, this bypasses the controller and asks for Android's own per-tag
     * setting.
     */
    public static final boolean isLoggable(String tag,
            int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    /**
     * info打印
     *
     * @param tag    tag
     * @param msg    msg
     * @param object 当前对象
     */
    public static final void infoWithSource(String tag,
            String msg,
            Object object) {
        if (log.atLeast(INFO_LEVEL)) {
            Log.i(buildTag(tag, object), msg);
        }
    }

    /**
     * warning打印信息
     *
     * @param tag    tag
     * @param msg    msg
     * @param object 当前对象
     */
    public static final void warnWithSource(String tag,
            String msg,
            Object object) {
        if (log.atLeast(WARN_LEVEL)) {
            Log.w(buildTag(tag, object), msg);
        }
    }

    /**
     * error打印信息
     *
     * @param tag    tag
     * @param msg    msg
     * @param object 当前对象
     */
    public static final void errorWithSource(String tag,
            String msg,
            Object object) {
        if (log.atLeast(ERROR_LEVEL)) {
            Log.e(buildTag(tag, object), msg);
        }
    }

    /**
     * verbose打印信息
     *
     * @param tag tag
     * @param msg msg
     */
    public static final void verbose(String tag,
            String msg) {
        if (log.atLeast(VERBOSE_LEVEL)) {
            Log.v(buildTag(tag, null), msg);
        }
    }

    public static final void verboseWithThrowable(String tag,
            String msg,
            Throwable throwable) {
        if (log.atLeast(VERBOSE_LEVEL)) {
            // The throwable is handed to Log, which appends its stack trace to the message.
            Log.v(buildTag(tag, null), msg, throwable);
        }
    }

    /**
     * Not filtered: converts the throwable whatever the current level is.
     */
    public static final String stackTraceToString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /**
     * debug打印信息
     *
     * @param tag tag
     * @param msg msg
     */
    public static final void debug(String tag,
            String msg) {
        if (log.atLeast(DEBUG_LEVEL)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    public static final void debugWithThrowable(String tag,
            String msg,
            Throwable throwable) {
        if (log.atLeast(DEBUG_LEVEL)) {
            Log.d(buildTag(tag, null), msg, throwable);
        }
    }

    /**
     * info打印信息
     *
     * @param tag tag
     * @param msg msg
     */
    public static final void info(String tag,
            String msg) {
        if (log.atLeast(INFO_LEVEL)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void infoWithThrowable(String tag,
            String msg,
            Throwable throwable) {
        if (log.atLeast(INFO_LEVEL)) {
            Log.i(buildTag(tag, null), msg, throwable);
        }
    }

    /**
     * warning打印信息
     *
     * @param tag tag
     * @param msg msg
     */
    public static final void warn(String tag,
            String msg) {
        if (log.atLeast(WARN_LEVEL)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    public static final void warnWithThrowable(String tag,
            String msg,
            Throwable throwable) {
        if (log.atLeast(WARN_LEVEL)) {
            Log.w(buildTag(tag, null), msg, throwable);
        }
    }

    /**
     * error打印信息
     *
     * @param tag tag
     * @param msg msg
     */
    public static final void error(String tag,
            String msg) {
        if (log.atLeast(ERROR_LEVEL)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    public static final void errorWithThrowable(String tag,
            String msg,
            Throwable throwable) {
        if (log.atLeast(ERROR_LEVEL)) {
            Log.e(buildTag(tag, null), msg, throwable);
        }
    }

    /**
     * println打印信息
     *
     * @param priority 日志等级
     * @param tag      tag
     * @param msg      msg
     */
    public static final int printLog(int priority,
            String tag,
            String msg) {
        if (log.atLeast(priority)) {
            return android.util.Log.println(priority, buildTag(tag, null), msg);
        }
        // -1 means the message was filtered out; otherwise the result is what Log.println returns,
        // the number of bytes written.
        return -1;
    }

    // 有对象时在tag中加入类名和调用方法名
    private static final String buildTag(String tag,
            Object object) {
        String tagBuilder = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // Only the WithSource methods pass a non-null object, so only they get the class and
            // method names.
            if (object != null) {
                tagBuilder += object.getClass().getName();
                tagBuilder += StringDecoder.decode(new byte[]{}, new byte[]{});
                // Frame 0 is buildTag and frame 1 is the WithSource method that called it, so
                // frame 2 is the method that asked to log.
                tagBuilder += new Exception().getStackTrace()[2].getMethodName();
                tagBuilder += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            tagBuilder += tag;
        } catch (Exception e) {

        }
        // If any step throws, the exception is swallowed and the tag built up to that point is
        // returned, possibly without the caller's tag.
        return tagBuilder;
    }


}
