/*
 * Hex-encodes MessageDigest output for strings and files, with the algorithm name supplied by
 * StringDecoder.decode. bytesToHex builds text two characters per byte from the hexDigits table
 * through byteToHex. shortHash and hashString digest a string's default-charset bytes through it,
 * while fileDigest reads a file through a read-only memory map and formats the digest with
 * BigInteger instead.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * 哈希工具类
 * 提供短哈希和完整哈希计算功能
 */
public class HashUtils {
    private static final String[] hexDigits = {};
    
    private static String byteToHex(byte bb) {
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example, -1
        // becomes 255, giving d1 = 15 and d2 = 15.
        int v = (int)bb;
        if (v < 0) {
            v += 256;
        }

        int d1 = v / 16;
        int d2 = v % 16;
        // The high nibble comes first, so each byte contributes two table entries.
        return hexDigits[d1] + hexDigits[d2];
    }
    
    /**
     * 将字节数组转换为16进制字符串
     * @param bb 字节数组
     * @return 16进制字符串
     */
    public static String bytesToHex(byte[] bb) {
        StringBuffer buffer = new StringBuffer();

        for(int i = 0; i < bb.length; ++i) {
            buffer.append(byteToHex(bb[i]));
        }
        return buffer.toString();
    }
    
    /**
     * 生成短哈希（取摘要十六进制串的中间16个字符）
     * @param str 原始字符串
     * @return 短哈希字符串，无法计算时返回原始字符串
     */
    public static String shortHash(String str) {
        String res;
        try {
            // Any exception, including an unknown algorithm name or a null str, is caught and
            // leaves res null.
            res = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(str.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        }
        // 长度不是32时使用原始字符串
        if (res != null && res.length() == 32) {
            return res.substring(8, 24); // 提取中间16个字符
        } else {
            return str;
        }
    }
    
    /**
     * 生成完整哈希
     * @param str 原始字符串
     * @return 哈希字符串
     */
    public static String hashString(String str) {
        String res = null;

        try {
            res = new String(str);
            // Returns null when the digest fails, unlike shortHash, which falls back to the input.
            res = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(res.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }
    
    /**
     * 计算文件摘要
     * @param file 文件
     * @return 摘要的16进制字符串
     */
    public static String fileDigest(File file) {
        String result = null;

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The whole file length is mapped, and update consumes the buffer in one call.
            MappedByteBuffer buffer = fileInputStream.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(buffer);
            // Signum 1 keeps the digest positive, but toString(16) drops leading zeros, so a
            // digest starting with byte 0x0A yields text starting with "a", not "0a"; the result
            // can therefore be shorter than twice the digest length.
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            result = bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, and the method returns null after any failure.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
