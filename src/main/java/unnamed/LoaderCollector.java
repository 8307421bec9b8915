/*
 * Collects AdLoaders for one position id and later registers all of them with a controller.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集瀑布流里建出的加载器，建好控制器后一并登记给它
 */
public class LoaderCollector {
    private final String positionId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoaderCollector(String positionId) {
        this.positionId = positionId;
    }

    public void addLoader(AdLoader loader) {
        loaders.add(loader);
    }

    /**
     * A null controller makes this a no-op, and a null key falls back to the position id. The list
     * is not cleared, so a second call passes every loader to registerLoader again.
     */
    public void bind(AdLoadController controller, String key) {
        if (controller == null) {
            return;
        }
        for (AdLoader loader : loaders) {
            controller.registerLoader(key != null ? key : positionId, loader);
        }
    }
}
