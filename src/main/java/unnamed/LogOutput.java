package unnamed;

/**
 * A log output registered with LogPrinter: writes through its format when isLoggable lets it.
 */
public class LogOutput {
    private final RequestBuilder2 format;

    public LogOutput(RequestBuilder2 format) {
        this.format = format;
    }

    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    public void log(int priority, String tag, String message) {
        format.log(priority, tag, message);
    }
}
