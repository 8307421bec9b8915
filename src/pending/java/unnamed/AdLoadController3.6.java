package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载控制器：维护加载状态位、广告链及缓存信息。
 */
public class AdLoadController3 {

    /** 状态位 */
    private static final int FLAG_1 = 0x01;
    private static final int FLAG_LOADING = 0x02;
    private static final int BATCH_SIZE = 32;
    private static final int CHUNK_SIZE = 64;
    private static final int FLAG_4 = 0x04;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final PositionAdLoader2 adReporter;
    private PositionConfigCallback adLoaderFactory;
    /** 状态位集合 */
    private int flags = 0;
    private final String positionId;
    private int adPositionType;
    private AdChain adChain;
    private String loaderGroup;
    private String adSource;
    private AdConfigProvider2 adConfig;
    private AdConfigSnapshot adCache;
    private boolean autoReload;
    private AdLoader currentLoader = null;
    private AdLoader currentLoader2;
    private boolean destroyed;
    private final AtomicBoolean initialized = new AtomicBoolean();
    private String logTag;
    private final Handler mainHandler;
    private boolean mIsDestroying = false;

    /**
     * 为当前活动加载广告
     */
    public void loadForActivity(Activity activity) {
        long l = System.currentTimeMillis();
        this.loadAd(activity, -1, null);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除状态后设置状态位 2 与 128，并重新加载
     */
    public void resetState() {
        long l = System.currentTimeMillis();
        this.clearState();
        this.addFlags(FLAG_LOADING);
        this.addFlags(128);
        this.loadAd();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回广告源标识符 */
    public String getCacheKey() {
        long l = System.currentTimeMillis();
        String string2 = this.adSource;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372555L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /**
     * 通过 ThreadHelper 调度执行 destroy()
     */
    public void scheduleLoad() {
        long l = System.currentTimeMillis();
        ThreadHelper.dispatchOnMain(() -> {
            this.destroy();
        }, false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回此控制器位置的 ID。 */
    public String getPositionId() {
        long l = System.currentTimeMillis();
        String string2 = this.positionId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /** 广告链可展示且当前加载器未低于价格限制时返回 true */
    public boolean isAdAvailable() {
        long l = System.currentTimeMillis();
        if (this.adChain != null) {
            if (this.adChain.canShow()) {
                boolean bl = !this.isBelowPriceLimit(null, this.getCurrentLoader());
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1710731372555L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bl;
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1710731372555L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1710731372555L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 将指定键对应缓存页的计数加一
     */
    public void incrementCount(String string2) {
        long l = System.currentTimeMillis();
        CachedPage cachedState = this.getOrCreateSlot(string2);
        int n = cachedState.getVersion() + 1;
        cachedState.setVersion(n);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 是否设置了状态位 2 */
    public boolean isLoading() {
        long l = System.currentTimeMillis();
        boolean bl = this.hasFlag(FLAG_LOADING);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /** 返回 initialized 标记 */
    public boolean isBusy() {
        long l = System.currentTimeMillis();
        boolean bl = this.initialized.get();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372555L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * 返回挂起的加载器
     */
    public AdLoader getPendingLoader() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.currentLoader;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372555L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 获取当前加载器的广告信息，没有加载器时返回 null
     */
    public DataSource2 getAdInfo2() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.getCurrentLoader();
        DataSource2 dataSource2 = null;
        if (adLoader != null) {
            dataSource2 = adLoader.getAdInfo();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dataSource2;
    }

    /**
     * 返回 destroyed 标记
     */
    public boolean isLoaded() {
        long l = System.currentTimeMillis();
        boolean bl = this.destroyed;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * 清除状态后设置状态位 512 与 32，并重新加载
     */
    public void resetAll() {
        long l = System.currentTimeMillis();
        this.clearState();
        this.addFlags(512);
        this.addFlags(32);
        this.loadAd();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将加载器的请求配置复制到对应缓存页的配置中
     */
    public void applyLoaderConfig(String slotKey, AdLoader loader) {
        long l = System.currentTimeMillis();
        CachedPage cachedPage = this.getOrCreateSlot(slotKey);
        RequestConfig requestConfig = loader.getRequestConfig();
        RequestConfig requestConfig2 = cachedPage.getSlot();
        if (requestConfig2 != null) {
            requestConfig2.setNote2(requestConfig.getNote2());
            requestConfig2.setDescription(requestConfig.getSessionId());
            requestConfig2.setToken2(requestConfig.getBaseUrl());
            requestConfig2.setAlias(requestConfig.getSecret());
            requestConfig2.setScore(requestConfig.getRatio4());
            requestConfig2.setRatio(requestConfig.getEffectiveRatio());
            requestConfig2.setActive(requestConfig.isActive());
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回广告链的长度 */
    public int getChainLength() {
        long l = System.currentTimeMillis();
        AdChain chain = this.adChain;
        if (chain instanceof AdLoadController) {
            chain = ((AdLoadController) chain).getParentState();
        }
        int n = 0;
        while (chain != null) {
            chain = chain.getParent();
            ++n;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    /** 对当前加载器调用 scheduleTimeout */
    public void bindLoader() {
        long l = System.currentTimeMillis();
        this.scheduleTimeout(this.getCurrentLoader());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372555L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 以字符串返回 {@link #adPositionType} */
    public String getPriority() {
        long l = System.currentTimeMillis();
        String string2 = String.valueOf(this.adPositionType);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /** 是否设置了状态位 512 */
    public boolean isInvalidated() {
        long l = System.currentTimeMillis();
        boolean bl = this.hasFlag(512);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * 未忙碌且已有状态位时按广告位配置加载；配置尚未缓存时创建回调，并在 autoReload 时上报错误
     */
    public void showAd(final Activity activity, final int i) {
        long l = System.currentTimeMillis();
        if (this.isBusy() || this.flags == 0) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710731372554L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(this.positionId);
        if (positionConfigBean == null) {
            this.adLoaderFactory = new PositionConfigCallback() {

                @Override
                public void onPositionLoaded(PositionConfigBean positionConfigBean) {
                    long l = System.currentTimeMillis();
                    AdLoadController3.loadPosition(AdLoadController3.this, activity, i, positionConfigBean);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1710731372552L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLog(int n, String string2) {
                    long l = System.currentTimeMillis();
                    if (AdLoadController3.getListener(AdLoadController3.this) != null) {
                        DebugItem debugItem = new DebugItem();
                        debugItem.setCode(n);
                        debugItem.setLabel(string2);
                        AdLoadController3.getListener(AdLoadController3.this).onAdRequestFinished(debugItem);
                    }
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1710731372552L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            if (this.autoReload) {
                AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                this.adLoaderFactory.onLog(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
            }
        } else {
            AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
            this.doLoadPosition(activity, i, positionConfigBean);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 清除状态、设置状态位 4 并保存配置快照后重新加载 */
    public void setListener(AdConfigSnapshot adConfigSnapshot) {
        long l = System.currentTimeMillis();
        this.clearState();
        this.addFlags(FLAG_4);
        this.adCache = adConfigSnapshot;
        this.loadAd();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 清除状态后设置状态位 512 与 2，并重新加载 */
    public void resetLoadState() {
        long l = System.currentTimeMillis();
        this.clearState();
        this.addFlags(512);
        this.addFlags(FLAG_LOADING);
        this.loadAd();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 以二进制字符串返回状态位 */
    public String getStateBits() {
        long l = System.currentTimeMillis();
        String string2 = Integer.toBinaryString(this.flags);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string2;
    }

    /** 是否设置了状态位 64 */
    public boolean isClosed() {
        long l = System.currentTimeMillis();
        boolean bl = this.hasFlag(64);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /** 交由广告链判断该加载器；没有广告链时返回 false */
    public boolean offerLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        if (this.adChain != null) {
            boolean bl = this.adChain.isHead(loader);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1710731372554L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bl;
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1710731372554L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** 根据给定的参数创建广告加载器 */
    public AdLoader createLoader(String string2, String string3, int n) {
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.getConfig().createAdLoader(string2, string3, n);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 返回 adReporter 为该键记录的时间
     */
    public long getCacheTimeout(String string2) {
        long l = System.currentTimeMillis();
        long l2 = this.adReporter.logRequestTime(string2);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1710731372554L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l2;
    }

    /** 是否设置了状态位 8 */
    public boolean isExpired() {
        long l = System.currentTimeMillis();
        boolean bl = this.hasFlag(8);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1710731372554L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }
}
