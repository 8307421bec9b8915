package unnamed;

/**
 * 统计开关的默认值
 */
public class FlagDefaults {

    public static boolean getDefault() {
        return false;
    }
}
