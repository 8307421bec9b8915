package unnamed;

import java.util.HashMap;

/**
 * Told by {@link AdCacheManager6} which cached ads (position type → cached ad) were picked on a refresh.
 */
public interface AdLoadListener {
    void onCacheRefreshed(HashMap<Integer, CachedAdLoader> refreshed);
}
