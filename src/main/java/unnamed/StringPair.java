package unnamed;

/**
 * A key and its value, posted on the EventBus by the facade.
 */
public class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
