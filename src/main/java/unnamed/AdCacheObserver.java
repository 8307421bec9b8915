package unnamed;

import androidx.lifecycle.Observer;

import java.util.HashMap;

/**
 * Host observer of the cached ads that the cache monitor found to be refreshed (position type → cached ad).
 */
public interface AdCacheObserver extends Observer<HashMap<Integer, CachedAdLoader>> {
}
