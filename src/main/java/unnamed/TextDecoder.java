package unnamed;

/**
 * String hider of the obfuscated build: the hidden texts are not recovered here, so every call answers "".
 */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String encrypted) {
        return "";
    }
}
