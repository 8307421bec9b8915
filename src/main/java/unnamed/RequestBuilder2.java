package unnamed;

import android.util.Log;

/**
 * Log format: a tag, optionally the thread name and the calling methods before each message.
 */
public class RequestBuilder2 {
    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private RequestBuilder2(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void log(int priority, String onceOnlyTag, String message) {
        String logTag = onceOnlyTag == null || onceOnlyTag.isEmpty() ? tag : tag + "-" + onceOnlyTag;
        if (showThreadInfo) {
            Log.println(priority, logTag, "Thread: " + Thread.currentThread().getName());
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int start = getStackOffset(trace) + methodOffset;
        for (int i = 0; i < methodCount && start + i < trace.length; i++) {
            StackTraceElement element = trace[start + i];
            Log.println(priority, logTag, element.getClassName() + "." + element.getMethodName()
                    + " (" + element.getFileName() + ":" + element.getLineNumber() + ")");
        }
        Log.println(priority, logTag, message);
    }

    private static int getStackOffset(StackTraceElement[] trace) {
        String name = RequestBuilder2.class.getName();
        int i = 0;
        while (i < trace.length && !name.equals(trace[i].getClassName())) {
            i++;
        }
        while (i < trace.length && name.equals(trace[i].getClassName())) {
            i++;
        }
        return i;
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset = 0;
        private String tag = "";

        public Builder showThreadInfo(boolean value) {
            showThreadInfo = value;
            return this;
        }

        public Builder methodCount(int value) {
            methodCount = value;
            return this;
        }

        public Builder methodOffset(int value) {
            methodOffset = value;
            return this;
        }

        public Builder tag(String value) {
            tag = value;
            return this;
        }

        public RequestBuilder2 build() {
            return new RequestBuilder2(this);
        }
    }
}
