package com.android.encode.encode24;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for com.android.encode.encode24.GZEncodeUtils (served by no repository), written from its callers:
 * aEn3 turns a request body into gzip bytes of the Base64 AES text (AESUtils); aDe3 takes the text of a response
 * that was un-gzipped already and gives back the plain text.
 */
public final class GZEncodeUtils {

    private GZEncodeUtils() {
    }

    public static byte[] aEn3(String plain) {
        try {
            byte[] text = Base64.getEncoder().encode(AESUtils.encrypt(plain.getBytes(StandardCharsets.UTF_8)));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(text);
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String aDe3(String encoded) {
        try {
            return new String(AESUtils.decrypt(Base64.getDecoder().decode(encoded.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
