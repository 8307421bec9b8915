/*
 * Holds modules in two static maps. registerModule records a name-to-class pair. initModules
 * creates each registered class once through its no-argument constructor, attaches the Application
 * and stores the instance under the same name. getModule looks instances up by class canonical
 * name. Registration must therefore happen before initModules, under the canonical class name, for
 * getModule to find the module.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块的注册
 */
public class ModuleRegistry {

    /**
     * 存储模块与对应类的表
     */
    private static final Map<String, Class<?>> moduleClasses = new HashMap<>();

    /**
     * 模块与类表的对象的实例化
     */
    private static final Map<String, AppModule> moduleInstances = new HashMap<>();

    /**
     * 注册模块实例
     *
     * @param moduleName  模块名称
     * @param moduleClass 模块的类
     */
    public static void registerModule(String moduleName, Class<?> moduleClass) {
        long startTime = System.currentTimeMillis();
        // Registering a name again replaces its class. Classes registered after a successful
        // initModules are never instantiated, because later calls return early.
        moduleClasses.put(moduleName, moduleClass);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372992L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化模块
     *
     * @param application 应用程序上下文对象
     */
    public static void initModules(Application application) {
        long startTime = System.currentTimeMillis();
        // Any stored instance counts as already initialized. If every class failed to instantiate,
        // the map stays empty and a later call retries them all.
        if (!moduleInstances.isEmpty()) {
            // already inited.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372992L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : moduleClasses.entrySet()) {
            String moduleName = entry.getKey();
            Class<?> clazz = entry.getValue();
            AppModule module = null;
            try {
                // A class without an accessible no-argument constructor, or one that is not an
                // AppModule, throws here. The exception is caught and logged, and that module is
                // skipped.
                module = (AppModule) clazz.newInstance();
            } catch (Exception e) {
                AppLog.warnBlock(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            if (module != null) {
                // 执行初始化方法
                module.attachApplication(application);
                moduleInstances.put(moduleName, module);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372992L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取模块
     *
     * @param clazz the module class
     * @param <T>   the generic type
     * @return the module instance, or null
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends AppModule> T getModule(Class<T> clazz) {
        long startTime = System.currentTimeMillis();
        // The key is the canonical name, so a module registered under any other name yields null.
        // The cast to T is unchecked, so a wrong type fails only where the caller uses the result.
        AppModule module = moduleInstances.get(clazz.getCanonicalName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372992L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) module;
    }

}
