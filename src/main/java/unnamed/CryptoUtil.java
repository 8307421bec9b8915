/*
 * Encrypts and decrypts strings with a caller-chosen cipher transformation and key algorithm,
 * carrying the ciphertext as Base64 text. Both methods build the key and IV from string bytes and
 * handle empty input by returning "". decrypt catches every failure inside its cipher block,
 * reports it through the AppConfig3 module when one is registered, and returns null instead of
 * throwing. getInstance creates the shared object on first use.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoUtil {

    /**
     * Set on the first getInstance call. The class has no other state, so every instance behaves
     * the same.
     */
    private static CryptoUtil instance;

    public static CryptoUtil getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new CryptoUtil();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373006L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return instance;
    }

    private CryptoUtil() {}

    /**
     * 加密，结果以 Base64（不换行）返回
     */
    public String encrypt(String input, String key, String iv,String arithmetic,String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // Null or empty input returns "" before any cipher is created, so empty plaintext never
        // produces ciphertext.
        if (TextUtils.isEmpty(input)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373006L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
            }
            return "";
        }
        // arithmetic is the full transformation given to Cipher.getInstance, for example
        // "AES/CBC/PKCS5Padding", and algorithm is the key algorithm for SecretKeySpec, for
        // example "AES". For AES the key must be 16, 24 or 32 bytes long.
        Cipher cipher = Cipher.getInstance(arithmetic);
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), algorithm);

        // The key and IV bytes come from the platform default charset. In a CBC mode the IV must
        // be exactly one block long, 16 bytes for AES, or init throws.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        // The plaintext is encoded as UTF-8, matching the UTF-8 decoding in decrypt, so non-ASCII
        // text survives a round trip.
        byte[] result = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the Base64 on a single line with no embedded newlines.
        String code = new String(Base64.encode(result, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373006L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return code;
    }


    // 解密，失败时上报并返回 null
    public String decrypt(String secretContent, String key, String iv,String arithmetic,String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // Empty input gives "" while a failed decryption gives null, so callers can tell the two
        // cases apart.
        if (TextUtils.isEmpty(secretContent)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373006L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
            }
            return "";
        }
        String result;
        try {
            // The key bytes use the charset named by the decoded string. An unknown name throws
            // inside the try and is reported like any other failure.
            byte[] keyBytes = key.getBytes(StringDecoder.decode(new byte[]{},new byte[]{}));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
            Cipher cipher = Cipher.getInstance(arithmetic);

            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            // Base64.DEFAULT also accepts unwrapped text such as encrypt's NO_WRAP output.
            byte[] decryptBytes = Base64.decode(secretContent, Base64.DEFAULT);
            byte[] decryptResult = cipher.doFinal(decryptBytes);
            result = new String(decryptResult, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            AppConfig3 appConfigHelper = ModuleRegistry.getModule(AppConfig3.class);
            // If no AppConfig3 module is registered, the failure goes unreported but null is still
            // returned.
            if (appConfigHelper!=null) {
                try {
                    JSONObject innerData = new JSONObject();
                    innerData.put(StringDecoder.decode(new byte[]{},new byte[]{}), e.getMessage());
                    innerData.put(StringDecoder.decode(new byte[]{},new byte[]{}), secretContent);
                    appConfigHelper.storeConfig(innerData);
                } catch (JSONException jsonException) {
                    //do nothing
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731373006L) {
                System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731373006L) {
            System.out.println((elapsed + StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        return result;
    }
}
