/*
 * Decides which property names of one PayloadBean subclass fastjson writes during serialization.
 * The constructor collects the names given in @JSONField annotations on that class's declared
 * fields. apply then rejects any excluded name and accepts a name if it was annotated or if no
 * annotations were found. Objects of other classes pass through unfiltered. getExcludedNames
 * returns the live set, so names added to it affect later calls to apply.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldPreFilter implements PropertyPreFilter {

    /**
     * Returning true lets fastjson write the property. Exclusion is checked before the annotated
     * set, so a name in both sets is skipped. Example: if annotations name "id" and "title" and
     * exclusions hold "title", then "id" is written while "title" and "extra" are dropped.
     */
    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        final long startTime =  System.currentTimeMillis();
        if (source == null) {
            final long endTime =  System.currentTimeMillis();
            if ((endTime - startTime) > 1710731372535L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Sources that are not instances of the target class are not filtered, so all their
        // properties are written.
        if (targetClass != null && !targetClass.isInstance(source)) {
            final long endTime =  System.currentTimeMillis();
            if ((endTime - startTime) > 1710731372535L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (excludedNames.contains(name)) {
            final long endTime =  System.currentTimeMillis();
            if ((endTime - startTime) > 1710731372535L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty annotated set means the class declared no @JSONField fields, so every name that
        // is not excluded is allowed.
        if (annotatedNames.size() == 0 || annotatedNames.contains(name)) {
            final long endTime =  System.currentTimeMillis();
            if ((endTime - startTime) > 1710731372535L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final long endTime =  System.currentTimeMillis();
        if ((endTime - startTime) > 1710731372535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public JsonFieldPreFilter(Class<? extends PayloadBean> targetClass) {
        this.targetClass = targetClass;
        Field[] fields = targetClass.getDeclaredFields();
        for (Field f : fields) {
            JSONField annotation = f.getAnnotation(JSONField.class);
            if (annotation != null) {
                annotatedNames.add(annotation.name());
            }
        }
    }

    public Class<?> getTargetClass() {
        final long startTime =  System.currentTimeMillis();
        final Class<?> returnClass = targetClass;
                final long endTime =  System.currentTimeMillis();
        if ((endTime - startTime) > 1710731372535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnClass;
    }

    public Set<String> getAnnotatedNames() {
        final long startTime =  System.currentTimeMillis();
        final Set<String> returnSet = annotatedNames;
                final long endTime =  System.currentTimeMillis();
        if ((endTime - startTime) > 1710731372535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnSet;
    }

    public Set<String> getExcludedNames() {
        final long startTime =  System.currentTimeMillis();
        final Set<String> returnSet = excludedNames;
                final long endTime =  System.currentTimeMillis();
        if ((endTime - startTime) > 1710731372535L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnSet;
    }

    /**
     * Filled once by the constructor; getAnnotatedNames returns this same set, not a copy.
     */
    private final Set<String> annotatedNames = new HashSet<>();

    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;
}
