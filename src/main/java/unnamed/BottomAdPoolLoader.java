/*
 * Parses a JSON string held in a field into a BottomAdPoolConfig and passes it straight to the
 * caller's callback on the same thread.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolLoader {
    private final String configSource =
            StringDecoder.decode(new byte[]{},
                    new byte[]{}
    );

    /**
     * A null callback still parses the config, then discards it.
     */
    public void loadConfig(ResultCallback2<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        String jsonStr = configSource;
        BottomAdPoolConfig config = JSON.parseObject(jsonStr, BottomAdPoolConfig.class);
        if (callback != null) {
            callback.onSuccess(config);
        }
        // The elapsed time includes the callback's own work.
        long consume = System.currentTimeMillis() - start;
        if (consume > 1710731372505L) {
            System.out.println(consume + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
