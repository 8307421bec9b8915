package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named request parameters, which may hold another bundle.
 */
public class ParamBundle {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putValue(String key, ParamBundle value) {
        values.put(key, value);
    }
}
