package unnamed;

/**
 * An event carrying only its code (EventBusHelper.postEvent).
 */
public class EventMessage2 {
    public final int code;

    public EventMessage2(int code) {
        this.code = code;
    }
}
