package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 encoding and decoding of strings run through {@link ByteCipher}.
 */
public class SecureBase64 {
    public static String decodeString(String encryptString) {
        long start = System.currentTimeMillis();
        try {
            byte b[] = Base64.decode(encryptString, Base64.DEFAULT);
            b = decryptBytes(b);
            String ret = new String(b, 0, b.length, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long threshold = 1710731373049L;
            if (end - start > threshold) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            long threshold = 1710731373049L;
            if (end - start > threshold) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static byte[] encryptBytes(byte b[]) {
        long start = System.currentTimeMillis();
        b = ByteCipher.encrypt(b, 1);
        long end = System.currentTimeMillis();
        long threshold = 1710731373049L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static String encodeString(String encryptString) {
        long start = System.currentTimeMillis();
        try {
            String ret = Base64.encodeToString(encryptBytes(encryptString.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);
            long end = System.currentTimeMillis();
            long threshold = 1710731373049L;
            if (end - start > threshold) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            long threshold = 1710731373049L;
            if (end - start > threshold) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static void printSample(String[] args) {
        long start = System.currentTimeMillis();
        String input = StringDecoder.decode(new byte[]{}, new byte[]{});
        String decode = SecureBase64.decodeString(input);
        System.out.println(decode);
        long end = System.currentTimeMillis();
        long threshold = 1710731373049L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static byte[] decryptBytes(byte b[]) {
        long start = System.currentTimeMillis();
        b = ByteCipher.decrypt(b);
        long end = System.currentTimeMillis();
        long threshold = 1710731373049L;
        if (end - start > threshold) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

}
