package unnamed;

/**
 * A config value reported to the server: its key, the local value and the server's value.
 */
public class ConfigBundle {
    public String key;
    public String value;
    public String extra;
}
