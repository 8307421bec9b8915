/*
 * Signs a JSON request body in place by adding a key field and a hex HMAC signature. addSignature
 * gets the key from a lazily cached value, made by encoding a stored AppConfig3 setting. It gets
 * the signature from computeSignature, which keys the HMAC with AppConfig3's channel name and
 * hashes a base string built from three fields of the same JSON. Those fields must be set before
 * addSignature is called; if the key or the signature is empty, the object is left unchanged.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

//
// HTTP接口签名
//
public class RequestSigner {

    /**
     * Volatile so that a value written inside the lock is visible to threads that read it without
     * taking the lock.
     */
    private static volatile String cachedSignKey;
    private static final String signKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signValueName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hmacAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static String getCachedSignKey() {
        long stamp = System.currentTimeMillis();
        try {
            // While the stored setting is empty or encoding throws, the field stays null, so every
            // later call loads and encodes it again.
            if (cachedSignKey == null) {
                synchronized (RequestSigner.class) {
                    String encodedPrivateKey = loadStoredSignKey();
                    try {
                        cachedSignKey = TextUtils.isEmpty(encodedPrivateKey) ? null : CodecUtils.encode(encodedPrivateKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return cachedSignKey;
        } finally {
            long diff = System.currentTimeMillis() - stamp;
            if (diff > 1710731372982L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //
    // 添加签名
    //
    public static void addSignature(JSONObject json) {
        long stamp = System.currentTimeMillis();
        String privateKey = getCachedSignKey();
        String signatureValue = computeSignature(json);
        // Both values must be non-empty; put replaces any existing entries under the two names.
        if (!TextUtils.isEmpty(privateKey) && !TextUtils.isEmpty(signatureValue)) {
            try {
                json.put(signKeyName, privateKey);
                json.put(signValueName, signatureValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1710731372982L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String getSignSecret() {
        long stamp = System.currentTimeMillis();
        String secret = ModuleRegistry.getModule(AppConfig3.class).getChannelName();
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1710731372982L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    private static String hmacHex(String secretKey, String message) throws Exception {
        long stamp = System.currentTimeMillis();
        // Key and message are converted with the same decoded charset, and the same algorithm name
        // serves for the key spec and the Mac.
        byte[] keyBytes = secretKey.getBytes(charsetName);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, hmacAlgorithm);

        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(keySpec);
        byte[] rawHmac = mac.doFinal(message.getBytes(charsetName));

        StringBuilder hexBuilder = new StringBuilder();
        for (byte b : rawHmac) {
            // OR-ing with 0x100 forces three hex digits so a leading zero survives: byte 0x0A
            // gives "10a", substring keeps "0a", and uppercasing later makes "0A", so each byte
            // yields exactly two characters.
            hexBuilder.append(Integer.toHexString(0x100 | (b & 0xFF)).substring(1, 3));
        }
        String result = hexBuilder.toString().toUpperCase();
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1710731372982L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String computeSignature(JSONObject json) {
        long stamp = System.currentTimeMillis();
        String secret = getSignSecret();
        // Without a secret no HMAC can be keyed, so null is returned and addSignature adds
        // nothing.
        if (TextUtils.isEmpty(secret)) {
            long diff = System.currentTimeMillis() - stamp;
            if (diff > 1710731372982L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String signBase = buildSignBase(json);
        String signature = null;
        try {
            // If the HMAC throws, signature stays null, with the same effect.
            signature = hmacHex(secret, signBase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1710731372982L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    private static String buildSignBase(JSONObject json) {
        long stamp = System.currentTimeMillis();
        String platform = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The platform value falls back to a second field only when the first is empty and the
        // second key exists; it is passed through CodecUtils.decode, and if decoding throws, the
        // undecoded text is kept.
        if (TextUtils.isEmpty(platform) && json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            platform = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                platform = CodecUtils.decode(platform);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Decoded literals separate the fields; optString gives an empty string and optLong gives
        // 0 for a missing key, so absent fields still produce a base string.
        String signBase = StringDecoder.decode(new byte[]{}, new byte[]{}) + json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1710731372982L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signBase;
    }

    private static String loadStoredSignKey() {
        long stamp = System.currentTimeMillis();
        // Read on every call; getCachedSignKey keeps only the encoded result.
        String signKey = ModuleRegistry.getModule(AppConfig3.class).getStringSetting();
        long diff = System.currentTimeMillis() - stamp;
        if (diff > 1710731372982L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signKey;
    }
}
