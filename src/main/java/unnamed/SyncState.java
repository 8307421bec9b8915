/*
 * Keeps a persisted counter and a persisted on/off flag in one process-wide instance backed by
 * MMKV storage. The constructor loads both values once; incrementCounter and setEnabled update
 * memory and write through to storage. requestSync turns the flag on in memory at once and sends a
 * report. The flag is persisted only when the report succeeds, while a failed report clears it in
 * memory so a later call can try again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncState {

    /**
     * Keys used when writing; the constructor reads with its own decoded literals.
     */
    private static final String COUNTER_KEY = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String FLAG_KEY = StringDecoder.decode(new byte[]{},new byte[]{});


    /**
     * Atomic holders let threads read and update the values without locks; both hold defaults
     * until the constructor loads storage.
     */
    private final AtomicLong counter = new AtomicLong(0);

    private final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Delegates to the holder class, whose static field is built the first time it is touched, so
     * the constructor's storage read runs on the first call and only once.
     */
    public static SyncState getInstance() {
        long startTime = System.currentTimeMillis();

        SyncState theReturn = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372534L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return theReturn;
    }

    public static class InstanceHolder {
        private static final SyncState INSTANCE = new SyncState();

        private InstanceHolder() {
        }

        public static SyncState getInstance() {
            long startTime = System.currentTimeMillis();

            SyncState theReturn = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1710731372533L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return theReturn;
        }
    }

    private SyncState() {
        // Missing keys fall back to 0 and false. Storage must be usable before the first
        // getInstance call.
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}));
        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{},new byte[]{}), 0));
        enabled.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{},new byte[]{}), false));
    }

    private void onSyncError(VolleyError e) {
        long startTime = System.currentTimeMillis();

        // Clears only the in-memory flag set by requestSync, leaving storage untouched, so the
        // next requestSync sends again.
        enabled.set(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372534L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return;
    }

    public long getCounter() {
        long startTime = System.currentTimeMillis();

        // Logs before reading, so the logged number can differ from the returned one if another
        // thread increments in between.
        AppLog.debugChunked(
                StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}) + counter
        );
        long theReturn = counter.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372534L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return theReturn;
    }

    public void incrementCounter() {
        long startTime = System.currentTimeMillis();

        // incrementAndGet returns the new value, for example 4 becomes 5, and that same value is
        // written, so storage matches what this call produced.
        long value = counter.incrementAndGet();
        MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}))
                .encode(COUNTER_KEY, value);
        AppLog.debugChunked(
                StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}) + value
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372534L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return;
    }

    public void requestSync() {
        long startTime = System.currentTimeMillis();

        // Does nothing while the flag is on, whether it came from storage, an earlier success, or
        // a request still in flight.
        if (!SyncState.getInstance().isEnabled()) {

            // Set before sending so repeat calls during the request do not send again. It reaches
            // storage only through setEnabled in the success callback.
            enabled.set(true);
            JSONObject postContent = new JSONObject();
            try {
                postContent.put(StringDecoder.decode(new byte[]{},new byte[]{}), true);
                ReportManager.getInstance().sendWithCallback(
                        postContent,
                        response -> {
                            long callbackStart = System.currentTimeMillis();

                            // Persists the flag only after the report succeeds.
                            SyncState.getInstance().setEnabled(true);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if(callbackElapsed > 1710731372534L){ System.out.println(callbackElapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return;
                        },
                        error -> onSyncError(error)
                );
            } catch (JSONException e) {
                // A JSON failure while building the body is rethrown unchecked, and the in-memory
                // flag stays on in that case.
                RuntimeException RuntimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1710731372534L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }throw RuntimeException;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372534L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();

        // Memory is updated before storage, so isEnabled reflects the change before the write
        // completes.
        this.enabled.set(enabled);
        MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}))
                .encode(FLAG_KEY, enabled);
        AppLog.debugChunked(
                StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372534L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return;
    }

    /**
     * Reads memory only; storage is consulted just once, in the constructor.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();

        boolean theReturn = enabled.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1710731372534L){ System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{})); }return theReturn;
    }

}
