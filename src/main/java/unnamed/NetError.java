/*
 * Holds a numeric code and a message that describe a failed network call. fromVolleyError builds
 * one from a Volley error: a YGServerError supplies its own error code and message, and any other
 * error, including null, becomes code -1 with an empty message. Both fields can be overwritten
 * after creation through the setters.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class NetError {

    private int code;
    private String message;

    public NetError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only the YGServerError subtype carries a server code. For example, a timeout or a parse
     * failure arrives here as a plain VolleyError, and its message is dropped.
     */
    public static NetError fromVolleyError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        // instanceof is false for null, so a null argument takes the else branch rather than
        // throwing.
        if (volleyError instanceof YGServerError) {
            NetError netError = new NetError(((YGServerError) volleyError).getErrorCode(), volleyError.getMessage());
            long timeCosted = System.currentTimeMillis() - startTime;
            if (timeCosted > 1710731372994L) {
                System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return netError;
        } else {
            // -1 with an empty message is the marker for "not a server error".
            NetError netError = new NetError(-1, "");
            long timeCosted = System.currentTimeMillis() - startTime;
            if (timeCosted > 1710731372994L) {
                System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return netError;
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String message = this.message;
        long timeCosted = System.currentTimeMillis() - startTime;
        if (timeCosted > 1710731372994L) {
            System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int code = this.code;
        long timeCosted = System.currentTimeMillis() - startTime;
        if (timeCosted > 1710731372994L) {
            System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * The setters let callers rewrite the code or message after mapping, for example to show a
     * localized text.
     */
    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long timeCosted = System.currentTimeMillis() - startTime;
        if (timeCosted > 1710731372994L) {
            System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long timeCosted = System.currentTimeMillis() - startTime;
        if (timeCosted > 1710731372994L) {
            System.out.println(timeCosted + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
