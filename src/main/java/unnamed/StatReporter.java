/*
 * Turns a list of cached Stat records into one JSON payload and passes it to an AbstractEventSink.
 * The start time is read once, when the reporter is built, and given to StatHelper with every
 * batch. As a result, all reports from one instance share that reference point.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {
    private final AbstractEventSink callback;
    private final long startTime;

    public StatReporter(AbstractEventSink stat) {
        this.callback = stat;
        // elapsedRealtime counts from device boot and is not moved by wall-clock changes, so it
        // stays consistent across reports.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> caches) {
        long _enter289 = System.currentTimeMillis();
        // A null or empty list returns without building or sending anything, and a null payload
        // from StatHelper is dropped in the same way.
        if (caches == null || caches.isEmpty()) {
            long _dur289 = System.currentTimeMillis() - _enter289;
            if (_dur289 > 1710731372873L) {
                System.out.println(_dur289 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        JSONObject jsonObject = StatHelper.buildUploadPayload(caches, startTime);
        if (jsonObject == null) {
            long _dur290 = System.currentTimeMillis() - _enter289;
            if (_dur290 > 1710731372873L) {
                System.out.println(_dur290 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        callback.sendPayload(jsonObject);
        long _dur291 = System.currentTimeMillis() - _enter289;
        if (_dur291 > 1710731372873L) {
            System.out.println(_dur291 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
