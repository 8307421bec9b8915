package unnamed;

/**
 * String hider of the obfuscated build: the hidden texts are not recovered here, so every call answers "".
 */
public final class Base64Util {
    private Base64Util() {
    }

    public static String decryptFromBase64(byte[] data, byte[] key) {
        return "";
    }
}
