/*
 * Lazily creates one process-wide EventReportService. It uses the target class from the registered
 * AppConfig3 module when one is set, and otherwise the default AdEventReporter. Creation uses
 * double-checked locking on a volatile field.
 */
package unnamed;

/**
 * 广告服务定位器, 提供全局唯一的广告服务
 */
public class ServiceLocator {

    public static EventReportService getInstance() {
        if (instance == null) {
            synchronized (EventReportService.class) {
                if (instance == null) {
                    // The second null check under the lock stops two threads that both passed the
                    // first check from creating two instances.
                    initInstance();
                }
            }
        }
        return instance;
    }

    private static volatile EventReportService instance;

    /**
     * 初始化 能解析到自定义类型的，就优先自定义，否则就默认
     */
    private static void initInstance() {
        AppConfig3 appConfig = ModuleRegistry.getModule(AppConfig3.class);
        if (!appConfig.hasNoInstance() && appConfig.getTargetClass() != null) {
            Class<? extends EventReportService> adServiceClass = appConfig.getTargetClass();
            try {
                // If reflective creation fails, the default is used, so either branch leaves
                // instance non-null.
                instance = adServiceClass.newInstance();
            } catch (Exception e) {
                // 还是默认的吧
                instance = new AdEventReporter();
            }
        } else {
            instance = new AdEventReporter();
        }
    }
}
