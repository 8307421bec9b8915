/*
 * Queues statistics work onto one Handler and does all of its database access in handleMessage,
 * which routes each message by its what code through dispatchMessage. The public methods build a
 * payload and post a message. The handler then inserts stats, clears tables or counts rows. When
 * the count reaches the requested threshold, it runs call() inside a Room transaction and hands
 * the loaded rows to a StatReporter. A database lock during dispatch makes the same message be
 * resent later with its payload wrapped in MessageWrapper, so each dispatch case unwraps before
 * casting.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements Handler.Callback to receive its own posted messages, and Callable so it can pass
 * itself to runInTransaction during a threshold flush.
 */
public final class StatQueueWorker implements Handler.Callback, Callable<Object> {

    /**
     * The what codes below are posted only by this class's own methods; dispatchMessage ignores
     * any other code.
     */
    private static final int MSG_PREPARE           = 101;
    private static final int MSG_JSON              = 102;
    private static final int MSG_FLUSH_THRESHOLD   = 103;
    private static final int MSG_CLEANUP           = 104;

    private final Handler handler;

    private final BatchFlushCallback listener;

    /**
     * Receives the list loaded by a threshold flush; it is built from the config passed to the
     * constructor.
     */
    private final StatReporter retryBuffer;

    /**
     * Volatile because it is read at the start of every handled message and set once the tracker
     * runnable has been replaced.
     */
    private volatile boolean trackerHooked = false;

    public StatQueueWorker(AbstractEventSink config, BatchFlushCallback cb) {
        this.retryBuffer = new StatReporter(config);
        this.listener = cb;
        // Passes this object as the callback, so every posted message reaches handleMessage in the
        // order the handler's looper delivers it.
        this.handler = StatHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    private void dispatchMessage(Message m) {
        long startTime = System.currentTimeMillis();

        // A message resent by retryOnLock carries a MessageWrapper here instead of the bare
        // payload, so each case checks for the wrapper before casting.
        Object raw = m.obj;
        switch (m.what) {
            case MSG_PREPARE:
                StatDatabaseHolder.getStatDao().clear();
                StatDatabaseHolder.getStatDao().deleteAll();
                StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

            case MSG_JSON:
                JSONObject json = raw instanceof MessageWrapper
                        ? (JSONObject) ((MessageWrapper) raw).payload
                        : (JSONObject) raw;

                // Null or empty results skip the insert and the log, so a JSON object with no
                // parsable stats leaves the table unchanged.
                List<Stat> stats = StatHelper.parseStats(json);
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getStatDao().insertAll(stats);
                    StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;

            case MSG_FLUSH_THRESHOLD:
                StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The payload arrives as a boxed Integer from flushWithThreshold, so the cast
                // unboxes it; any other payload type throws a ClassCastException that
                // handleMessage does not catch.
                int threshold = raw instanceof MessageWrapper
                        ? (int) ((MessageWrapper) raw).payload
                        : (int) raw;

                int size = 0;
                try {
                    // If counting fails, size stays 0 and the case ends at the check below without
                    // reporting.
                    size = StatDatabaseHolder.getStatDao().count();
                } catch (Exception ex) {
                    AppLog.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
                }

                // The listener hears about any non-empty table, even one below the threshold. For
                // example, with threshold 50 and 30 rows, scheduleFlush(2) runs and then the case
                // breaks without loading anything.
                if (listener != null && size != 0) {
                    listener.scheduleFlush(2);
                }

                // With threshold 0, as sent by flush(), any non-zero count passes this check.
                if (size == 0 || size < threshold) break;

                if (ModuleRegistry.getModule(AppConfig3.class).isConsentGiven()) {
                    StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }

                try {
                    // call() loads the pending stats and marks them inside one transaction
                    List<Stat> result = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                    // Runs only after the transaction has returned, so the reporter gets a list
                    // that has already been removed from the table by loadAndMarkStats.
                    retryBuffer.report(result);
                    StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;

            case MSG_CLEANUP:
                Stat stat = raw instanceof MessageWrapper
                        ? (Stat) ((MessageWrapper) raw).payload
                        : (Stat) raw;

                try {
                    // A full database drops this stat after printing the trace; unlike a lock, it
                    // is not retried.
                    StatDatabaseHolder.getStatDao().insertStat(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
        }
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1710731372873L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Wraps the invalidation tracker's runnable so that its exceptions are logged instead of propagated
    private void hookTrackerInvalidation() {
        long startTime = System.currentTimeMillis();
        if (trackerHooked) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372873L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker t = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // The field is looked up on the tracker's runtime class by name. If it is missing or
            // inaccessible, the catch below logs it and trackerHooked stays false, so the attempt
            // repeats on the next message.
            Field field = t.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable origin = (Runnable) field.get(t);
            if (origin != null) {
                field.set(t, new Runnable() {
                    @Override public void run() {
                        long s = System.currentTimeMillis();
                        // Any exception from the original runnable is logged here and stops inside
                        // the wrapper, so it does not reach the code that runs the tracker's
                        // runnable.
                        try { origin.run(); } catch (Exception e) {
                            AppLog.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }
                        long es = System.currentTimeMillis() - s;
                        if (es > 1710731372872L) {
                            System.out.println(es + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Set only when a non-null runnable was found and replaced; a null field leaves
                // the flag false so a later message tries again.
                trackerHooked = true;
            }
        } catch (Exception e) {
            AppLog.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372873L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A first lock failure is retried after 3 s; a retried one ends a transaction still open and retries after 5 s
    private void retryOnLock(Message m, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        Object payload = m.obj;
        if (payload instanceof MessageWrapper) {
            // The count is only ever set to 1 within this class, so each further lock failure of a
            // wrapped message takes this 5 s path again.
            if (((MessageWrapper) payload).retryCount == 1) {
                // Ends a transaction left open by the failed dispatch before the message is
                // retried.
                if (StatDatabaseHolder.getDatabase().inTransaction()) {
                    StatDatabaseHolder.getDatabase().endTransaction();
                }
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(m, 5000);
            } else {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710731372873L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrown from inside handleMessage's catch block, so it propagates to the
                // handler's caller.
                throw e;
            }
        } else {
            // A bare payload means this is the first lock failure; wrapping it marks the message
            // so the next failure takes the other branch.
            MessageWrapper w = new MessageWrapper();
            w.retryCount = 1;
            w.payload = payload;
            m.obj = w;
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(m, 3000);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372873L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Posts the object returned by DeviceInfoUtils2.extractJsonObject rather than the caller's
        // argument.
        JSONObject clean = DeviceInfoUtils2.extractJsonObject(json);
        Message message = handler.obtainMessage(MSG_JSON, clean);
        handler.sendMessage(message);
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1710731372873L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        // Called through runInTransaction from the threshold case, so the reads and deletes in
        // loadAndMarkStats share that transaction.
        List<Stat> out = loadAndMarkStats();
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1710731372873L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        // A null message is ignored without running the tracker hook.
        if (msg == null) {
            long runtime = System.currentTimeMillis() - startTime;
            if (runtime > 1710731372873L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs before every dispatch, so the hook is in place before any database work; once
        // trackerHooked is true, the call returns at once.
        hookTrackerInvalidation();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message because the looper recycles the original after
            // handleMessage returns, and a recycled message cannot be sent again.
            retryOnLock(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1710731372873L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler run its own handleMessage after this callback.
        return false;
    }

    public List<Stat> loadAndMarkStats() throws Exception {
        long startTime = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().deleteAll();
        List<Stat> list;
        try {
            // A failed read falls back to an empty list, so the method returns without deleting by
            // id.
            list = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            list = new ArrayList<>();
            AppLog.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        List<String> ids = new ArrayList<>();
        if (list.isEmpty()) {
            long runtime = System.currentTimeMillis() - startTime;
            if (runtime > 1710731372873L) {
                System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return list;
        }

        for (Stat s : list) {
            // Collects each loaded stat's sessionId, and the next call deletes the rows with those
            // ids, so rows that were read are not returned by a later flush.
            ids.add(s.sessionId);
        }

        StatDatabaseHolder.getStatDao().deleteByIds(ids);
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1710731372873L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public void enqueueStat(String type, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Builds the stat on the caller's thread; only the insert waits for the handler.
        Stat stat = StatHelper.createStat(type, json);
        Message message = handler.obtainMessage(MSG_CLEANUP, stat);
        handler.sendMessage(message);
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1710731372873L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestCleanup() {
        long startTime = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_PREPARE);
        handler.sendMessage(message);
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1710731372873L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushWithThreshold(int th) {
        long startTime = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_FLUSH_THRESHOLD, th);
        handler.sendMessage(message);
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1710731372873L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long startTime = System.currentTimeMillis();
        // A threshold of 0 makes the flush report whenever the table holds any row.
        flushWithThreshold(0);
        long runtime = System.currentTimeMillis() - startTime;
        if (runtime > 1710731372873L) {
            System.out.println(runtime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Message payload marked as already retried once after a database lock
    public static class MessageWrapper {
        public int retryCount;
        public Object payload;

        private MessageWrapper() {}
    }
}
