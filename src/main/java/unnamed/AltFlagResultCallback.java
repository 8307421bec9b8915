package unnamed;

/**
 * 替代标志结果回调 - Alternative flag result callback
 */
public class AltFlagResultCallback implements AdStyle.BoolListener {
    /** 配置文件 6 */
    public final AdConfig6 config;
    /** AppConfigManager对象 */
    public final AppConfigManager manager;

    /**
     * 构造函数 - 初始化管理器和配置
     * @param manager AppConfigManager对象
     * @param config 配置文件 6
     */
    public AltFlagResultCallback(AppConfigManager manager, AdConfig6 config) {
        this.manager = manager;
        this.config = config;
    }

    /**
     * 处理结果 - 设置配置标志并发布到主线程
     * @param enabled 是否有效
     */
    @Override
    public void onResult(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.config.enabledOverride = enabled;
        ThreadHelper.postToMain(new AltFlagUpdateRunnable(this, enabled));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1710731372599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
