/*
 * Reads a field's value by name through reflection, returning null on any failure.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {
    /**
     * getDeclaredField searches only clazz itself, not its superclasses, so the field must be
     * declared exactly there; instance may be null for a static field. A null result can mean the
     * field was missing or inaccessible, or that it really held null.
     */
    public static Object getFieldValue(Object instance, Class<?> clazz, String name) {
        long startTime = System.currentTimeMillis();
        if (clazz == null) {
            Object result = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        Object value;
        try {
            Field field = clazz.getDeclaredField(name);
            // Needed to read private fields; it lifts the access check only for this Field object.
            field.setAccessible(true);
            value = field.get(instance);
        } catch (Throwable ignored) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372808L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
