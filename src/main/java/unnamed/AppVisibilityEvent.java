package unnamed;

/**
 * EventBus event: the app came to the foreground (1) or went to the background (2).
 */
public class AppVisibilityEvent {
    public final int state;

    public AppVisibilityEvent(int state) {
        this.state = state;
    }
}
