/*
 * Static helper that gzips a byte array in memory and returns the complete gzip stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip of a request's payload at the given compression level (0-9).
 */
public final class Compressor {

    private Compressor() {
    }

    public static byte[] compress(byte[] data, int level) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The anonymous subclass sets the protected Deflater's level before any write; Deflater
        // rejects levels outside -1 to 9 with IllegalArgumentException.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out) {
            {
                def.setLevel(level);
            }
        }) {
            gzip.write(data);
        }
        return out.toByteArray();
    }
}
