/*
 * Builds the ordered list of ad items for one placement from its position configuration and gives
 * each surviving item a bound loader. loadAds hands dispatchAds to ThreadHelper.runOnMain.
 * dispatchAds creates one item per configured entry, sorts the items by descending eCPM, assigns
 * dense ranks, resolves a loader for each item through AdLoadDispatcher, and posts the surviving
 * items to the callback through ThreadHelper.postToMain. The AdChain context supplies the request
 * fields and collects every resolved loader. setTagAndPosition should run before loading, because
 * every log line is tagged with logTag and prefixed with positionId.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Fields are public and mutable; replacing positionConfig through setPositionConfig affects the
 * next createAdItems and createLoaderParams calls.
 */
public class AdPositionLoader implements AdPositionLoadable {

    // 广告链上下文
    public AdChain context;
    // 位置配置
    public PositionConfigBean positionConfig;
    // 是否启用策略控制
    public boolean isStrategyEnabled;
    // 回调接口
    public ItemDetails callback;
    // 调试Tag
    public String logTag;
    // 广告位ID
    public String positionId;

    /**
     * logTag and positionId are left null here, so until setTagAndPosition runs, log messages
     * built from positionId begin with the text null.
     */
    public AdPositionLoader(AdChain context, PositionConfigBean positionConfig, ItemDetails callback, boolean isStrategyEnabled){
        this.isStrategyEnabled = isStrategyEnabled;
        this.positionConfig = positionConfig;
        this.context = context;
        this.callback = callback;
    }

    /**
     * filterAds calls this once the final unmodifiable list is built; it writes a single debug
     * line prefixed with positionId.
     */
    public void logAdsLoaded(List<AdItem> adItems){
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread FileCallback<List<AdItem>> callback) {
        long startTime = System.currentTimeMillis();
        // The whole pipeline runs inside the runnable passed to ThreadHelper.runOnMain; loadAds
        // returns nothing, and results arrive only through the callback.
        ThreadHelper.runOnMain(() -> dispatchAds(callback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the rank that rankAds assigned onto the loader and links the loader back into the
     * item, so ranking must happen before binding.
     */
    public void bindLoader(AdItem adItem, AdLoader adLoader){
        long startTime = System.currentTimeMillis();
        int rank = adItem.rank;
        adLoader.rank = rank;
        adItem.loader = adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdItem> createAdItems() {
        long startTime = System.currentTimeMillis();
        List<AdItem> adItemList = new ArrayList<>();

        // A null or empty adConfig yields an empty list rather than an error; each entry gives
        // exactly one item, in config order, with rank and loader unset until rankAds and
        // bindLoader run.
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if(adConfig != null && adConfig.size() > 0){
            for (PositionConfigBean.PositionConfigItem adConfigItem : adConfig) {
                AdItem adItem = new AdItem();
                adItem.configItem = adConfigItem;
                adItemList.add(adItem);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItemList;
    }

    @Override
    public List<AdItem> sortAds(List<AdItem> adItems, Comparator<AdItem> comparator) {
        long startTime = System.currentTimeMillis();
        // Sorts the given list in place with a new EcpmComparator and returns that same list, so
        // the caller must pass a modifiable list. Collections.sort is stable, so entries with
        // equal eCPM keep their configuration order.
        Collections.sort(adItems, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    @Override
    public List<AdItem> filterAds(List<AdItem> adItems) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdItem> adLoaderList = new ArrayList<>();

        // The strategy config is looked up once, by the chain's priority, and shared by every
        // item's resolution.
        AdStrategyConfig.PositionConfig adStrategyConfig = AdConfigManager.getInstance().getPosConfig(context.getPriority());
        // The position checker is created only in debug mode; otherwise resolveLoader receives a
        // null filter.
        AdPlatformPositionChecker adPlatformPositionChecker = MainSdkFacade.isDebugMode() ? new AdPlatformPositionChecker() : null;
        LoaderInfoAssigner loaderInfoAssigner = new LoaderInfoAssigner(context.getAdId());
        // One LoadRequest is built once and reused for all items.
        AdLoadDispatcher.LoadRequest loadRequest = createLoaderParams();
        boolean hasFilter = false;
        for (AdItem adItem : adItems) {
            AdLoadDispatcher.LoadResult loadResult = resolveLoader(adItem.configItem, adStrategyConfig, loadRequest, adPlatformPositionChecker);
            // hasFilter stays true once any result reports handled, whether or not that result
            // carried a loader.
            hasFilter |= loadResult.handled;
            AdLoader adLoader = loadResult.loader;
            // Items whose resolution gave no loader are dropped from the output; resolveLoader has
            // already logged any reason message.
            if(adLoader == null){
                continue;
            }
            bindLoader(adItem, adLoader);
            adLoaderList.add(adItem);
            loaderInfoAssigner.fillLoaderInfo(adLoader);
            // Loaders are appended to the chain in sorted order, after bindLoader has given each
            // its rank and fillLoaderInfo has filled it.
            context.appendLoader(adLoader);
        }

        // At most one toast is shown per call, however many items were handled.
        if(hasFilter){
            ToastUtils.showToast(MainSdkFacade.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The per-item info lines are built only when logging is enabled, which avoids the string
        // concatenation otherwise.
        if(AppLog.isLoggingEnabled() && adLoaderList.size() > 0){
            for (AdItem adItemx : adLoaderList) {
                AppLog.info(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItemx.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItemx.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItemx.loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Callers receive a read-only view; sorting it or adding to it throws
        // UnsupportedOperationException.
        adLoaderList = Collections.unmodifiableList(adLoaderList);
        logAdsLoaded(adLoaderList);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderList;
    }

    @Override
    public List<AdItem> rankAds(List<AdItem> adItems) {
        long startTime = System.currentTimeMillis();
        int rank = 0;
        // -999 is a starting value, so the first item moves rank to 1 unless its price is exactly
        // -999.
        double prePrice = -999;
        for (AdItem adItem : adItems) {
            double ecpmPrice = adItem.configItem.getEcpmPrice();
            // Dense ranking over a list already sorted by descending eCPM: rank rises only when
            // the price changes. Prices 8.0, 8.0, 5.0, 2.0 give ranks 1, 1, 2, 3. This relies on
            // equal prices being adjacent, which the sort in sortAds provides.
            if( prePrice != ecpmPrice) {
                rank++;
            }
            adItem.rank = rank;
            if (AppLog.isLoggingEnabled()) {
                AppLog.debugChunked(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            prePrice = ecpmPrice;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdLoadDispatcher.loadSingleItem and adds only logging. When no loader came back
     * and the result has a non-empty message, that message is logged with the positionId prefix.
     * The result is returned unchanged either way.
     */
    public AdLoadDispatcher.LoadResult resolveLoader(PositionConfigBean.PositionConfigItem sourceConfig, AdStrategyConfig.PositionConfig strategyConfig, AdLoadDispatcher.LoadRequest request, @Nullable AdPositionFilter filter) {
        long startTime = System.currentTimeMillis();
        AdLoadDispatcher.LoadResult loadResult = AdLoadDispatcher.loadSingleItem(request, sourceConfig, strategyConfig, filter);
        if( loadResult.loader == null){
            String message = loadResult.message;
            if (!TextUtils.isEmpty(message)) {
                AppLog.debugChunked(logTag, positionId + message);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    /**
     * Copies the placement key, app context and request source from the chain, and the owner and
     * timestamp from its settings, into a new request. bidMode mirrors the strategy flag given to
     * the constructor, and positionConfig is whatever is current at call time.
     */
    public AdLoadDispatcher.LoadRequest createLoaderParams() {
        long startTime = System.currentTimeMillis();
        AdLoadDispatcher.LoadRequest loaderParams = new AdLoadDispatcher.LoadRequest();
        loaderParams.positionKey = context.placementKey;
        loaderParams.bidMode = isStrategyEnabled;
        loaderParams.appContext = context.context;
        loaderParams.positionConfig = positionConfig;
        loaderParams.requestInfo = context.source;
        loaderParams.eventSink = context.settings.getOwner();
        loaderParams.timeoutMillis = context.settings.getTimestamp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderParams;
    }

    @Override
    public void setTagAndPosition(String logTag, String positionId) {
        long startTime = System.currentTimeMillis();
        this.positionId = positionId;
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters: ranks are assigned to all configured items before filtering, so dropped items
     * leave gaps. If ranks 1, 2 and 3 are assigned and the rank 2 item gets no loader, the
     * callback sees ranks 1 and 3.
     */
    private void dispatchAds(FileCallback callback) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdItem> adItems = createAdItems();
        adItems = rankAds(sortAds(adItems, new EcpmComparator()));
        AppLog.debugChunked(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItems.size());
        final List<AdItem> filterItems = filterAds(adItems);
        // A separate final variable is needed because adItems is reassigned and so cannot be
        // captured by the lambda; the callback gets the unmodifiable list from filterAds.
        ThreadHelper.postToMain(() -> {
            long callbackStart = System.currentTimeMillis();
            callback.onResult(filterItems);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1710731372505L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders items by descending eCPM taken from their config items; sortAds sorts with a new
     * instance of it.
     */
    public static final class EcpmComparator implements Comparator<AdItem> {
        @Override
        public int compare(AdItem adItem1, AdItem adItem2) {
            long startTime = System.currentTimeMillis();
            int result = compareEcpm(adItem1, adItem2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int compareEcpm(AdItem adItem1, AdItem adItem2){
            long startTime = System.currentTimeMillis();
            // Both items need a non-null configItem; createAdItems sets it on every item it makes.
            double ecpmPrice1 = adItem1.configItem.getEcpmPrice();
            double ecpmPrice2 = adItem2.configItem.getEcpmPrice();

            int result;
            // The same instance or equal prices compare as 0, and the higher price sorts first.
            // For 6.0 against 4.0 the result is -1; for 4.0 against 6.0 it is 1.
            if(adItem1 == adItem2 || ecpmPrice1 == ecpmPrice2){
                result = 0;
            }else if(ecpmPrice1 > ecpmPrice2){
                result = -1;
            }else{
                result = 1;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710731372505L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
