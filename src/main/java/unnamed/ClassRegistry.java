/*
 * Maps four key classes to implementation classes in ModuleRegistry. registerAll performs the four
 * registrations in a fixed order, keyed by canonical class name.
 */
package unnamed;

public class ClassRegistry {

    /**
     * The registry key is key.getCanonicalName(), which Java returns as null for anonymous and
     * local classes. The value is registered as a Class object.
     */
    private static void registerMapping(Class<?> key, Class<?> value) {
        long startTime = System.currentTimeMillis();
        String keyClassName = key.getCanonicalName();
        String valueClassName = value.getCanonicalName();
        ModuleRegistry.registerModule(keyClassName, value);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372637L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each line pairs a key type with the class to register for it; re-running registers the same
     * four pairs again.
     */
    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerMapping(AppConfig3.class, SdkSettingsImpl.class);
        registerMapping(AdBannerService.class, StartupTask.class);
        registerMapping(AccountService.class, SpringAccount.class);
        registerMapping(UserInfoService.class, UserManager.class);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1710731372637L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
