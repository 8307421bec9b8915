package unnamed;

/**
 * A stored on/off switch.
 */
public interface FlagStore {
    boolean isEnabled();

    boolean setEnabled(boolean enable);
}
