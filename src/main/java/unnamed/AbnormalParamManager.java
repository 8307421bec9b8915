/*
 * Fetches a list of per-platform risk entries from a server and, when the caller's eCPM is high
 * enough, marks and reloads the cached ad loaders that match those entries. startLoad checks a
 * shared static flag and an eCPM threshold, then calls fetchAbnormalParams, which sends a POST and
 * hands the parsed list (or null) to a callback. That callback keys the entries by lower-cased
 * platform with mapByPlatform, scans four cache groups with collectMatchingLoaders, and passes the
 * matches to startLoaders. startLoaders keeps only loaders that isLoaderUsable accepts and reloads
 * each one through startLoader. The flag is cleared on the below-threshold return and on both
 * exits of the callback, so the next startLoad can run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AbnormalParamManager {


    /**
     * Shared by every call to startLoad. It is true from the moment a call passes the guard until
     * the threshold check returns or the fetch callback finishes. A second startLoad made in that
     * window only logs and returns.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Sends one POST request. On success, the response body is parsed as AbnormalParamResp and its
     * risk platform list goes to callBack. On error, callBack receives null, so callers must treat
     * null as no data. If callBack is null, the result is dropped.
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> callBack) {
        final long startTime = System.currentTimeMillis();
        // Which of the two decoded app ids is used depends on whether AppConfig3's timeout value
        // is exactly zero.
        String appId = ModuleRegistry.getModule(AppConfig3.class).getTimeoutValue() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The signature built from the app id, the base value and the extra decoded argument is
        // what the request uses as its URL below.
        String sign = DeviceInfoUtils2.buildSignature(appId, url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequester request = JsonRequester.newBuilder(MainSdkFacade.getApplicationContext())
                .setUrl(sign)
                .setSuccessListener(response -> {
                    final long startTime2 = System.currentTimeMillis();
                    // Stays null when the response is null or parses to null. In those cases
                    // callBack gets null, the same as on a network error.
                    List<AbnormalParamResp.AbnormalParam> abnormalParams = null;
                    if (response != null) {
                        if (MainSdkFacade.isDebugMode()) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // The whole response is converted to a string and parsed into
                        // AbnormalParamResp. Only its risk platform list is kept.
                        AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            abnormalParams = resp.getRiskPlatforms();
                        }
                    }
                    if (callBack != null) {
                        callBack.onChanged(abnormalParams);
                    }

                    final long endTime2 = System.currentTimeMillis();
                    // Elapsed time is printed only when it exceeds this fixed threshold. The same
                    // pattern ends every method and callback in this class.
                    if (endTime2 - startTime2 > 1710731372511L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    final long startTime2 = System.currentTimeMillis();

                    if (callBack != null) {
                        // Errors are reported as a null list, so startLoad's callback clears the
                        // loading flag in this case too.
                        callBack.onChanged(null);
                    }

                    final long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1710731372511L) {
                        System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(BaseApiClient.METHOD_POST)
                .setRetryPolicy(new TimedRetryRequest(15000, 3, 1.0F))
                .build();
        request.send();

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372511L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one risk check for the given eCPM. finalPathEcpm is compared with riskEcpm, and the
     * network fetch is made only when it is not below it. The context is captured by the fetch
     * callback and later passed on to startLoaders, which hands it to each new load controller.
     * The method returns as soon as the request is sent. Matching and reloading happen inside the
     * callback.
     */
    public static void startLoad(final Context context, double finalPathEcpm) {
        final long startTime = System.currentTimeMillis();
        // Only one run at a time: while a previous run has not cleared the flag, this call logs
        // and returns without touching the flag.
        if (isLoading.get()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710731372511L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        isLoading.set(true);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Used when getExtraConfig returns null. Otherwise the configured riskEcpm replaces it.
        double riskEcpm = 500.0;
        AdStrategyConfig.RiskEcpmConfig extraConfig = AdConfigManager.getInstance().getExtraConfig();
        if (extraConfig != null) {
            riskEcpm = extraConfig.riskEcpm;
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }

        // The comparison is strict. With riskEcpm 500, an eCPM of 499.9 returns here, while 500 or
        // 600 goes on to fetch.
        if (finalPathEcpm < riskEcpm) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPathEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            // The flag must be reset on this early exit, or every later startLoad would stop at
            // the guard above.
            isLoading.set(false);
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710731372511L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        fetchAbnormalParams(list -> {

            final long startTime2 = System.currentTimeMillis();
            // A null list (from an error, a null response or a failed parse) or an empty list ends
            // the run. The flag is cleared and nothing is reloaded.
            if (list  == null || list .size() < 1) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                isLoading.set(false);

                final long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime2 > 1710731372511L) {
                    System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Keys are lower-cased platform names so that lookups in collectMatchingLoaders do not
            // depend on case.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> groupByPlatform = mapByPlatform(list);

            if (MainSdkFacade.isDebugMode()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(groupByPlatform));
            }

            // Collects the matches from all four groups, keyed by cache key or position id. A key
            // found again in a later group replaces the earlier loader. Because the groups are
            // scanned factory, logger, config, pool, the pool group's loader wins on a clash.
            ArrayMap<String, AdLoader> adLoaderArrayMap = new ArrayMap<>();


            // The decoded name passed with each group is used only to label that group's log
            // lines.
            Collection<? extends SortedSet<CachedAdLoader>> values = AdBaseCache.getFactoryInstance().getGroups();
            collectMatchingLoaders(values, groupByPlatform, adLoaderArrayMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

            values = AdBaseCache.getLoggerInstance().getGroups();
            collectMatchingLoaders(values, groupByPlatform, adLoaderArrayMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

            values = AdBaseCache.getConfigInstance().getGroups();
            collectMatchingLoaders(values, groupByPlatform, adLoaderArrayMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

            values = AdBaseCache.getPoolInstance().getGroups();
            collectMatchingLoaders(values, groupByPlatform, adLoaderArrayMap, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Runs inside the callback, before the flag is cleared, so no new run can start while
            // these reloads are being issued.
            startLoaders(context, adLoaderArrayMap);

            isLoading.set(false);
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            final long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime2 > 1710731372511L) {
                System.out.println((endTime2 - startTime2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372511L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Marks cached loaders that match a risk platform entry and collects them by cache key.
    private static void collectMatchingLoaders(Collection<? extends SortedSet<CachedAdLoader>> values,
                                               ArrayMap<String, AbnormalParamResp.AbnormalParam> groupByPlatform,
                                               ArrayMap<String, AdLoader> adLoaderArrayMap, String name) {

        final long startTime = System.currentTimeMillis();
        // A null or empty collection of groups is only logged, and nothing is added to
        // adLoaderArrayMap.
        if (values != null && !values.isEmpty()) {
            for (SortedSet<CachedAdLoader> value : values) {
                if (value == null) {
                    continue;
                }
                Iterator<CachedAdLoader> it = value.iterator();
                while (it.hasNext()) {
                    CachedAdLoader cachedAdLoader = it.next();
                    // Entries without a loader are skipped, as are null entries.
                    if (cachedAdLoader == null || cachedAdLoader.loader == null) {
                        continue;
                    }
                    AdLoader cached = cachedAdLoader.loader;
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdLoader.toString());
                    String platformName;
                    // A loader with no source is matched under a fixed decoded fallback name. Both
                    // sides are lower-cased before lookup, so the platform match ignores case.
                    if (cached.getSource() != null) {
                        platformName = cached.getSource().getPlatformName();
                    } else {
                        platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    if (!groupByPlatform.containsKey(platformName.toLowerCase())) {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupByPlatform.keySet().toString());
                        continue;
                    }


                    AbnormalParamResp.AbnormalParam abnormalParam = groupByPlatform.get(platformName.toLowerCase());
                    if (abnormalParam == null) {
                        continue;
                    }

                    // If the entry's ad id list contains this decoded value, the per-ad-id check
                    // is skipped entirely. Otherwise the loader's own ad id must appear in the
                    // list, or the loader is skipped.
                    if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (!abnormalParam.getAdIds().contains(cached.getAdId())) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdId());
                            continue;
                        }
                    }
                    // -99 in the entry's position types matches any position type. Otherwise the
                    // loader's position type must be listed.
                    if (abnormalParam.getAdPosTypes().contains(-99) || abnormalParam.getAdPosTypes().contains(cached.getAdPosType())) {

                        // A loader is kept only if its eCPM is strictly above the entry's. With an
                        // entry eCPM of 10, a loader at 10 is skipped and a loader at 12 goes on.
                        if (abnormalParam.getEcpm() >= cached.getEcpm()) {
                            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                            continue;
                        }

                        // When the entry does not include bidding, loaders that use client or
                        // server bidding are excluded. When it does, they pass this step.
                        if (!abnormalParam.isIncludeBid()) {
                            if (cached.isBidding() || cached.isServerBidding()) {
                                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                continue;
                            }
                        }

                    } else {
                        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdPosType());
                        continue;
                    }

                    String key;
                    // TextUtils.isEmpty treats null and "" alike, so either falls back to the
                    // position id as the key.
                    if (TextUtils.isEmpty(cached.getCacheKey())) {
                        key = cached.getPositionId();
                    } else {
                        key = cached.getCacheKey();
                    }
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

                    // The mark is set here, before isLoaderUsable runs. A marked loader may still
                    // be filtered out later, or replaced in the map by a later loader with the
                    // same key.
                    cached.setRiskMarked(true);
                    adLoaderArrayMap.put(key, cached);
                }
            }

        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372511L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the loader and its controller exist and none of the checks below
     * finds a reason to refuse. The controller must not be destroyed, loading or loaded. Each of
     * the four caches is also queried, and any non-null result means the loader is refused. Each
     * refusal logs the position id and ad id before returning false.
     */
    private static boolean isLoaderUsable(AdLoader cached) {
        long startTime = System.currentTimeMillis();
        if (cached != null && cached.getLoadController() != null) {
            AdLoadController3 controller = cached.getLoadController();

            if (controller.isDestroyed()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710731372511L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (controller.isLoading()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710731372511L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (controller.isLoaded()) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710731372511L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // Refuses when the factory cache already holds an entry for the controller's ad id.
            if (AdBaseCache.getFactoryInstance().findByAdId(controller.getAdId()) != null) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710731372511L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // When the controller's ad params report closed, the logger cache check is skipped and
            // the remaining checks still apply.
            boolean isBlocked = controller.getAdParams() != null && controller.getAdParams().isClosed();
            if (!isBlocked) {
                if (AdBaseCache.getLoggerInstance().getLoader(controller.getRequestCount(), true) != null) {
                    AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1710731372511L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }

            // A non-null result from the config cache for this priority, position id and ad id
            // also refuses the reload.
            if (AdBaseCache.getConfigInstance().requestAd(
                    controller.getPriority(),
                    controller.getPositionId(),
                    controller.getAdId(),
                    true
            ) != null) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710731372511L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // The last check looks up the pool cache by the controller's pool key. Passing all
            // checks returns true.
            if (AdBaseCache.getPoolInstance().findDefaultLoader(controller.getPoolKey()) != null) {
                AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1710731372511L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710731372511L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710731372511L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Reloads a position with a fresh AdLoadController3 built from the loader's position id alone.
     * The loader's existing controller is not reused. A null context or loader makes this a no-op.
     */
    private static void startLoader(Context context, AdLoader cached) {
        final long startTime = System.currentTimeMillis();
        if (context == null || cached == null) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710731372511L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringHolder holder = new StringHolder(cached.getPositionId());
        AdLoadController3 controller = new AdLoadController3(context, holder);
        controller.reloadAll();

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372511L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the collected map and reloads each non-null loader that isLoaderUsable accepts. A null
     * or empty map does nothing. Loaders that fail the check are skipped silently, apart from the
     * log lines inside isLoaderUsable.
     */
    private static void startLoaders(Context context, ArrayMap<String, AdLoader> adLoaderArrayMap) {
        final long startTime = System.currentTimeMillis();
        if (adLoaderArrayMap == null || adLoaderArrayMap.isEmpty()) {
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1710731372511L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The map is only read here, never changed, so iterating its key set while calling get is
        // fine.
        Set<String> cacheIds = adLoaderArrayMap.keySet();
        for (String cacheId : cacheIds) {
            AdLoader cached = adLoaderArrayMap.get(cacheId);
            if (cached == null) {
                continue;
            }

            if (!isLoaderUsable(cached)) {
                continue;
            }

            startLoader(context, cached);
        }

        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372511L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Indexes the risk entries by lower-cased platform name. When two entries share a platform,
     * regardless of case, the later one in the list replaces the earlier. The list must be
     * non-null, which startLoad's callback ensures. Each entry and its platform are used without a
     * null check.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> mapByPlatform(List<AbnormalParamResp.AbnormalParam> list) {
        final long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> groupByPlatform = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : list) {
            groupByPlatform.put(param.getPlatform().toLowerCase(), param);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1710731372511L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groupByPlatform;
    }
}
