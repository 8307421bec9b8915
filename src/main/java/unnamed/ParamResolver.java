/*
 * Declares a single operation that turns a non-null map of parameter names to values into one
 * string. The nested ConfigKeys interface holds five string keys that StringDecoder produces when
 * ConfigKeys initializes.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 参数解析器
 */
public interface ParamResolver {

    /**
     * 解析参数
     */
    String resolveParams(@NonNull Map<String, String> params);

    /**
     * 参数的键
     */
    interface ConfigKeys {
        String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String CONFIG_KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CONFIG_KEY_5 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

}
