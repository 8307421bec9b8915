/*
 * Immutable pair of an ad load error code and its message, built for instance by AdListenerAdapter
 * from a CodeLabel.
 */
package unnamed;

/**
 * 广告加载的错误码与说明
 */
public class AdErrorInfo {
    private final int code;
    private final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
