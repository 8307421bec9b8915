/*
 * Finds the channel values stored in an APK's signing block by walking the ZIP structure with
 * random access. readBlock finds the end-of-central-directory record and follows its offset back
 * to the signing block. It then checks the block's magic and its repeated size and scans the
 * length-prefixed id-value pairs for the wanted id. readChannelMap parses that value as a flat
 * JSON object of strings. Any malformed structure, I/O error or bad JSON ends in null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel values that packaging writes into the APK Signing Block (an id-value pair holding a JSON object
 * of strings), without unpacking the APK.
 */
public final class ApkFileReader {

    static final int CHANNEL_BLOCK_ID = 0x71777777;
    static final String CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private ApkFileReader() {
    }

    public static ChannelResult readChannelInfo(File apk) {
        Map<String, String> map = readChannelMap(apk);
        if (map == null) {
            return null;
        }
        return new ChannelResult(map.get(CHANNEL_KEY));
    }

    public static Map<String, String> readChannelMap(File apk) {
        try {
            String json = readBlock(apk, CHANNEL_BLOCK_ID);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            // Any exception, including one from JSON parsing, turns the whole result into null, so
            // one bad entry loses every channel value.
            return null;
        }
    }

    private static String readBlock(File apk, int id) throws IOException {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            if (length < EOCD_MIN_SIZE) {
                return null;
            }
            // End of central directory: scan back over a comment of at most 64 KiB.
            long eocd = -1;
            // Example: a 1,000-byte file without a comment has its EOCD at 978 (the length minus
            // 22), where the scan starts. For larger files the scan stops 65,535 bytes further
            // back, which is the largest ZIP comment.
            for (long pos = length - EOCD_MIN_SIZE; pos >= Math.max(0, length - EOCD_MIN_SIZE - 0xffff); pos--) {
                if (readInt(file, pos) == EOCD_SIGNATURE) {
                    eocd = pos;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            // Offset 16 of the EOCD holds the central directory's start as an unsigned 32-bit
            // value, hence the mask. Below 24 there is no room for the block's trailing size and
            // magic.
            long centralDir = readInt(file, eocd + 16) & 0xffffffffL;
            if (centralDir < 24) {
                return null;
            }
            if (readLong(file, centralDir - 16) != SIG_BLOCK_MAGIC_LO
                    || readLong(file, centralDir - 8) != SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = readLong(file, centralDir - 24);
            // The size field counts everything after the leading size field. So the block starts
            // blockSize plus 8 bytes before the central directory, and the same size must appear
            // again there.
            long blockStart = centralDir - blockSize - 8;
            if (blockStart < 0 || readLong(file, blockStart) != blockSize) {
                return null;
            }
            long pos = blockStart + 8;
            long end = centralDir - 24;
            while (pos + 12 <= end) {
                long pairSize = readLong(file, pos);
                int pairId = readInt(file, pos + 8);
                // Each pair is an 8-byte length, then a 4-byte id and the value's length-minus-4
                // bytes. A length under 4, or one that runs past the trailing size field, ends the
                // search with null.
                if (pairSize < 4 || pos + 8 + pairSize > end) {
                    return null;
                }
                if (pairId == id) {
                    byte[] value = new byte[(int) (pairSize - 4)];
                    file.seek(pos + 12);
                    file.readFully(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                pos += 8 + pairSize;
            }
            return null;
        }
    }

    private static int readInt(RandomAccessFile file, long pos) throws IOException {
        byte[] bytes = new byte[4];
        file.seek(pos);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static long readLong(RandomAccessFile file, long pos) throws IOException {
        byte[] bytes = new byte[8];
        file.seek(pos);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }
}
