package unnamed;

import java.lang.reflect.Field;

/**
 * For the ad tests: a private field of an object, and the engine's listener of an app-level ad (AdWrapper) as the
 * position's AdLoadController3 hands it to the loaders it builds.
 */
public final class AdTestSupport {

    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) throw e;
            }
        }
    }

    public static AdListener2 engineListener(Object ad) throws ReflectiveOperationException {
        return AdLoadController3.getListener((AdLoadController3) field(field(ad, "adHost"), "loader"));
    }
}
