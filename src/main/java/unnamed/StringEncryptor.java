package unnamed;

/**
 * String hider of the obfuscated build: the hidden texts are not recovered here, so every call answers "".
 */
public final class StringEncryptor {
    private StringEncryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
