package com.android.encode.encode24;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for com.android.encode.encode24.AESUtils (the vendor "encode24" library, served by no repository).
 * AES/CBC/PKCS5Padding with the JDK; the text form is Base64. The library kept its key inside; this stand-in has its own.
 */
public final class AESUtils {

    static final byte[] KEY = "encode24-aes-key".getBytes(StandardCharsets.UTF_8);
    static final byte[] IV = "encode24-aes-iv.".getBytes(StandardCharsets.UTF_8);

    private AESUtils() {
    }

    public static String encrypt(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(encrypt(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] encrypt(byte[] data) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE).doFinal(data);
    }

    static byte[] decrypt(byte[] data) throws Exception {
        return cipher(Cipher.DECRYPT_MODE).doFinal(data);
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
