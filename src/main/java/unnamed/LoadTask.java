/*
 * Single-method task that is given a RequestConfig and an AdLoader to act on.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * LoadTask
 */
public interface LoadTask {

    void execute(RequestConfig requestWrapper, AdLoader adLoader);
}
