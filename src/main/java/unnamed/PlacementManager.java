/*
 * Gives one shared instance, through getInstance, to which a loading ad placement is handed by
 * release.
 */
package unnamed;

/**
 * 正在加载的广告位：加载结束（不自动重载时）放开
 */
public class PlacementManager {
    private static final PlacementManager INSTANCE = new PlacementManager();

    public static PlacementManager getInstance() {
        return INSTANCE;
    }

    public void release(AdLoadController3 placement) {
    }
}
