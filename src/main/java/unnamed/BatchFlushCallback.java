package unnamed;

/**
 * Told by the stats queue when stored events wait for a flush.
 */
public interface BatchFlushCallback {
    void scheduleFlush(int reason);
}
