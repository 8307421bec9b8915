package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 {

    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_1 = 1;
    private static final int FLAG_32 = 32;
    private static final int FLAG_512 = 512;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;
    private static final int FLAG_64 = 64;
    private static final int FLAG_256 = 256;
    private static final int FLAG_4 = 4;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long timeoutMillis = 5000L;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private PositionConfigCallback adLoaderFactory;
    private long createTime;
    private String logTag;
    private AdChain adChain;
    private String adSource;
    private AdLoader currentLoader2;
    private AdSlotState adParams;
    private long intervalMillis;
    private boolean autoReload;
    private CompositeAdListener listener;
    private AdConfigSnapshot adCache;
    public String adUnitId;
    private boolean autoReload2;
    private StringBuilder debugLog;
    private long elapsedMillis;
    private int adPositionType;
    private long lastLoadTime;
    private boolean adShown;
    private BottomAdPoolHolder adConfig;
    private String vAdPositionId;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private int flags = 0;
    private final Map<String, CachedPage> loaderCache = new ConcurrentHashMap<>();
    private boolean destroyed = false;
    private AdLoader currentLoader = null;
    private Context context;
    private final Handler mainHandler;
    private final String adPosition;
    private final String positionId;
    private AdConfigProvider2 adStatCollector;
    private StringHolder adEventListener;
    private String requestTag;
    private final AtomicBoolean initialized;
    private final PositionAdLoader2 adReporter;
    public volatile boolean adFailed;

    public AdLoadController3(Context context, @NonNull StringHolder adEventListener) {
        this(context, adEventListener, null, null);
    }

    private void applyRank(RequestConfig requestConfig, AdRequestInfo2 requestInfo2) {
        long l1 = System.currentTimeMillis();
        requestConfig.setUrl2(requestInfo2.getReason());
        if (checkTimeoutExpired()) {
            requestConfig.setRank(3);
        } else if (isClosed()) {
            requestConfig.setRank(4);
        } else if (isLoading() || isFlag32Set()) {
            if (isBitSet256()) {
                requestConfig.setRank(1);
            } else if (isInvalidated()) {
                requestConfig.setRank(2);
            } else if (isPaused()) {
                requestConfig.setRank(2);
            } else {
                requestConfig.setRank(0);
            }
        } else {
            requestConfig.setRank(0);
        }

        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372554L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader findBestLoader() {
        long l1 = System.currentTimeMillis();
        AdLoader[] bestLoaders = AdFetcher.fetchBestAds(positionId, this, null, true, false);
        AdLoader onlineBest = null;
        if (bestLoaders != null && bestLoaders.length > 0) {
            onlineBest = bestLoaders[0];
        }
        if (onlineBest != null) {
            AppLog.info(StringDecoder.decode(new byte[]{},
                                             new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + onlineBest.getSourceName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        onlineBest.getLoaderState() + StringDecoder.decode(new byte[]{},
                                                                           new byte[]{}) +
                        onlineBest.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        onlineBest.getPlacement() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + onlineBest.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        onlineBest.getRequestTime() + StringDecoder.decode(new byte[]{},
                                                                           new byte[]{}) +
                        onlineBest.getLoadTime() + StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) + adSource);
        }

        AdLoader placementMatched = null;
        AdLoader ecpmMatched = null;

        String requestId = getRequestId();
        if (requestId != null) {
            ecpmMatched = createLoader(requestId, adSource, 0);
            if (ecpmMatched != null) {
                AppLog.info(StringDecoder.decode(new byte[]{},
                                                 new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmMatched.getSourceName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getLoaderState() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getPrice() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getPlacement() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getEcpm() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getRequestTime() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    ecpmMatched.getLoadTime() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    adSource);
            }

            placementMatched = createLoader(requestId, adSource, 1);
            if (placementMatched != null) {
                AppLog.info(StringDecoder.decode(new byte[]{},
                                                 new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                                 new byte[]{}) +
                                    placementMatched.getSourceName() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) +
                                    placementMatched.getLoaderState() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) +
                                    placementMatched.getPrice() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) +
                                    placementMatched.getPlacement() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + placementMatched.getEcpm() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + placementMatched.getRequestTime() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + placementMatched.getLoadTime() +
                                    StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + adSource);
            }
        }

        // keep whichever cached candidate has the higher eCPM
        if (placementMatched == null || (ecpmMatched != null && ecpmMatched.getEcpm() > placementMatched.getEcpm())) {
            placementMatched = ecpmMatched;
        }

        // the cached candidate wins unless the fetched one has a strictly higher eCPM
        if (placementMatched != null && (onlineBest == null || !(onlineBest.getEcpm() > placementMatched.getEcpm()))) {
            onlineBest = placementMatched;
        }

        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372554L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onlineBest;
    }

    public static AdChain getAdChain(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        AdChain result = controller.adChain;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportAdEventFor(AdLoadController3 controller, String event) {
        long l1 = System.currentTimeMillis();
        controller.reportAdEvent(event);
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader pickBestLoaderFor(AdLoadController3 controller, PositionConfigBean config, boolean isRetry) {
        long l1 = System.currentTimeMillis();
        AdLoader result = controller.pickBestLoader(config, isRetry);
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void cancelTimeoutFor(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        controller.cancelTimeout();
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadWithActivityFor(AdLoadController3 controller, Activity activity, int index, PositionConfigBean config) {
        long l1 = System.currentTimeMillis();
        controller.loadWithActivity(activity, index, config);
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoadController3 recreate(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = ContextHolder.getContext();
        }
        AdConfigProvider2 statCollector = controller.adStatCollector;
        if (statCollector != null) {
            statCollector.onRecreate();
        }
        AdLoadController3 result = new AdLoadController3(context, controller.adEventListener, controller.adStatCollector);
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372554L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static PositionConfigCallback getAdLoaderFactory(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        PositionConfigCallback result = controller.adLoaderFactory;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionId(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        String result = controller.positionId;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String setLogTag(AdLoadController3 controller, String tag) {
        long l1 = System.currentTimeMillis();
        controller.logTag = tag;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    private void notifyLoadResult() {
        long l1 = System.currentTimeMillis();

        if (highEcpmItem != null) {
            String type = EventReporter6.lookupString();
            getOrCreateSlot(type).setExpiry(elapsedMillis);
            if (highEcpmItem.isSuccess()) {
                new LoadCallback(this, type).onPositionLoaded(highEcpmItem);
            } else {
                new LoadCallback(this, type).onLog(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isAutoReload(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        boolean result = controller.autoReload;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static CompositeAdListener getListener(AdLoadController3 controller) {
        long l1 = System.currentTimeMillis();
        CompositeAdListener result = controller.listener;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(String.valueOf(curTime) +
                               StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean setAutoReload2(AdLoadController3 controller, boolean flag) {
        long l1 = System.currentTimeMillis();
        controller.autoReload2 = flag;
        long curTime = System.currentTimeMillis() - l1;
        if (curTime > 1710731372555L) {
            System.out.println(
                    String.valueOf(curTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }
}
