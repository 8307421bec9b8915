package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the SDK's native codec com.talratra.guang.convert.Convert (native code that can't be had): it
 * encodes request and response texts and signs request parameters. The native library kept its keys inside; none is
 * known here and none is made up, so the texts are carried as Base64 and a signature is the MD5 digest of the signed text.
 */
public class Convert {

    public static String encode(String text) {
        return toBase64(text);
    }

    public static String encode(JSONObject params) {
        return digest(params.toString());
    }

    public static String encodeString(String text) {
        return toBase64(text);
    }

    public static String encodeValue(String text) {
        return toBase64(text);
    }

    public static String encrypt(String text) {
        return toBase64(text);
    }

    public static String aEn1(String text) {
        return toBase64(text);
    }

    /** the text of an encoded body, or null when the body is not one */
    public static String decode(String text) {
        return fromBase64(text);
    }

    public static String decrypt(String text) {
        return fromBase64(text);
    }

    public static String aDe1(String text) {
        return fromBase64(text);
    }

    public static String sign(JSONObject params) {
        return digest(params.toString());
    }

    public static String signJson(JSONObject params) {
        return digest(params.toString());
    }

    public static String encodeSigned(JSONObject params) {
        return digest(params.toString());
    }

    public static String encodePlain(JSONObject params) {
        return digest(params.toString());
    }

    public static String encodeForDev(JSONObject params) {
        return digest(params.toString());
    }

    public static String signRequestBody(String body) {
        return digest(body);
    }

    private static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String fromBase64(String text) {
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
