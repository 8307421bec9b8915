package unnamed;

/**
 * EventBus event carrying a message for the web pages (WebViewHelper.postJsEvent): its kind and its text.
 */
public class JsMessageEvent {

    public final int type;
    public final String message;

    public JsMessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
