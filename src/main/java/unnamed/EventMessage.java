package unnamed;

/**
 * EventBus event of the token upload: its result code.
 */
public class EventMessage {
    public final int code;

    public EventMessage(int code) {
        this.code = code;
    }
}
