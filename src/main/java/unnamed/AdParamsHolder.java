/*
 * Pulls three string values out of a key-value map by comparing each entry's key with three
 * decoded constant keys. It stores them for the getters and for toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AdParamsHolder {
    private String paramOne;
    private String paramTwo;
    private String paramThree;

    /**
     * A null map leaves all three fields null, and keys that match none of the constants are
     * ignored. The checks run in order, so each entry fills at most one field, and the first
     * matching branch wins.
     */
    public AdParamsHolder(Map<String, String> params) {
        if (params == null) {
            return;
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                paramOne = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                paramTwo = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                paramThree = entry.getValue();
            }
        }
    }

    public String getParamOne() {
        return paramOne;
    }

    public String getParamTwo() {
        return paramTwo;
    }

    public String getParamThree() {
        return paramThree;
    }

    @Override
    public String toString() {
        // The fields are joined between decoded separators in the order one, three, two. A field
        // that was never set is printed as the text "null" by string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + paramOne +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + paramThree +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + paramTwo +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
