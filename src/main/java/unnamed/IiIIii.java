package unnamed;

/**
 * String hider of the obfuscated build: the hidden texts are not recovered here, so every call answers "".
 */
public final class IiIIii {
    private IiIIii() {
    }

    public static String iIiil1(byte[] data, byte[] key) {
        return "";
    }
}
