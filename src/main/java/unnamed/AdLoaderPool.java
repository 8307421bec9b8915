/*
 * Per-channel loader pool with a size limit, where startLoad is another name for add and returns
 * its result.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个渠道的广告加载器池
 */
/**
 * AdLoaderPool
 */
public interface AdLoaderPool {

    int size();

    boolean add(AdLoader loader);

    void remove(AdLoader loader, boolean flag);

    void setLimit(int limit);

    String getChannelName();

    /** 放进池里开始加载 */
    default boolean startLoad(AdLoader loader) {
        return add(loader);
    }
}
