/*
 * Parses a map of extra parameters into named fields. The constructor copies three recognized keys
 * into name, rawParams and extra. It then splits rawParams on a separator decoded from a one-byte
 * table. Each piece is tested against four prefixes in a fixed order, and the text after the
 * prefix is stored, with optional trimming of one leading and one trailing mark by cleanValue. A
 * null map or missing raw params leaves the affected fields null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class ResponseParams {

    private String name;
    private String extra;
    private String userId;
    private String deviceId;
    private String sessionToken;
    private String appVersion;
    private String rawParams; //原始的params

    /**
     * @param needRemoveQuotes 是否需要去掉key-value之间的引号
     */
    public ResponseParams(Map<String, String> extraParams , boolean needRemoveQuotes){

        // With no map, every field stays null, and toString prints "null" for each.
        if(extraParams == null){
            return;
        }
        Set<String> keySets = extraParams.keySet();
        for (String key : keySets) {
            // Each key is matched to at most one field, and map keys are unique, so iteration
            // order does not affect the result. Keys that match none of the three are ignored.
            if(TextUtils.equals(key,StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.name = extraParams.get(key);
            }else if(TextUtils.equals(key,StringDecoder.decode(new byte[]{}, new byte[]{}))){
                this.rawParams = extraParams.get(key);
            }else if(TextUtils.equals(key,StringDecoder.decode(new byte[]{}, new byte[]{}))){
                this.extra = extraParams.get(key);

            }
        }
        // Without raw params the four parsed fields stay null, even if name or extra were set.
        if(rawParams == null){
            return;
        }

        byte[] separatorBytes = new byte[1];
        separatorBytes[0] = 20;
        String[] realParams = rawParams.split(StringDecoder.decode(separatorBytes, new byte[]{}));
        // Pieces that match no prefix are skipped. A later piece with the same prefix overwrites
        // an earlier one. If one prefix starts another, the branch tested first wins.
        for (String param : realParams) {

            if(param.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sessionToken = valueAfterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
                sessionToken = cleanValue(sessionToken,needRemoveQuotes);
            } else if (param.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceId = valueAfterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
                deviceId = cleanValue(deviceId,needRemoveQuotes);
            } else if (param.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                userId = valueAfterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
                userId = cleanValue(userId,needRemoveQuotes);
            } else if (param.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                appVersion = valueAfterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),param);
                appVersion = cleanValue(appVersion,needRemoveQuotes);
            }
        }
    }

    private String cleanValue(String sessionToken,boolean needRemoveQuotes) {
        // This returns early when trimming is not requested, or when the value is null or empty.
        // That avoids calling startsWith on null and taking a substring of an empty string.
        if(!needRemoveQuotes || TextUtils.isEmpty(sessionToken)){
            return sessionToken;
        }

        if (sessionToken.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // replaceFirst treats the decoded text as a regular expression, and it is only reached
            // when the value starts with that text.
            sessionToken = sessionToken.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        }
        if(sessionToken.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            // This drops exactly one trailing character, whatever the decoded suffix's length.
            sessionToken = sessionToken.substring(0,sessionToken.length()-1);
        }
        return sessionToken;
    }

    /**
     * The prefix length is taken from the argument, not checked against the text. For example, a
     * prefix of length 3 and "abcXYZ" give "XYZ".
     */
    private String valueAfterPrefix(String prefix,String orignal){
        return orignal.substring(prefix.length(),orignal.length());
    }

    public String getExtra() {
        return extra;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getName() {
        return name;
    }

    public String getRawParams() {
        return rawParams;
    }

    @Override
    public String toString() {
        // Only userId, name, extra and rawParams are printed. deviceId, sessionToken and
        // appVersion are left out, and any null field appears as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + userId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + extra +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rawParams +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
