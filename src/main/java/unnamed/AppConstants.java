package unnamed;

/**
 * APP常量配置
 */
public final class AppConstants {

    /**调试模式*/
    public static final boolean DEBUG = false;
    
    /**应用版本号*/
    public static final int VERSION_CODE = 30042;


    /** 加密字符串 - ONE */
    public static final String ENCODED_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 加密字符串 - TWO */
    public static final String ENCODED_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 加密字符串 - THREE */
    public static final String ENCODED_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
