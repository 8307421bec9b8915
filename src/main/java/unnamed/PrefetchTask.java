/*
 * Opens an HTTP connection to a URL obtained from a FileCacheResolver and reads the response until
 * about 2 MiB have arrived, the stream ends, or the task is cancelled. schedule submits the task
 * to an executor once until it runs. cancel sets a flag that both run and the read loop check. run
 * clears both flags when it finishes so the instance can be scheduled again. URLs whose download
 * throws go into a static list and are skipped by later runs.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class PrefetchTask implements Runnable {
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so a failure recorded by one task makes every instance skip that URL afterwards.
     */
    private static final List<String> failedUrls = new ArrayList<>();
    public String url;
    public FileCacheResolver resolver;
    public int taskId;
    private boolean cancelled, queued;

    /**
     * The queued flag stops the same instance from being submitted again before it runs.
     */
    public void schedule(ExecutorService executor) {
        if (queued)
            return;
        queued = true;
        executor.submit(this);
    }

    /**
     * Cancelling has effect only while the task is queued; otherwise the call changes nothing.
     */
    public void cancel() {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + queued;
        if (queued)
            cancelled = true;
    }

    @Override
    public void run() {
        if (!cancelled)
            download();
        // Clearing both flags allows rescheduling; a cancel arriving after this point is ignored
        // until the next schedule.
        queued = cancelled = false;
    }

    private void download() {
        if (failedUrls.contains(url)) {
            return;
        }
        final String taskTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        HttpURLConnection conn = null;
        try {
            // The address opened comes from the resolver, while url itself remains the key checked
            // against failedUrls.
            String fileUrl = resolver.getLocalPath(url);
            conn = (HttpURLConnection) new URL(fileUrl).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            InputStream in = new BufferedInputStream(conn.getInputStream());
            // Counting starts at -1, so with full 8192-byte reads the 256th read gives 2097151 and
            // continues, and the 257th gives 2105343 and stops.
            int totalBytesRead = -1;
            byte[] buffer = new byte[8192];
            int n;
            // The bytes read are discarded; the loop only pulls data through the connection.
            while ((n = in.read(buffer)) != -1) {
                totalBytesRead += n;
                // keep reading until 2 MiB have been fetched or the task is cancelled
                if (!cancelled) {
                    Objects.requireNonNull(DownloadCacheManager.getInstance());
                    if (totalBytesRead < 2097152) {
                        continue;
                    }
                }
                // Cancellation is seen only between reads, so a blocked read still waits for data
                // or the 5000 ms read timeout.
                if (cancelled) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead + StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                }
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytesRead + StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            }
        } catch (Exception e) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Any exception, timeouts included, blocks this URL for every later run.
            failedUrls.add(url);
        } finally {
            // Running in finally, this disconnects whether the loop ended normally, broke early,
            // or threw.
            if (conn != null) {
                conn.disconnect();
            }
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        }
    }
}
