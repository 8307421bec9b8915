package unnamed;

/**
 * EventBus event: the app's WeChat pay ended with this code and message.
 */
public class PayResultEvent {
    public int code;
    public String message;
}
