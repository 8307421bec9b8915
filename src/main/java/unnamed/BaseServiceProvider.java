/*
 * Abstract base for event report services that provides getService, which looks up the AppConfig3
 * module in ModuleRegistry on every call rather than caching it.
 */
package unnamed;

public abstract class BaseServiceProvider implements EventReportService {
    public AppConfig3 getService() {
        long startTime = System.currentTimeMillis();
        AppConfig3 result = ModuleRegistry.getModule(AppConfig3.class);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372881L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
