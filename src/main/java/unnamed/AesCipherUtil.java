/*
 * Encrypts and decrypts strings with a symmetric cipher, passing text through as Base64. encrypt
 * and decrypt both pad or cut the key and IV strings to 16 characters with padKey, then build the
 * key spec and cipher from the same decoded names. decrypt only recovers the text when it gets the
 * same key and IV strings that encrypt used.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {

    /**
     * AES 加密
     *
     * @param data   需要加密的原始字符串
     * @param secKey 密钥
     * @return base64编码的密文
     */
    public static String encrypt(String data,String secKey,String initVe) throws Exception {

        // The IV gets the same pad-or-cut step as the key, so an IV shorter than 16 characters
        // still gives a fixed-length string.
        String iv = padKey(initVe);
        secKey = padKey(secKey);
        SecretKeySpec aesKey = new SecretKeySpec(secKey.getBytes(),StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The IV bytes come from getBytes() with the platform default charset, the same as the key
        // bytes, so both ends must share that charset.
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv.getBytes()));
        // The plaintext is always encoded as UTF-8, which matches the UTF-8 decoding in decrypt.
        byte[] encryptedData = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 output on a single line, with no line breaks inside it.
        String results = new String(Base64.encode(encryptedData, Base64.NO_WRAP), StandardCharsets.UTF_8);

        return results.trim();
    }

    /**
     * AES 解密
     *
     * @param data   需要解密的密文字符串
     * @param secKey 解密密钥
     * @return 解密的原字符串
     */
    public static String decrypt(String data, String secKey,String initVe) throws Exception {
        // The key and IV must be the same strings passed to encrypt; padKey then turns them into
        // the same bytes.
        String iv = padKey(initVe);
        secKey = padKey(secKey);
        SecretKeySpec aesKey = new SecretKeySpec(secKey.getBytes(),StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, aesKey,  new IvParameterSpec(iv.getBytes()));

        // Base64.DEFAULT decoding accepts input with or without line breaks, so output from
        // encrypt decodes here directly.
        byte[] encryptedData = Base64.decode(data, Base64.DEFAULT);

        // doFinal throws when the ciphertext, key or IV do not match, and the exception goes to
        // the caller.
        byte[] result = cipher.doFinal(encryptedData);
        return new String(result, StandardCharsets.UTF_8);
    }

    //密钥长度不够16位的填充，超过16位的截取
    private static String padKey(String key) {
        // Lengths are counted in chars, not bytes; for example a 10-char key gives -6 and a
        // 20-char key gives 4.
        int keyLen = key.length() - 16;

        // A negative difference means the key is short: with 10 chars the loop runs 6 times and
        // the copies go in front of the key.
        if (keyLen < 0) {
            StringBuilder s = new StringBuilder("");
            for (int i = 0; i < -keyLen; i++) {
                s.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            key = s + key;
        } else if (keyLen > 0) {
            // A key longer than 16 chars keeps only its first 16; a key of exactly 16 is returned
            // unchanged.
            key = key.substring(0, 16);
        }

        return key;
    }

}
