package unnamed;

/**
 * EventBus event of the SDK: its type and its data.
 */
public class BusEvent {
    public final int type;
    public final Object data;

    public BusEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
