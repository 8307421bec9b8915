package unnamed;

/**
 * A busy state (a reward video is showing): set by DeferredActionQueue.setBusy, read back after refresh().
 */
public class ToggleState {

    public boolean busy;

    private boolean active;

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public void refresh() {
        busy = active;
    }
}
