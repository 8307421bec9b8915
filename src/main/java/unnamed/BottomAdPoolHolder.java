/*
 * Wraps one bottom ad pool config item, fixed at construction, and returns it unchanged from its
 * getter; a null item is stored and returned as null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolHolder {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem config;

    public BottomAdPoolHolder(BottomAdPoolConfig.BottomAdPoolConfigItem config) {
        this.config = config;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getConfig() {
        long objA = System.currentTimeMillis();
        long objT = System.currentTimeMillis();
        long objF = objT - objA;
        if (objF > 1710731372565L) {
            System.out.println(objF + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

}
