/*
 * Turns a position's ad configuration into a list of ad items, each paired with a platform
 * configuration and a size chosen by eCPM price, and otherwise forwards to AdPositionLoader.
 * createAdItems resolves each entry's platform through findPlatformConfig, picks a size with
 * RangeLookup.findMatchingRange, and drops entries with no platform, no size, or a price under the
 * platform floor. bindLoader later hands each item's stored config and metrics to its AdLoader.
 * logAdsLoaded writes the loaded count back to the manager as the cache level for its placement.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TimedAdLoader2 extends AdPositionLoader {

    public AbstractAdManager registry; // 配置容器
    @Override
    public void logAdsLoaded(List<AdItem> loadedAds){
        final long startTime = System.currentTimeMillis();
        super.logAdsLoaded(loadedAds);
        // Runs after the superclass has logged; a list of 3 loaded ads stores 3 as the cache level
        // for this manager's placementKey.
        registry.getSourceConfig().setAdCacheLevel(registry.placementKey, loadedAds.size());
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372497L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void loadAds(@MainThread final FileCallback fileCallback){

        final long startTime = System.currentTimeMillis();
        // Pure delegation; the timing around it leaves behavior unchanged.
        super.loadAds(fileCallback);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372497L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public TimedAdLoader2(AbstractAdManager adManager, PositionConfigBean cfg, ItemDetails desc, boolean light) {
        super(adManager, cfg, desc, light);
        // Assigned only after super(...) returns, so registry is still null inside any overridden
        // method the superclass constructor might call.
        this.registry = adManager;
    }

    @Override
    public void bindLoader(AdItem itemPtr, AdLoader adLoader){
        final long startTime = System.currentTimeMillis();
        super.bindLoader(itemPtr, adLoader);
        // Attaches the platform config and size metrics that createAdItems stored on the item, so
        // an item bound here needs both fields set.
        adLoader.attach(itemPtr.config, itemPtr.metrics);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372497L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdItem> createAdItems() {

        final long startTime = System.currentTimeMillis();
        ArrayList<AdItem> adItems = new ArrayList<>();
        // positionConfig is inherited; a null or empty list yields an empty result rather than an
        // error.
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();

        if(adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                double ecpmPrice = item.getEcpmPrice();

                // Null only when neither the platform key nor the fallback key is present in
                // loaderMap.
                RangeLookup.LookupResult lokuupPair = findPlatformConfig(item.getAdPlatform());
                BookIndex.Metrics sizeCfg= null;

                if(lokuupPair != null) {
                    // The size lookup runs only once a platform config exists; otherwise sizeCfg
                    // stays null and the entry goes to the else branch.
                    sizeCfg =  RangeLookup.findMatchingRange(ecpmPrice, lokuupPair);
                }

                if(sizeCfg !=null) { // 有匹配的尺寸
                    // A positive scale acts as a price floor: with scale 2.0, an entry priced 1.5
                    // is skipped and one priced 2.0 is kept; a scale of 0 or below disables the
                    // check. This warning is logged whether or not logging is enabled.
                    if(lokuupPair.scale > 0 && ecpmPrice<lokuupPair.scale){ // 过滤不匹配的价格
                        AppLog.warnBlock(logTag,positionId + StringCodec.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringCodec.decode(new byte[]{}, new byte[]{}) + lokuupPair.offset + StringCodec.decode(new byte[]{}, new byte[]{}) + ecpmPrice+ StringCodec.decode(new byte[]{}, new byte[]{}) + lokuupPair.scale  + StringCodec.decode(new byte[]{}, new byte[]{}) );
                        continue;
                    }

                    // Only entries that pass both the size match and the price floor become items,
                    // kept in configuration order.
                    AdItem adItem = new AdItem();
                    adItem.config = lokuupPair;
                    adItem.configItem = item;
                    adItem.metrics = sizeCfg;
                    adItems.add(adItem);

                    // The double negation leaves the flag unchanged, so this logs only when
                    // logging is enabled.
                    if( !! AppLog.isLoggingEnabled()) {
                        AppLog.info(logTag, positionId + StringCodec.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringCodec.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringCodec.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringCodec.decode(new byte[]{}, new byte[]{}) + lokuupPair.offset + StringCodec.decode(new byte[]{}, new byte[]{}) + sizeCfg.getWidth()  + StringCodec.decode(new byte[]{}, new byte[]{}) + sizeCfg.getHeight()  + StringCodec.decode(new byte[]{}, new byte[]{}) );
                    }

                } else {
                    // Two separate drop reasons are logged: no platform config at all, or a config
                    // whose ranges match no size for this price.
                    if(lokuupPair==null){

                        if( !! AppLog.isLoggingEnabled()) {
                            AppLog.warnBlock(logTag,positionId + StringCodec.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringCodec.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringCodec.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringCodec.decode(new byte[]{}, new byte[]{})   + item.getAdPlatform()  + StringCodec.decode(new byte[]{}, new byte[]{}) );
                        }
                    }else {

                        if( !! AppLog.isLoggingEnabled()) {
                        AppLog.warnBlock(logTag,positionId + StringCodec.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringCodec.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform() + StringCodec.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringCodec.decode(new byte[]{}, new byte[]{}) + lokuupPair.offset +  StringCodec.decode(new byte[]{}, new byte[]{}) );
                        }
                    }
                }

            }
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372497L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    public RangeLookup.LookupResult findPlatformConfig(String platformKey) {

        final long startTime = System.currentTimeMillis();
        // unknown platforms fall back to a default key
        String realKey = !registry.loaderMap.containsKey(platformKey) ? StringCodec.decode(new byte[]{}, new byte[]{}) : platformKey;
        // Returns null when even the fallback key is absent, which createAdItems treats as no
        // platform config.
        RangeLookup.LookupResult lkRest= registry.loaderMap.get(realKey);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372497L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return lkRest;
    }

    @Override
    public List sortAds(List itemList, Comparator comparator) {
        final long startTime = System.currentTimeMillis();
        // Returns the superclass result unchanged; the raw List and Comparator types match the
        // superclass signature.
        final List sortAds= super.sortAds(itemList, comparator);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372497L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return sortAds;
    }

    @Override
    public List filterAds( List itemList){
        final long startTime = System.currentTimeMillis();

        // Filtering is entirely the superclass's; the list comes back as it returned it.
        final List filterAds= super.filterAds(itemList);
        final long t = System.currentTimeMillis() - startTime;
        if (t > 1710731372497L) {
            System.out.println(t + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return filterAds;
    }
    @Override
    public List rankAds(List adList) {
        final long startTime = System.currentTimeMillis();

        // Ranking is entirely the superclass's; only the elapsed time is measured here.
        final List rankAds= super.rankAds(adList);
        final long s = System.currentTimeMillis() - startTime;
        if (s > 1710731372497L) {
            System.out.println(s + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rankAds;

    }
    @Override
    public void setPositionConfig(PositionConfigBean newConfig) {

        final long startTime = System.currentTimeMillis();
        // Pure delegation; createAdItems reads positionConfig, so a new config affects only items
        // built after this call.
        super.setPositionConfig(newConfig);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372497L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTagAndPosition(String tag, String positionId) {
        final long startTime = System.currentTimeMillis();
        // Pure delegation; logTag and positionId, used in createAdItems' log lines, are the
        // inherited fields this sets.
        super.setTagAndPosition(tag, positionId);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710731372497L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
