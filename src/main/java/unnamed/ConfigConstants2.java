package unnamed;

public class ConfigConstants2 {

    public static class Defaults {
        public static final String defaultText = AdConfigProvider.getInstance().getConfig().getDefaultText();
        public static final int defaultInt = AdConfigProvider.getInstance().getConfig().getDefaultInt();
    }

    public static final String configText1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String configText5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String configText9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String channel = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String brand = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_FOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ID_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PUSH_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String BACKEND_PORT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FORCE_RECONNECT_ACTIVITY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FORCE_RECONNECT_UTILS_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int configInt1 = AdConfigProvider.getInstance().getConfig().getConfigInt1();
    
    

    public static final String configText10 = AdConfigProvider.getInstance().getConfig().getConfigText10();
    
    public static final String configText11 = AdConfigProvider.getInstance().getConfig().getConfigText11();
    
    public static final String configText12 = AdConfigProvider.getInstance().getConfig().getConfigText12();
    
    public static final String configText13 = AdConfigProvider.getInstance().getConfig().getConfigText13();
    
    public static final String configText14 = AdConfigProvider.getInstance().getConfig().getConfigText14();
    
    public static final String configText15 = AdConfigProvider.getInstance().getConfig().getConfigText15();
    
    public static final String configText16 = AdConfigProvider.getInstance().getConfig().getConfigText16();
    
    public static final String configText17 = AdConfigProvider.getInstance().getConfig().getConfigText17();
    
    public static final String configText18 = AdConfigProvider.getInstance().getConfig().getConfigText18();
    
    public static final String configText19 = AdConfigProvider.getInstance().getConfig().getConfigText19();
    
    public static final String configText20 = AdConfigProvider.getInstance().getConfig().getConfigText20();
    
    public static final String configText21 = AdConfigProvider.getInstance().getConfig().getConfigText21();
    
    public static final String configText22 = AdConfigProvider.getInstance().getConfig().getConfigText22();
    
    public static final String configText23 = AdConfigProvider.getInstance().getConfig().getConfigText23();
    
    public static final String configText24 = AdConfigProvider.getInstance().getConfig().getConfigText24();
    
    public static final String configText25 = AdConfigProvider.getInstance().getConfig().getConfigText25();
    
    public static final String configText26 = AdConfigProvider.getInstance().getConfig().getConfigText26();
    
    public static final String configText27 = AdConfigProvider.getInstance().getConfig().getConfigText27();
    
    public static final String configText28 = AdConfigProvider.getInstance().getConfig().getConfigText28();
    
    public static final String configText29 = AdConfigProvider.getInstance().getConfig().getConfigText29();
    
    public static final String configText30 = AdConfigProvider.getInstance().getConfig().getConfigText30();
    
    public static final String configText31 = AdConfigProvider.getInstance().getConfig().getConfigText31();
    
    public static final String configText32 = AdConfigProvider.getInstance().getConfig().getConfigText32();
    
    public static final String configText33 = AdConfigProvider.getInstance().getConfig().getConfigText33();
    
    public static final String configText34 = AdConfigProvider.getInstance().getConfig().getConfigText34();
    
    public static final String configText35 = AdConfigProvider.getInstance().getConfig().getConfigText35();
    
    public static final long configLong1 = AdConfigProvider.getInstance().getConfig().getConfigLong1();
    
    public static final String configText36 = AdConfigProvider.getInstance().getConfig().getConfigText36();
    
    public static final String configText37 = AdConfigProvider.getInstance().getConfig().getConfigText37();
    
    public static final String configText38 = AdConfigProvider.getInstance().getConfig().getConfigText38();
    
    public static final String configText39 = AdConfigProvider.getInstance().getConfig().getConfigText39();
    
    public static final String configText40 = AdConfigProvider.getInstance().getConfig().getConfigText40();
    
    public static final String configText41 = AdConfigProvider.getInstance().getConfig().getConfigText41();
    
    public static final String configText42 = AdConfigProvider.getInstance().getConfig().getConfigText42();
    
    public static final int configInt2 = AdConfigProvider.getInstance().getConfig().getConfigInt2();
    
    public static final String configText43 = AdConfigProvider.getInstance().getConfig().getConfigText43();
    
    public static final String configText44 = AdConfigProvider.getInstance().getConfig().getConfigText44();
    
    public static final String configText45 = AdConfigProvider.getInstance().getConfig().getConfigText45();
    
    public static final String configText46 = AdConfigProvider.getInstance().getConfig().getConfigText46();
    
    public static final String configText47 = AdConfigProvider.getInstance().getConfig().getConfigText47();
    
    public static final String configText48 = AdConfigProvider.getInstance().getConfig().getConfigText48();
    
    public static final String configText49 = AdConfigProvider.getInstance().getConfig().getConfigText49();
    
    public static final String configText50 = AdConfigProvider.getInstance().getConfig().getConfigText50();
    
    public static final String configText51 = AdConfigProvider.getInstance().getConfig().getConfigText51();
    
    public static final String configText52 = AdConfigProvider.getInstance().getConfig().getConfigText52();
    
    public static final String configText53 = AdConfigProvider.getInstance().getConfig().getConfigText53();
    
    public static final String configText54 = AdConfigProvider.getInstance().getConfig().getConfigText54();
    
    public static final String configText55 = AdConfigProvider.getInstance().getConfig().getConfigText55();
    
    public static final String configText56 = AdConfigProvider.getInstance().getConfig().getConfigText56();
    
    public static final String configText57 = AdConfigProvider.getInstance().getConfig().getConfigText57();
    
    public static final String configText58 = AdConfigProvider.getInstance().getConfig().getConfigText58();
    
    public static final String configText59 = AdConfigProvider.getInstance().getConfig().getConfigText59();
    
    public static final String configText60 = AdConfigProvider.getInstance().getConfig().getConfigText60();
    
    public static final String configText61 = AdConfigProvider.getInstance().getConfig().getConfigText61();
    
    public static final String configText62 = AdConfigProvider.getInstance().getConfig().getConfigText62();
    
    public static final String configText63 = AdConfigProvider.getInstance().getConfig().getConfigText63();
    
    public static final String configText64 = AdConfigProvider.getInstance().getConfig().getConfigText64();
    
    public static final String configText65 = AdConfigProvider.getInstance().getConfig().getConfigText65();
    
    public static final int configInt3 = AdConfigProvider.getInstance().getConfig().getConfigInt3();
    
    public static final String configText66 = AdConfigProvider.getInstance().getConfig().getConfigText66();
    
    public static final String configText67 = AdConfigProvider.getInstance().getConfig().getConfigText67();
}
