/*
 * Parses a string map into fields. Three entries are matched by decoded key names. The payload
 * entry is then split on a decoded separator, and each segment whose decoded prefix matches fills
 * one more field, optionally trimmed by cleanValue. Fields are set only in the constructor and
 * only read afterwards through the getters.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ServiceConfig {

    private String appKey;
    private String userId;
    private String deviceId;
    private String token;
    private String signature;
    private String nonce;
    private String payload;

    public ServiceConfig(Map<String, String> initialValues, boolean trim) {
        // A null map returns at once and leaves every field null.
        if (initialValues == null) {
            return;
        }

        // A key matching none of the decoded names is ignored. A repeated match overwrites the
        // earlier value in map iteration order.
        for (String key: initialValues.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.appKey = initialValues.get(key);
            }
            else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.payload = initialValues.get(key);
            }
            else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.token = initialValues.get(key);
            }
        }

        // Precondition: the map must have held the payload key, because split is called on payload
        // directly and a null value would throw here.
        String[] segments = this.payload.split(StringDecoder.decode(new byte[]{20}, new byte[]{}));
        for (String segment: segments) {
            // Branches are tried in order, so a segment fills only the first field whose prefix it
            // starts with. A later segment with the same prefix overwrites the earlier value.
            if (segment.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.userId = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), segment), trim);
            }
            else if (segment.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.deviceId = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), segment), trim);
            }
            else if (segment.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.signature = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), segment), trim);
            }
            else if (segment.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.nonce = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), segment), trim);
            }
        }
    }

    /**
     * With trim off, or a null or empty value, the value comes back unchanged. Otherwise one
     * leading marker is removed with replaceFirst, which reads the decoded marker as a regular
     * expression, and one final character is cut if the value ends with the other marker.
     */
    private String cleanValue(String value, boolean trim) {
        if (trim && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    private String stripPrefix(String prefix, String source) {
        // The caller has already checked startsWith, so prefix.length() never exceeds the segment
        // length and the substring bounds hold.
        return source.substring(prefix.length(), source.length());
    }

    public String getToken() {
        return this.token;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getNonce() {
        return this.nonce;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getPayload() {
        return this.payload;
    }

    @Override
    public String toString() {
        // Joins signature, appKey, token and payload between decoded separators. userId, deviceId
        // and nonce are left out.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.signature + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.token + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.payload + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
