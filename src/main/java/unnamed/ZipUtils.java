/*
 * Converts between strings and compressed bytes in two formats: deflate streams through deflate
 * and inflate, and a single-entry ZIP archive through zipString and unzipString. Text is encoded
 * and decoded with CHARSET, so each pair round-trips only when both sides use that charset.
 * Failures print a stack trace and return null. The methods also return null for null input, and
 * the two compressing methods do so for empty strings too, so callers must null-check every
 * result.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Charset name used by every method; an unsupported name raises an IOException subtype that
     * each method catches.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * nowrap must match the value used when compressing: true means raw deflate data without the
     * zlib header and checksum.
     */
    public static String inflate(byte[] data, int index, boolean nowrap) {
        if (data == null) {
            return null;
        }
        try {
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(data);
            // The buffer is reused on each pass of the loop, so outputs larger than it are
            // collected piece by piece.
            byte[] result = new byte[2955];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int resultLength;
            // Inflater.inflate returns 0 once the stream ends or more input is needed; since all
            // input was given at once, the loop stops there and a stream cut short yields only the
            // text decoded so far.
            while ((resultLength = decompresser.inflate(result)) > 0) {
                output.write(result, 0, resultLength);
            }
            decompresser.end();
            return new String(output.toByteArray(), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] zipString(String input) {
        // TextUtils.isEmpty is true for both null and "", so neither produces an archive.
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
            // unzipString reads only the first entry and ignores its name, so this name matters
            // only to other readers of the archive.
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zipOutputStream.putNextEntry(entry);
            zipOutputStream.write(input.getBytes(CHARSET));
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the ZipOutputStream writes the archive's central directory; toByteArray runs
            // after this finally block, so it sees the complete archive.
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] deflate(String input, int level, boolean nowrap) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        try {
            byte[] inputBytes = input.getBytes(CHARSET);
            // The output buffer is the input length plus 10 plus a quarter of it, rounded up: 100
            // input bytes give 100 + 10 + 25 = 135.
            byte[] result = new byte[inputBytes.length + 10 + new Double(Math.ceil(inputBytes.length * 0.25f)).intValue()];
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(inputBytes);
            // finish() before deflate makes this single call compress all input and write the
            // end-of-stream marker.
            compresser.finish();
            int resultLength = compresser.deflate(result);
            compresser.end();
            // The buffer is trimmed to the number of bytes deflate actually produced.
            return Arrays.copyOf(result, resultLength);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String unzipString(byte[] zipStr) {
        if (zipStr == null) {
            return null;
        }

        ZipInputStream zipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        String ret = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayInputStream = new ByteArrayInputStream(zipStr);
            zipInputStream = new ZipInputStream(byteArrayInputStream);
            // The returned entry is not inspected; read then yields that first entry's data and
            // returns -1 at its end.
            zipInputStream.getNextEntry();
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = zipInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, offset);
            }
            // Decodes the collected bytes with the same charset zipString used to encode them.
            ret = byteArrayOutputStream.toString(CHARSET);
        } catch (IOException e) {
            // On failure ret stays null, and null is what the method returns.
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }
}
