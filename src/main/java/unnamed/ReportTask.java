/*
 * Reports one event holding a timestamp and a count when run on any thread or executor. run checks
 * the timestamp and calls reportEvent, which puts both values into a JSON object, logs them and
 * passes the object to the ReportManager singleton. Both fields are final, so running the same
 * task again sends the same event again.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {

    /**
     * Set once in the constructor; a negative value stops run from reporting anything.
     */
    private final long timestamp;
    private final int count;

    public ReportTask(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    /**
     * The two values are put under fixed keys, logged, and only then tracked, so the log line
     * appears even if trackEvent does nothing.
     */
    private void reportEvent() {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), timestamp);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), count);

            AppLog.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + count);

            ReportManager.getInstance().trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Zero counts as valid and is reported; for example, timestamp -1 skips the report, while
        // 0 and 1700 both send it.
        if (timestamp >= 0) {
            reportEvent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372593L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
