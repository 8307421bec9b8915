package unnamed;

/**
 * Sub-config of a switch config: whether the strategy is on and its timeout.
 */
public class AdStrategy {
    public boolean enabled;
    public long timeoutMillis;
}
