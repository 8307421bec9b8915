/*
 * Sends analytics events and makes a plain flush request, timing each step in milliseconds. send
 * calls AnalyticsManager.track directly on the caller's thread. sendAsync posts sendTimed to
 * TaskExecutor, and sendTimed then calls send. flush makes one HTTP request to the given URL. Each
 * timed step prints the elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter5 extends BaseApiClient {
    
    public EventReporter5(Context context) {
        super(context);
    }

    /**
     * Runs on the task posted by sendAsync, so the time it measures includes the blocking track
     * call.
     */
    private void sendTimed(String event, JSONObject properties) {
        long start = System.currentTimeMillis();
        send(event, properties);
        long end = System.currentTimeMillis() - start;
        if (end > 1710731372871L) {
            System.out.println(end + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The elapsed time here covers only posting the task; the event itself is sent later.
     */
    public void sendAsync(String event, JSONObject properties) {
        long start = System.currentTimeMillis();
        // The lambda keeps references to event and properties, so any change to properties before
        // the task runs shows up in what is sent.
        TaskExecutor.postTask(() -> sendTimed(event, properties));
        long end = System.currentTimeMillis() - start;
        if (end > 1710731372871L) {
            System.out.println(end + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the AnalyticsManager through getInstance(context) on every call and tracks the event
     * synchronously.
     */
    public void send(String event, JSONObject properties) {
        long start = System.currentTimeMillis();
        AnalyticsManager.getInstance(context).track(event, properties);
        long end = System.currentTimeMillis() - start;
        if (end > 1710731372871L) {
            System.out.println(end + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseKey() {
        long start = System.currentTimeMillis();
        String str = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis() - start;
        if (end > 1710731372871L) {
            System.out.println(end + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Retry count 0 means one attempt only. No failure listener is set, so only success is logged.
     */
    public void flush(String url) {
        long start = System.currentTimeMillis();
        this.createHttpClient()
                .setUrl(url)
                .setRetryCount(0)
                .setParams(null)
                .setSuccessListener(response -> {
                    long innerStart = System.currentTimeMillis();
                    AppLog.info(null, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerEnd = System.currentTimeMillis() - innerStart;
                    if (innerEnd > 1710731372871L) {
                        System.out.println(innerEnd + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .sendPlainRequest();
        // Measures building the client plus the sendPlainRequest call.
        long end = System.currentTimeMillis() - start;
        if (end > 1710731372871L) {
            System.out.println(end + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
