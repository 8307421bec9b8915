/*
 * Holds a token string with an expiry value fixed at construction. No method changes either field
 * or compares the expiry with the current time, so callers decide when the token has expired and
 * what unit expiresAt uses.
 */
package unnamed;

public class ExpiringToken {
    private String token;
    private long expiresAt;

    public ExpiringToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String value = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372546L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return value;
    }

    public long getExpiresAt() {
        long startTime = System.currentTimeMillis();
        long value = expiresAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372546L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return value;
    }
}
