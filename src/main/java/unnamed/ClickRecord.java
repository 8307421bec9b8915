/*
 * Holds one recorded ad click: its URL, its time in epoch milliseconds and the package name of the
 * advertised app. It also tells whether the click is older than three days. The getters and
 * setters read and write the three fields with no checks, so null strings are accepted. toString
 * gives a short text form. When Gson serializes or parses it, clickTime and adAppPackageName use
 * their annotated names and clickUrl uses its field name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickRecord {
    private String clickUrl;
    /**
     * Epoch milliseconds, compared against System.currentTimeMillis() in isExpired; left unset it
     * stays 0, which counts as expired.
     */
    @SerializedName("clickTime")
    private long clickTime;
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    public String getClickUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = clickUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getClickTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long result = clickTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setClickUrl(String clickUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = this.adAppPackageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes epoch milliseconds; a value in any other unit would throw off the three-day expiry
     * test.
     */
    public void setClickTime(long clickTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372457L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // true once three days have passed since the click
    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        // 259200000 is 3 × 86400000 ms. With a click at 1000000, the record becomes expired at
        // 260200000 and stays so. A clickTime later than now gives a negative difference and is
        // not expired.
        boolean expired = System.currentTimeMillis() - clickTime >= 259200000L;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Shows the package name in single quotes and the click time before the closing brace;
        // clickUrl is not included.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + "}";
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
