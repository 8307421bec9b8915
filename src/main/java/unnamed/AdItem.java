/*
 * Mutable record for one load-queue entry; only started is final, and as an AtomicBoolean it lets
 * a single compareAndSet(false, true) claim the start for exactly one caller.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加载队列里的一项：代码位配置、它的加载器、所在层级与排名
 */
public class AdItem {
    /** 加载器 */
    public AdLoader loader;
    /** 代码位配置 */
    public PositionConfigBean.PositionConfigItem configItem;
    /** 自动策略匹配到的区间与档位 */
    public RangeLookup.LookupResult config;
    public BookIndex.Metrics metrics;
    /** 层级 */
    public int level;
    public int rank;
    /** 是否已开始加载 */
    public final AtomicBoolean started = new AtomicBoolean(false);
}
