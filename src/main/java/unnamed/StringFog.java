package unnamed;

/**
 * String hider of the obfuscated build: the hidden texts are not recovered here, so every call answers "".
 */
public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
