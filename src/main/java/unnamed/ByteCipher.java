package unnamed;

/**
 * The byte cipher under SecureBase64: each byte is mixed with a rolling key started from a seed; the seed travels as
 * the first byte, so decrypt needs nothing else.
 */
public final class ByteCipher {

    private static final byte[] KEY = {0x5a, 0x17, 0x3c, 0x61, 0x2e, 0x48, 0x73, 0x05};

    private ByteCipher() {
    }

    public static byte[] encrypt(byte[] data, int seed) {
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) seed;
        for (int i = 0; i < data.length; i++) {
            out[i + 1] = (byte) (data[i] ^ mask(i, out[0]));
        }
        return out;
    }

    public static byte[] decrypt(byte[] data) {
        byte[] out = new byte[data.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (data[i + 1] ^ mask(i, data[0]));
        }
        return out;
    }

    private static int mask(int index, byte seed) {
        return KEY[index % KEY.length] + seed * (index + 1);
    }
}
