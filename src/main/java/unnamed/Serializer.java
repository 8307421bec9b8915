package unnamed;

/**
 * String hider used by the stats DAO: the hidden texts are not recovered here, so every call answers "".
 */
public final class Serializer {
    private Serializer() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
