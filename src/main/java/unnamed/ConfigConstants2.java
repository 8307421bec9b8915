/*
 * Gathers app-wide values as static final fields that are filled once, when the class is first
 * initialized. One group comes from StringDecoder.decode, and the rest, including the nested
 * Defaults holder, are read from the object that AppBuildConfig.getInstance().getConfig() returns.
 * Because every initializer is a method call, no field is a compile-time constant: readers see the
 * values captured at initialization, and later changes to the config object do not reach them.
 * Touching any outer field runs all outer initializers in textual order, so getConfig() must
 * already return a usable object by then.
 */
package unnamed;

/**
 * Holds only public static fields and no methods, so callers read them directly. A failure in any
 * initializer, such as getConfig() returning null, raises ExceptionInInitializerError on first use
 * and NoClassDefFoundError on every later use of the class.
 */
public class ConfigConstants2 {

    /**
     * A nested static class is initialized on its own, only when one of its two fields is first
     * read. Reading an outer field therefore does not call getDefaultText or getDefaultInt, and
     * reading Defaults does not initialize the outer class.
     */
    public static class Defaults {
        /**
         * getInstance().getConfig() is called anew for each field here and below, so the fields
         * all reflect one object only if getConfig keeps returning the same one.
         */
        public static final String defaultText = AppBuildConfig.getInstance().getConfig().getDefaultText();
        public static final int defaultInt = AppBuildConfig.getInstance().getConfig().getDefaultInt();
    }

    /**
     * configText1 through configText9 and the named strings below, down to
     * FORCE_RECONNECT_UTILS_CLASS, come from StringDecoder at class initialization instead of from
     * the config object, so changing the build config does not alter them.
     */
    public static final String configText1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String configText5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These named values are all Strings, BACKEND_PORT included, so any numeric use needs parsing,
     * and a non-numeric value would make Integer.parseInt throw NumberFormatException.
     */
    public static final String channel = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String brand = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_FOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ID_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PUSH_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String BACKEND_PORT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FORCE_RECONNECT_ACTIVITY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FORCE_RECONNECT_UTILS_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * configInt1 is the first outer field read from the config object, so this is where
     * initialization first depends on AppBuildConfig; every field from here to the end follows the
     * same pattern, using a getter that matches its name.
     */
    public static final int configInt1 = AppBuildConfig.getInstance().getConfig().getConfigInt1();
    
    

    /**
     * configText10 through configText67 are read one getter at a time in declaration order; if a
     * getter returns null the field stays null for the life of the class, since a static final
     * field cannot be reassigned.
     */
    public static final String configText10 = AppBuildConfig.getInstance().getConfig().getConfigText10();
    
    public static final String configText11 = AppBuildConfig.getInstance().getConfig().getConfigText11();
    
    public static final String configText12 = AppBuildConfig.getInstance().getConfig().getConfigText12();
    
    public static final String configText13 = AppBuildConfig.getInstance().getConfig().getConfigText13();
    
    public static final String configText14 = AppBuildConfig.getInstance().getConfig().getConfigText14();
    
    public static final String configText15 = AppBuildConfig.getInstance().getConfig().getConfigText15();
    
    public static final String configText16 = AppBuildConfig.getInstance().getConfig().getConfigText16();
    
    public static final String configText17 = AppBuildConfig.getInstance().getConfig().getConfigText17();
    
    public static final String configText18 = AppBuildConfig.getInstance().getConfig().getConfigText18();
    
    public static final String configText19 = AppBuildConfig.getInstance().getConfig().getConfigText19();
    
    public static final String configText20 = AppBuildConfig.getInstance().getConfig().getConfigText20();
    
    public static final String configText21 = AppBuildConfig.getInstance().getConfig().getConfigText21();
    
    public static final String configText22 = AppBuildConfig.getInstance().getConfig().getConfigText22();
    
    public static final String configText23 = AppBuildConfig.getInstance().getConfig().getConfigText23();
    
    public static final String configText24 = AppBuildConfig.getInstance().getConfig().getConfigText24();
    
    public static final String configText25 = AppBuildConfig.getInstance().getConfig().getConfigText25();
    
    public static final String configText26 = AppBuildConfig.getInstance().getConfig().getConfigText26();
    
    public static final String configText27 = AppBuildConfig.getInstance().getConfig().getConfigText27();
    
    public static final String configText28 = AppBuildConfig.getInstance().getConfig().getConfigText28();
    
    public static final String configText29 = AppBuildConfig.getInstance().getConfig().getConfigText29();
    
    public static final String configText30 = AppBuildConfig.getInstance().getConfig().getConfigText30();
    
    public static final String configText31 = AppBuildConfig.getInstance().getConfig().getConfigText31();
    
    public static final String configText32 = AppBuildConfig.getInstance().getConfig().getConfigText32();
    
    public static final String configText33 = AppBuildConfig.getInstance().getConfig().getConfigText33();
    
    public static final String configText34 = AppBuildConfig.getInstance().getConfig().getConfigText34();
    
    public static final String configText35 = AppBuildConfig.getInstance().getConfig().getConfigText35();
    
    /**
     * configLong1 is the only long in the class; it is captured like the strings, so a value the
     * config changes after initialization is not seen here.
     */
    public static final long configLong1 = AppBuildConfig.getInstance().getConfig().getConfigLong1();
    
    public static final String configText36 = AppBuildConfig.getInstance().getConfig().getConfigText36();
    
    public static final String configText37 = AppBuildConfig.getInstance().getConfig().getConfigText37();
    
    public static final String configText38 = AppBuildConfig.getInstance().getConfig().getConfigText38();
    
    public static final String configText39 = AppBuildConfig.getInstance().getConfig().getConfigText39();
    
    public static final String configText40 = AppBuildConfig.getInstance().getConfig().getConfigText40();
    
    public static final String configText41 = AppBuildConfig.getInstance().getConfig().getConfigText41();
    
    public static final String configText42 = AppBuildConfig.getInstance().getConfig().getConfigText42();
    
    /**
     * configInt2 and configInt3 sit between string groups but are filled in the same single pass.
     * Like the long, they read as 0 only while initialization is still in progress, e.g. if
     * another class's initializer reads them during a circular load.
     */
    public static final int configInt2 = AppBuildConfig.getInstance().getConfig().getConfigInt2();
    
    public static final String configText43 = AppBuildConfig.getInstance().getConfig().getConfigText43();
    
    public static final String configText44 = AppBuildConfig.getInstance().getConfig().getConfigText44();
    
    public static final String configText45 = AppBuildConfig.getInstance().getConfig().getConfigText45();
    
    public static final String configText46 = AppBuildConfig.getInstance().getConfig().getConfigText46();
    
    public static final String configText47 = AppBuildConfig.getInstance().getConfig().getConfigText47();
    
    public static final String configText48 = AppBuildConfig.getInstance().getConfig().getConfigText48();
    
    public static final String configText49 = AppBuildConfig.getInstance().getConfig().getConfigText49();
    
    public static final String configText50 = AppBuildConfig.getInstance().getConfig().getConfigText50();
    
    public static final String configText51 = AppBuildConfig.getInstance().getConfig().getConfigText51();
    
    public static final String configText52 = AppBuildConfig.getInstance().getConfig().getConfigText52();
    
    public static final String configText53 = AppBuildConfig.getInstance().getConfig().getConfigText53();
    
    public static final String configText54 = AppBuildConfig.getInstance().getConfig().getConfigText54();
    
    public static final String configText55 = AppBuildConfig.getInstance().getConfig().getConfigText55();
    
    public static final String configText56 = AppBuildConfig.getInstance().getConfig().getConfigText56();
    
    public static final String configText57 = AppBuildConfig.getInstance().getConfig().getConfigText57();
    
    public static final String configText58 = AppBuildConfig.getInstance().getConfig().getConfigText58();
    
    public static final String configText59 = AppBuildConfig.getInstance().getConfig().getConfigText59();
    
    public static final String configText60 = AppBuildConfig.getInstance().getConfig().getConfigText60();
    
    public static final String configText61 = AppBuildConfig.getInstance().getConfig().getConfigText61();
    
    public static final String configText62 = AppBuildConfig.getInstance().getConfig().getConfigText62();
    
    public static final String configText63 = AppBuildConfig.getInstance().getConfig().getConfigText63();
    
    public static final String configText64 = AppBuildConfig.getInstance().getConfig().getConfigText64();
    
    public static final String configText65 = AppBuildConfig.getInstance().getConfig().getConfigText65();
    
    public static final int configInt3 = AppBuildConfig.getInstance().getConfig().getConfigInt3();
    
    public static final String configText66 = AppBuildConfig.getInstance().getConfig().getConfigText66();
    
    /**
     * This is the last initializer, so once it returns the class is fully initialized and every
     * field holds its captured value.
     */
    public static final String configText67 = AppBuildConfig.getInstance().getConfig().getConfigText67();
}
