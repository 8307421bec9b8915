/*
 * Hands out one AdLoaderPool per ad-type group, creating each pool lazily the first time it is
 * asked for and reusing it afterwards. getCache reads the type from the loader's config and
 * compares it against four fixed type strings; a match builds its pool through one AdCacheConfig
 * subclass, and any other type falls through to one shared pool. Each subclass's createCache
 * builds a TimedChannel and sets its limit from one counter of the ReqCounters that
 * getConfigSource loads through AdConfigCache.loadShowLimit, or from DEFAULT_VALUE when nothing is
 * loaded. Pools live in instance fields, so each manager instance keeps its own set.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器缓存管理器
 * 负责管理不同广告类型的缓存池，提供缓存策略的配置和管理
 */
public class AdCacheManager2 {

    /**
     * 点击计数缓存配置
     */
    public static final class PreloadConfig extends AdCacheConfig {
        /**
         * The private constructor means only code inside AdCacheManager2 can create this; getCache
         * does so in its first type branch.
         */
        private PreloadConfig() {}

        /**
         * Uses clickCount as the pool limit, or DEFAULT_VALUE (1) when getConfigSource returns
         * null; for example, a loaded clickCount of 5 gives the pool a limit of 5. getConfigSource
         * is called twice here, and each call invokes AdConfigCache.loadShowLimit again.
         */
        @Override
        public int getConfigValue(String adType) {
            long currentTimeMillis = System.currentTimeMillis();
            int clickCount = getConfigSource() != null ? getConfigSource().clickCount : DEFAULT_VALUE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372532L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return clickCount;
        }
    }

    /**
     * 错误计数缓存配置
     */
    public static final class CacheSizeConfig extends AdCacheConfig {
        /**
         * Created only from getCache's third type branch, which fills nativeCache.
         */
        private CacheSizeConfig() {}

        /**
         * Uses errorCount as the pool limit, or DEFAULT_VALUE (1) when no counters are loaded.
         */
        @Override
        public int getConfigValue(String adType) {
            long currentTimeMillis = System.currentTimeMillis();
            int errorCount = getConfigSource() != null ? getConfigSource().errorCount : DEFAULT_VALUE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372533L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return errorCount;
        }
    }

    /**
     * 请求计数缓存配置
     */
    public static final class MaxAgeConfig extends AdCacheConfig {
        /**
         * Created only from getCache's fourth type branch, which fills interstitialCache.
         */
        private MaxAgeConfig() {}

        /**
         * Uses reqCount as the pool limit, or DEFAULT_VALUE (1) when no counters are loaded.
         */
        @Override
        public int getConfigValue(String adType) {
            long currentTimeMillis = System.currentTimeMillis();
            int value = getConfigSource() != null ? getConfigSource().reqCount : DEFAULT_VALUE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372532L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return value;
        }
    }

    /**
     * 显示计数缓存配置
     */
    public static final class RetryConfig extends AdCacheConfig {
        /**
         * Created only from getCache's second type branch, which fills configB.
         */
        private RetryConfig() {}

        /**
         * Uses showCount as the pool limit, or DEFAULT_VALUE (1) when no counters are loaded.
         */
        @Override
        public int getConfigValue(String adType) {
            long currentTimeMillis = System.currentTimeMillis();
            int showCount = getConfigSource() != null ? getConfigSource().showCount : DEFAULT_VALUE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372532L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return showCount;
        }
    }

    /**
     * 填充计数缓存配置
     */
    public static final class CacheTtlConfig extends AdCacheConfig {
        /**
         * Created only from getCache's fallback branch, which fills configA.
         */
        private CacheTtlConfig() {}

        /**
         * Uses fillCount as the pool limit, or DEFAULT_VALUE (1) when no counters are loaded.
         */
        @Override
        public int getConfigValue(String adType) {
            long currentTimeMillis = System.currentTimeMillis();
            int fillCount = getConfigSource() != null ? getConfigSource().fillCount : DEFAULT_VALUE;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372532L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return fillCount;
        }
    }

    /**
     * Pool for the first type matched in getCache; stays null until that type is first requested.
     */
    private AdLoaderPool bannerCache;
    /**
     * Pool for the fourth type matched in getCache, built by MaxAgeConfig.
     */
    private AdLoaderPool interstitialCache;
    /**
     * Pool for the third type matched in getCache, built by CacheSizeConfig.
     */
    private AdLoaderPool nativeCache;

    /**
     * Single pool returned for every adType that matches none of the four fixed strings.
     */
    private AdLoaderPool configA;

    /**
     * Pool for the second type matched in getCache, built by RetryConfig.
     */
    private AdLoaderPool configB;

    /**
     * 广告缓存配置抽象基类
     * 用于管理不同类型广告的缓存策略
     */
    public static abstract class AdCacheConfig implements AdCacheFactory {
        // 默认配置值，当无法获取配置时使用
        public static final int DEFAULT_VALUE = 1;

        /**
         * The private constructor restricts subclasses to classes nested inside AdCacheManager2.
         */
        private AdCacheConfig() {}

        /**
         * 获取缓存配置源，从广告配置缓存中获取限制配置
         *
         * @return ReqCounters 请求计数配置，可能为null
         */
        public AdStrategyConfig.ReqCounters getConfigSource() {
            long currentTimeMillis = System.currentTimeMillis();
            // Counters are returned only when both the loaded config and its counters field are
            // non-null; if either is missing the result is null, and the subclasses turn that into
            // DEFAULT_VALUE.
            AdStrategyConfig adStrategyConfig = AdConfigCache.loadShowLimit();
            if (adStrategyConfig != null && adStrategyConfig.counters != null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1710731372532L) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(currentTimeMillis2);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    System.out.println(sb.toString());
                }
                return adStrategyConfig.counters;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1710731372532L) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(currentTimeMillis3);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb2.toString());
            }
            return null;
        }

        /**
         * 创建广告加载器缓存池，根据配置的容量限制创建通道
         *
         * @param adType 广告类型
         * @return AdLoaderPool 广告加载器缓存池
         */
        @Override
        public AdLoaderPool createCache(String adType) {
            long currentTimeMillis = System.currentTimeMillis();
            // The pool is named by adType, and its limit is fixed here from getConfigValue.
            // getCache keeps the returned pool and does not call setLimit on it again, so a later
            // change in the loaded counters does not reach an existing pool through this path.
            AdLoaderPool timedChannel = new TimedChannel(adType);
            int configValue = getConfigValue(adType);
            timedChannel.setLimit(configValue);
            // The log runs after setLimit, so it shows the limit that was actually applied to the
            // pool.
            AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + configValue);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372532L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return timedChannel;
        }

    }

    /**
     * 根据加载器获取对应的缓存池
     * 根据广告类型选择合适的缓存策略，实现缓存复用
     *
     * @param loader 广告加载器
     * @return AdLoaderPool 对应的广告加载器缓存池
     */
    public AdLoaderPool getCache(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // loader must be non-null; its config supplies the type string that selects the branch.
        String adType = loader.getConfig().getAdType();
        // Branches are tested in order and the first match wins. Each branch builds its pool once,
        // on first use, and returns that same instance on every later call for the same type.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            if (bannerCache == null) {
                bannerCache = new PreloadConfig().createCache(adType);
            }
            AdLoaderPool adLoaderPool = bannerCache;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1710731372533L) {
                StringBuilder sb = new StringBuilder();
                sb.append(currentTimeMillis2);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return adLoaderPool;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            // Second type: the pool is built once by RetryConfig, with its limit taken from
            // showCount.
            if (configB == null) {
                configB = new RetryConfig().createCache(adType);
            }
            AdLoaderPool adLoaderPool2 = configB;
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1710731372533L) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(currentTimeMillis3);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb2.toString());
            }
            return adLoaderPool2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            // Third type: the pool is built once by CacheSizeConfig, with its limit taken from
            // errorCount.
            if (nativeCache == null) {
                nativeCache = new CacheSizeConfig().createCache(adType);
            }
            AdLoaderPool adLoaderPool3 = nativeCache;
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1710731372533L) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(currentTimeMillis4);
                sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb3.toString());
            }
            return adLoaderPool3;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            // Fourth type: the pool is built once by MaxAgeConfig, with its limit taken from
            // reqCount.
            if (interstitialCache == null) {
                interstitialCache = new MaxAgeConfig().createCache(adType);
            }
            AdLoaderPool adLoaderPool4 = interstitialCache;
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1710731372533L) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(currentTimeMillis5);
                sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb4.toString());
            }
            return adLoaderPool4;
        } else {
            // The pool's limit comes from fillCount. It is built on the first unmatched call, so
            // which unmatched type arrives first has no effect on the pool that later unmatched
            // types get.
            if (configA == null) {
                // 其他类型共用同一个 key
                configA = new CacheTtlConfig().createCache(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdLoaderPool adLoaderPool5 = configA;
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1710731372533L) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(currentTimeMillis6);
                sb5.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb5.toString());
            }
            return adLoaderPool5;
        }
    }

}
