package unnamed;

/**
 * 一个广告平台的注册信息：平台名、初始化类（平台数据源）与加载器工厂类
 */
public class AdPositionConfig {
    public String platformName;
    public int platformId;
    public String platformDesc;
    /** 平台初始化（DataSource2 的子类） */
    public Class<?> initializerClass;
    /** 加载器工厂（AdLoaderFactory6 的实现） */
    public Class<?> loaderFactoryClass;
    /** 平台 SDK 的版本 */
    public int targetCode;
    public String targetName;
}
