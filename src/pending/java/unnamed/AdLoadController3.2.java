package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

//@formatter:off


/**
 * @Description: 广告加载控制器
 */
public class AdLoadController3 {

    @Deprecated
    public static final String TAG = ReflectUtil.decode(new byte[]{}, new byte[]{});

    private void dispatchLoad(PositionConfigBean config, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        ItemDetails itemDetails = new ItemDetails();
        itemDetails.setSource(this);
        itemDetails.setLabel(adPosition);
        itemDetails.setImage(listener);
        itemDetails.setContext(context);
        itemDetails.setParent(adConfig);
        itemDetails.setUrl(config.getStgId());
        itemDetails.setOrder(config.getAdPositionType());
        itemDetails.setIndex(adLoader.getLoadType() == 0 ? 0 : 1);
        itemDetails.setLoggerKey(adLoader.getLoggerKey());
        this.adChain = ChainAdLoader2.createChain(itemDetails, adLoader);
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getSourcePositionId());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}));
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderTag());
        this.adReporter.applyManualStrategy(config);
        this.adChain.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchLoadWithKey(PositionConfigBean config, AdLoader adLoader, String loggerKey) {
        long startTime = System.currentTimeMillis();
        ItemDetails itemDetails = new ItemDetails();
        itemDetails.setSource(this);
        itemDetails.setLabel(adPosition);
        itemDetails.setImage(listener);
        itemDetails.setContext(context);
        itemDetails.setParent(adConfig);
        itemDetails.setUrl(config.getStgId());
        itemDetails.setOrder(config.getAdPositionType());
        itemDetails.setLoggerKey(loggerKey);
        itemDetails.setIndex(adLoader.getLoadType() == 0 ? 0 : 1);
        AdLoadController3 controller = adLoader.getController();
        if (controller != null) {
            controller.destroyed = true;
            if (controller.checkTimeoutExpired() || controller.isClosed()) {
                if (controller.isClosed()) {
                    adLoader.getStatBean().setModuleId(config.getModuleId());
                    adLoader.getStatBean().setModuleName(config.getModuleName());
                    adLoader.getStatBean().setAdPosName(config.getAdPosName());
                    adLoader.getStatBean().setAdPositionType(config.getAdPositionType());
                    adLoader.getStatBean().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            }
            else if (config.isLocalCacheConfig()) {
                adLoader.getStatBean().setCacheSource(ReflectUtil.decode(new byte[]{}, new byte[]{}));
            }
            else {
                adLoader.getStatBean().setCacheSource(ReflectUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.adChain = ChainAdLoader2.createChain(itemDetails, adLoader);
        this.destroyed = true;
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadType());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getSourcePositionId());
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}));
        appendLog(ReflectUtil.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderTag());
        this.adReporter.applyAutoStrategy(config);
        this.adChain.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runTimedLoad(AdLoadController3 controller, String adId, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        controller.loadWithConfig(adId, configBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372555L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Picks a ready loader from the high-eCPM pool, the shared pool and the local cache
    private AdLoader pickBestLoader(PositionConfigBean config, boolean useManual) {
        long startTime = System.currentTimeMillis();
        String adUnitId = getEffectiveAdId();
        String positionId = getRequestCount();
        String positionKey = getPriority();
        boolean isClosed = getAdParams() != null && getAdParams().isClosed();
        AdLoader highEcpmLoader = null;
        if (!isClosed && AdPoolManager.getInstance().checkPositionAllowed(this.adPosition, config)) {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
            highEcpmLoader = AdBaseCache.getLoggerInstance().takeLoader(positionId, false);
            if (highEcpmLoader != null) {
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getLoaderTag());
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getEcpm());
            }
            else {
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
                AdPoolManager.getInstance().loadPosition(positionId);
            }
        }
        else if (isClosed) {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        else {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader sharedLoader = AdBaseCache.getConfigInstance().takeSharedLoader(positionKey, getPositionId(), getAdId(), false);
        boolean sharedAvailable = AdBaseCache.getConfigInstance().isSharedAvailable(adUnitId, positionKey);
        if (sharedLoader != null) {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + sharedLoader.getLoaderTag());
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + sharedLoader.getEcpm());
        }
        else {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cacheLoader = null;
        if (config.isEnableCache()) {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
            cacheLoader = AdBaseCache.getFactoryInstance().takeCachedLoader(adUnitId);
            if (cacheLoader != null) {
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + cacheLoader.getLoaderTag());
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + cacheLoader.getEcpm());
            }
            else {
                AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader betterLoader = selectBetterLoader(highEcpmLoader, sharedLoader);
        AdLoader bestLoader = selectBetterLoader(cacheLoader, betterLoader);
        AdLoader chosenLoader = bestLoader;
        if (highEcpmLoader == null && cacheLoader == null && !sharedAvailable) {
            AppLog.debugChunked(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}));
            chosenLoader = null;
        }
        if (chosenLoader != null) {
            if (highEcpmLoader != null && chosenLoader != highEcpmLoader) {
                highEcpmLoader.getStatBean().setCacheEcpm(highEcpmLoader.getEcpm());
                highEcpmLoader.getStatBean().setWinnerEcpm(chosenLoader.getEcpm());
            }
            AppLog.info(this.logTag, ReflectUtil.decode(new byte[]{}, new byte[]{}) + chosenLoader.getLoaderTag());
            if (!useManual) {
                chosenLoader.markUsed();
            }
            if (chosenLoader.isHighEcpmCache()) {
                this.adUnitId = positionId;
            }
            if (chosenLoader.isSharedCache()) {
                this.adUnitId = positionKey;
            }
            this.adUnitId = adUnitId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372554L) {
                System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
            }
            return chosenLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private final AtomicBoolean loadingFlag;

    private CompositeAdListener listener;

    private final AdLoaderFactory adReporter;

    private final String adPosition;

    private int adPositionType;

    private final String positionId;

    private LoadCallback adConfig;

    private AdSlotState adParams;

    public String adUnitId;

    private String logTag;

    private AdRequest adEventListener;

    private boolean adShown = false;

    private final Map<String, CachedPage> loaderCache = new ConcurrentHashMap<>();

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private boolean destroyed;

    private Context context;

    public static long timeoutMillis = 5000L;

    private AdChain adChain;

    private void addFlags(int i) {
        long startTime = System.currentTimeMillis();
        this.flags |= i;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372554L) {
            System.out.println(elapsed + ReflectUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long elapsedMillis;

    private static final int MAX_BUFFER_SIZE = 1024;

    private static final int FLAG_LOADING = 2;

    private static final int FLAG_512 = 512;

    private String adId;

    private int flags = 0;

    private long createTime;

    private AdLoader currentLoader2;

}
//@formatter:on
