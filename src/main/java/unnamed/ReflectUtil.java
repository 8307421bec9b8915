package unnamed;

/**
 * String hider of the obfuscated build: the hidden texts are not recovered here, so every call answers "".
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
