/*
 * Rewrites class files in place so that references to certain support-library names point at their
 * AndroidX equivalents. main walks each directory argument recursively and hands the bytes of
 * every .class file to rewrite. rewrite copies the header and the constant pool entry by entry,
 * substituting names inside each UTF-8 entry, and then copies the rest of the file unchanged. A
 * file is written back only when at least one entry changed.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * What the Android build's Jetifier does for ARouter (api and compiler), which name the support library: rewrites the
 * support library's names in the constant pools of the class files under the given directories to AndroidX's.
 * Usage: java build/Jetify.java DIR...
 */
public class Jetify {

    /**
     * The replacements run in insertion order, each on the previous one's output, and match by
     * substring, so a descriptor like Landroid/support/v4/app/Fragment; becomes
     * Landroidx/fragment/app/Fragment;. Every value is shorter than its key (31 characters to 30
     * for Fragment), so a rewritten entry never outgrows the 65535-byte limit of writeUTF.
     */
    static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
        NAMES.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        NAMES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        NAMES.put("android/support/annotation/", "androidx/annotation/");
        NAMES.put("android.support.v4.app.Fragment", "androidx.fragment.app.Fragment");
    }

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                // The cast to Iterable lets the loop body throw IOException, which a lambda passed
                // to forEach could not.
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(file);
                    byte[] out = rewrite(in);
                    if (out != null) {
                        Files.write(file, out);
                    }
                }
            }
        }
    }

    /** The class file with its names rewritten, or null when it names nothing of the support library. */
    static byte[] rewrite(byte[] classFile) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(classFile));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number, then the minor and major version, are copied as read.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool indices start at 1, so count - 1 slots follow.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // Class-file UTF-8 entries use the same length-prefixed modified UTF-8 that
                    // DataInput.readUTF reads.
                    String value = in.readUTF();
                    String mapped = value;
                    for (Map.Entry<String, String> name : NAMES.entrySet()) {
                        mapped = mapped.replace(name.getKey(), name.getValue());
                    }
                    changed |= !mapped.equals(value);
                    out.writeUTF(mapped);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double entries take two pool slots, so the next index is skipped.
                    i++;
                    break;
                default:
                    out.writeInt(in.readInt());
            }
        }
        if (!changed) {
            return null;
        }
        // Everything after the pool refers to entries by index, not by byte offset, so it stays
        // valid when UTF-8 entries change length.
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
