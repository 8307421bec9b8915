/*
 * Builds a minimal APK in memory and checks that ApkChannelReader reads its channel from an APK
 * Signing Block. zip produces a one-entry archive. withSigningBlock inserts a block with one
 * id-value pair in front of the central directory and moves the end record's offset to match.
 * installedFrom writes the bytes to the cache dir and points the app's sourceDir at them. The
 * reader should find the JSON channel map only under the first test's pair id, and report none for
 * a block whose only pair has another id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The install channel read from the APK's signing block, as packaging writes it. */
@RunWith(RobolectricTestRunner.class)
public class ApkChannelTest {

    private static byte[] zip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Puts an APK Signing Block with one id-value pair in front of the central directory. */
    private static byte[] withSigningBlock(byte[] zip, int id, String value) {
        ByteBuffer in = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // ZipOutputStream writes no archive comment here, so the end-of-central-directory record
        // is its fixed 22 bytes, and the central directory offset is at byte 16 of that record.
        int eocd = zip.length - 22;
        int centralDir = in.getInt(eocd + 16);
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        long pairLen = 4 + v.length;
        // The stored size counts the pair's 8-byte length, the id and value, the trailing 8-byte
        // size and the 16-byte magic, but not the leading size field. For a 10-byte value: pairLen
        // 14, blockSize 46, block 54 bytes.
        long blockSize = 8 + pairLen + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) (8 + blockSize)).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize).putLong(pairLen).putInt(id).put(v).putLong(blockSize)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer out = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        out.put(zip, 0, centralDir).put(block.array()).put(zip, centralDir, zip.length - centralDir);
        // The central directory now starts later by the block's length, so the end record, which
        // has moved by the same amount, gets its offset raised to match.
        out.putInt(eocd + block.capacity() + 16, centralDir + block.capacity());
        return out.array();
    }

    private static Context installedFrom(byte[] apk) throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        File file = new File(app.getCacheDir(), "base.apk");
        Files.write(file.toPath(), apk);
        // Pointing sourceDir at the written file makes the reader open this APK instead of the
        // test app's own.
        app.getApplicationInfo().sourceDir = file.getPath();
        return app;
    }

    @Test
    public void channelComesFromTheApkSigningBlock() throws Exception {
        // the channel's key is hidden (""): the packaging's pair under that key
        Context app = installedFrom(withSigningBlock(zip(), 0x71777777, "{\"\":\"10086\",\"k\":\"v\"}"));

        assertEquals("10086", ApkChannelReader.getChannel(app));
        assertEquals("v", ApkChannelReader.getChannelValue(app, "k"));
    }

    @Test
    public void anApkWithoutChannelBlockHasNoChannel() throws Exception {
        Context app = installedFrom(withSigningBlock(zip(), 0x7109871a, "signature"));

        assertNull(ApkChannelReader.getChannel(app));
        assertNull(ApkChannelReader.readChannelMap(app));
    }
}
