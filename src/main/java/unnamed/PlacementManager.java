package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 正在加载的广告位：加载期间持有，加载结束（不自动重载时）放开
 */
public class PlacementManager {
    private static final PlacementManager INSTANCE = new PlacementManager();
    private final Set<AdLoadController3> active = new CopyOnWriteArraySet<>();

    public static PlacementManager getInstance() {
        return INSTANCE;
    }

    public void hold(AdLoadController3 placement) {
        active.add(placement);
    }

    public void release(AdLoadController3 placement) {
        active.remove(placement);
    }
}
