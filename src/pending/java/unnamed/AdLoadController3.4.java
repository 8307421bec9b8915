package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个广告加载控制器
 */
public class AdLoadController3 {

    private final PositionAdLoader2 adReporter;

    public String adUnitId;

    private AdSlotState adParams;

    private AdConfigProvider2 adStatCollector;

    private AdLoadRecord loadRecord;

    private final String positionId;  //点位ID

    private int adPositionType;   //点位类型

    private String adPositionTypeName;  //点位类型名

    private String vAdPositionId;  //点位的虚广告位ID

    private CompositeAdListener listener;

    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    private long createTime;

    private final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * 是否在加载中
     */
    private final AtomicBoolean loadingFlag;

    private boolean destroyed;

    private int flags = 0;

    private boolean adShown = false;

    private AdChain adChain;

    private boolean autoReload;

    private String adSource;

    private Context context;

    private final Handler mainHandler;

    private long intervalMillis;

    private String logTag;

    private static final int CHUNK_SIZE = 64;

    private AdLoader currentLoader = null;

    @Deprecated
    public static final String TAG = StringCipher.decode(new byte[]{},
            new byte[]{});

    /*
     * 主要消除状态
     * */
    private void clearState() {
        long startTime = System.currentTimeMillis();
        this.flags = 0;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372554L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportResult(DebugItem event) {
        long startTime = System.currentTimeMillis();
        adReporter.onLoadFailure(this, getCurrentLoader(), event);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void destroyLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            loader.cancelLoad();
            loader.release();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372554L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void destroy() {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, this + StringCipher.decode(new byte[]{}, new byte[]{}));

        initialized.set(true);
        if (listener != null) {
            listener.setDelegate(null);
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (!AdLoadQueue.getInstance().canRequest(this)) {
                AppLog.debugChunked(logTag, this + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            } else if (loader.isLoading()) {
                AppLog.debugChunked(logTag, this + StringCipher.decode(new byte[]{}, new byte[]{}) + loader);
                destroyLoader(loader);
            }
        }

        context = null;
        adParams = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCreateTime(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        long result = controller.createTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String setVAdPositionId(AdLoadController3 controller, String vAdPositionId) {
        long startTime = System.currentTimeMillis();
        controller.vAdPositionId = vAdPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPositionId;
    }

    public static void invokeLoadTimeout(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        controller.onLoadTimeout();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Handler getHandler(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        Handler result = controller.mainHandler;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static PositionAdLoader2 getReporter(AdLoadController3 controller) {
        long startTime = System.currentTimeMillis();
        PositionAdLoader2 result = controller.adReporter;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void cancelTimeout() {
        long startTime = System.currentTimeMillis();
        // 取消之前任务
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag.compareAndSet(true, false);
        autoReload = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setReady(AdLoadController3 controller, boolean ready) {
        long startTime = System.currentTimeMillis();
        controller.autoReload = ready;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372555L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    private AdLoader pickBetterLoader(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader2 == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }

        if (loader1 == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }

        long duration;
        if (loader1.getPriority() >= loader2.getPriority()) {
            duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        } else {
            duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
    }

    /**
     * 按点位配置挑选广告单元并开始加载
     */
    private void loadAd(Activity activity, int adWidth, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + positionId
                + StringCipher.decode(new byte[]{}, new byte[]{}) + (adChain != null)
                + StringCipher.decode(new byte[]{}, new byte[]{}) + autoReload
                + StringCipher.decode(new byte[]{}, new byte[]{}) + this);

        if (isBusy() || flags == 0 || config == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = getCurrentLoader();
        if (autoReload && loader != null) {
            adShown = true;
            currentLoader = loader;

            loadAd(activity, adWidth);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 上报点位信息
        vAdPositionId = config.getVAdPosId();
        adPositionType = config.getAdPositionType();
        adPositionTypeName = config.getAdPositionTypeName();

        loader = pickLoader();
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader);
        if (loader == null || loader.isLoading() || isBelowPriceLimit(config, loader)) {
            // 没有合适的广告单元
            reportExposure(config, adWidth);
            if (listener != null) {
                DebugItem debugItem = new DebugItem();
                debugItem.setCode(701);
                debugItem.setLabel(StringCipher.decode(new byte[]{}, new byte[]{}));
                listener.onAdRequestFinished(debugItem);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1710731372554L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSessionId()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.isProxy()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.isLoaded()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + adSource);

        if (loader.isProxy()) {
            loader = loader.createProxyLoader(activity, this,
                    adParams, adSource, listener);
            if (loader != null) {
                if (adChain != null) {
                    loader.setAdChain(adChain);
                }
            }
        }
        if (loader != null) {
            adReporter.recordRequest(this, positionId, adSource);

            adShown = true;
            currentLoader = loader;

            // 加载广告并监听广告加载回调
            String adsDataKey;
            if (adChain != null) {
                adsDataKey = adChain.getPlacementKey();
            } else {
                adsDataKey = getCacheKey();
            }

            EventReporter6.reportKeyValue(positionId, adsDataKey);
            loader.load(activity, adWidth, true);
            CachedPage page = getOrCreateSlot(adsDataKey);
            if (page != null && page.isRunning()) {
                showAd(config);
            }
        } else {
            // 没有合适的广告单元
            reportExposure(config, adWidth);
            if (listener != null) {
                DebugItem debugItem = new DebugItem();
                debugItem.setCode(701);
                debugItem.setLabel(StringCipher.decode(new byte[]{}, new byte[]{}));
                listener.onAdRequestFinished(debugItem);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710731372554L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
