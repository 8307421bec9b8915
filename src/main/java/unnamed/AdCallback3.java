package unnamed;

/**
 * Answer of a cached-ad query for one position: its count, price ratio and remaining time, or null.
 */
public interface AdCallback3 {
    void onResult(TimedValueHolder info);
}
