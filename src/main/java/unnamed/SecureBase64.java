package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 encoding and decoding of strings run through {@link ByteCipher}.
 */
public class SecureBase64 {
    public static String decodeString(String encryptString) {
        long l5 = System.currentTimeMillis();
        try {
            byte b[] = Base64.decode(encryptString, Base64.DEFAULT);
            b = decryptBytes(b);
            String ret = new String(b, 0, b.length, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l3 = System.currentTimeMillis();
            long l4 = 1710731373049L;
            if (l3 - l5 > l4) {
                System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long l3 = System.currentTimeMillis();
            long l4 = 1710731373049L;
            if (l3 - l5 > l4) {
                System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static byte[] encryptBytes(byte b[]) {
        long l5 = System.currentTimeMillis();
        b = ByteCipher.encrypt(b, 1);
        long l3 = System.currentTimeMillis();
        long l4 = 1710731373049L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public static String encodeString(String encryptString) {
        long l5 = System.currentTimeMillis();
        try {
            String ret = Base64.encodeToString(encryptBytes(encryptString.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), Base64.DEFAULT);
            long l3 = System.currentTimeMillis();
            long l4 = 1710731373049L;
            if (l3 - l5 > l4) {
                System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long l3 = System.currentTimeMillis();
            long l4 = 1710731373049L;
            if (l3 - l5 > l4) {
                System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static void printSample(String[] args) {
        long l5 = System.currentTimeMillis();
        String input = StringDecoder.decode(new byte[]{}, new byte[]{});
        String decode = SecureBase64.decodeString(input);
        System.out.println(decode);
        long l3 = System.currentTimeMillis();
        long l4 = 1710731373049L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static byte[] decryptBytes(byte b[]) {
        long l5 = System.currentTimeMillis();
        b = ByteCipher.decrypt(b);
        long l3 = System.currentTimeMillis();
        long l4 = 1710731373049L;
        if (l3 - l5 > l4) {
            System.out.println((l3 - l5) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

}
