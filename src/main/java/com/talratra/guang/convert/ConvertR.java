/*
 * Decrypts a Base64 RSA ciphertext with a Base64 PKCS#8 private key and returns the UTF-8 text.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 私钥解密（密文与私钥均为 Base64）
 */
public class ConvertR {

    /**
     * Any failure, from bad Base64, a bad key or bad padding, returns the empty string instead of
     * throwing, so callers cannot tell it from an empty plaintext.
     */
    public static String decryptByPrivate(String encrypted, String privateKey) {
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
