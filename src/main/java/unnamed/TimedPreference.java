/*
 * Keeps a timestamp in a PreferenceStore2, with an in-memory copy in lastFetchTime. getCachedTime
 * reads the stored value again only when the copy is more than CACHE_DURATION milliseconds old,
 * and setCachedTime writes both the store and the copy.
 */
package unnamed;

public class TimedPreference {
    private static final int CACHE_DURATION = 30000;
    private final PreferenceStore2 preferenceStore;
    /**
     * Starts at 0, so the first getCachedTime reads from the store. Because this field holds the
     * stored timestamp itself, a stored value older than 30 seconds makes every call read the
     * store again.
     */
    private long lastFetchTime;

    public TimedPreference() {
        this.lastFetchTime = 0;
        this.preferenceStore = new PreferenceStore2(
            MainSdkFacade.getApplicationContext(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public long getCacheDuration() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return CACHE_DURATION;
    }

    public long getCachedTime() {
        long startTime = System.currentTimeMillis();

        long currentTime = System.currentTimeMillis();
        // re-read the stored time when it lies more than CACHE_DURATION in the past
        if (currentTime - lastFetchTime > CACHE_DURATION) {
            lastFetchTime = preferenceStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = lastFetchTime;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCachedTime(long timestamp) {
        long startTime = System.currentTimeMillis();

        preferenceStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        // Updating the copy as well lets a getCachedTime within 30000 ms of timestamp return it
        // without touching the store; for example, a value set at t and read at t+10 s comes back
        // as t from memory.
        lastFetchTime = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372679L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
