/*
 * Holds one PositionConfigBean. Each read of a non-null bean sets its usePresetCache flag to true
 * before returning it, so every config handed out through the getter is marked to use the preset
 * cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {

    private PositionConfigBean positionConfig;

    public boolean presetCacheEnabled;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag is set on the stored object itself, so it stays set for every holder of that
        // reference; a null config is returned as null unchanged.
        PositionConfigBean positionConfigBean = this.positionConfig;
        if (positionConfigBean != null) {
            positionConfigBean.setUsePresetCache(true);
        }
        PositionConfigBean positionConfigBean2 = this.positionConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean2;
    }

    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        this.positionConfig = positionConfigBean;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710731372334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
