package unnamed;

/**
 * String hider of the obfuscated build: the hidden texts are not recovered here, so every call answers "".
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String getString(byte[] data, byte[] key) {
        return "";
    }

    public static String build(byte[] data, byte[] key) {
        return "";
    }
}
