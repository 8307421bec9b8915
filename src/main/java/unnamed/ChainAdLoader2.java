/*
 * Wraps an AdLoader in an ad chain that records whether the load succeeded and, at show time,
 * picks which loader is actually displayed. createChain builds the chain and binds the loader as
 * head and tail. loadWithReport, doLoadAd and finishLoading (through retryCurrent) all end in
 * dispatchLoad, which sets the shared filled flag and posts a loaded or failed callback to the
 * main thread. canShow, showAd and pollNext read filled and the head loader, and swap in another
 * queued loader when the current one has been shown or has expired. Every method except the
 * constructor times itself and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Keeps no fields of its own: head, tail, filled, delegate, logTag, logPrefix, log, ready,
 * sdkEnabled, source and the queue helpers such as addLoader, moveToHead, pollLoader and
 * takeLoader all come from AdChain.
 */
public class ChainAdLoader2 extends AdChain {

    /**
     *
     * @Description: 构造函数
     */
    public ChainAdLoader2(ItemDetails placement) {
        // adId and adType are read only after super returns, so the prefix holds whatever values
        // the base constructor left in them.
        super(placement);
        // The tag starts as one decoded string and is replaced by another only when
        // AdConfig7.isEnabled() is true; it is used solely inside logPrefix.
        String chainDisabledTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (AdConfig7.isEnabled()) {
            chainDisabledTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // logPrefix is built once here and reused by every log line in this class, so later
        // changes to adId, adType or the placement URL never show up in the logs.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.getUrl()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainDisabledTag
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 创建广告链
     *
     * @param item   广告位信息
     * @param loader 广告加载器
     * @return 广告链
     */
    public static ChainAdLoader2 createChain(ItemDetails item, AdLoader loader) {
        // The timestamps cover both construction and binding; the elapsed time affects nothing but
        // the printout below.
        long functionStartTime = System.currentTimeMillis();
        ChainAdLoader2 chain = new ChainAdLoader2(item);
        // Binding must come after construction so that the loader's setChain call inside
        // attachLoader points back at this fully built chain.
        chain.attachLoader(loader);
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        // Prints the duration followed by a decoded suffix only when it exceeds the constant; the
        // return value is the same either way.
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     *
     * @Description: dispatchLoad
     */
    private void dispatchLoad(AdLoader adLoader) {
        long functionStartTime = System.currentTimeMillis();
        // An empty chain returns with no callback at all, so the delegate hears neither onAdLoaded
        // nor onAdFailed for this call.
        if (isEmpty()) {
            long functionEndTime = System.currentTimeMillis();
            long functionDuration = functionEndTime - functionStartTime;
            if(functionDuration > 1710731372488L){
                System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;  // 如果链为空，直接返回
        }

        // Success is judged by the loaded field of the loader passed in, not by head; for example,
        // retryCurrent passes head, so head.loaded == true leads to filled = true.
        if (adLoader.loaded) {
            // filled is set at once on the calling thread, while onAdLoaded runs later on the main
            // thread, so a showAd or pollNext call in between already sees the chain as filled.
            filled = true;
            // The loader from takeLoader is used only to build the previous-network detail for the
            // log; when it is null that detail stays the empty string.
            AdLoader loaderPointer = takeLoader();

            String previousAdNetwork = "";
            if(loaderPointer != null){
                previousAdNetwork += StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaderPointer.getSourceType();
                previousAdNetwork += StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaderPointer.getPositionId();
                previousAdNetwork += StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaderPointer.getEcpm();
                previousAdNetwork += StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Both log lines pass the inherited ready flag to AppLog.infoLogged along with the
            // message.
            AppLog.infoLogged(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), ready);
            AppLog.infoLogged(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + previousAdNetwork, ready);

            // 在主线程中执行加载完成逻辑
            ThreadHelper.postToMain(() -> notifyLoaded());
        } else {
            // Clearing filled before the failure callback is posted makes showAd and pollNext
            // treat the chain as unfilled even before notifyFailed runs.
            filled = false;
            // 在主线程中执行加载失败回调
            ThreadHelper.postToMain(() -> notifyFailed());
        }
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Runs on the main thread through postToMain; with no delegate set, the failure is dropped and
     * only the timing check runs.
     */
    private void notifyFailed() {
        long functionStartTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaded() {
        long functionStartTime = System.currentTimeMillis();
        // The log line is written even when there is no delegate to notify.
        AppLog.infoLogged(logTag, logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (delegate != null) {
            delegate.onAdLoaded();
        }
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads head when the posted task runs, not when finishLoading posted it; if head is null by
     * then, loadWithReport returns without dispatching.
     */
    private void retryCurrent() {
        long functionStartTime = System.currentTimeMillis();
        loadWithReport(head);
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定广告加载器到广告链
     */
    private void attachLoader(AdLoader loader) {
        long functionStartTime = System.currentTimeMillis();
        // head and tail are set before the ownership check, so even a loader already bound to
        // another ChainAdLoader2 becomes this chain's head and tail, but it is neither added nor
        // rebound.
        this.head = this.tail = loader;
        // instanceof is false for null, so both a loader with no chain and one bound to some other
        // chain type take this branch.
        if (loader.getChain() == null || !(loader.getChain() instanceof ChainAdLoader2)) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);
            // head and tail are assigned again after addLoader, so whatever addLoader does to
            // them, the loader ends as both.
            this.head = this.tail = loader;
            // Binding the loader back to this chain is what lets a later attachLoader call skip
            // the add step for it.
            loader.setChain(this);
        }
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void loadNext() {
        // Does no work apart from the timing check; this chain does not move on to another loader
        // here.
        long functionStartTime = System.currentTimeMillis();
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        // Likewise does nothing but the timing check.
        long functionStartTime = System.currentTimeMillis();
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow() {
        long functionStartTime = System.currentTimeMillis();
        // Outcomes: no loader gives false; a loader that is not cached, loaded or preferred still
        // gives true; a ready loader that is neither shown nor expired gives true; a shown or
        // expired one is replaced if pollLoader finds another, otherwise false.
        AdLoader adLoader = takeLoader();
        if (adLoader != null) {
            if (adLoader.isCached()
                    || adLoader.isLoaded()
                    || adLoader.isPreferred()) {
                // 已展示或已过期时换用下一个加载器
                if (adLoader.hasShown()
                        || CachedAdLoader.isLoaderExpired(adLoader)) {
                    // The current loader's preferred flag is passed to pollLoader when asking for
                    // a replacement.
                    AdLoader nextAdLoader = pollLoader(adLoader.isPreferred());
                    if (nextAdLoader != null) {
                        AppLog.infoLogged(logTag, logPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextAdLoader.getPositionId(), ready);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The worn-out loader goes back into the queue before its replacement is
                        // moved to head, and the recursive call then checks the new head from the
                        // top.
                        addLoader(adLoader);
                        moveToHead(nextAdLoader);
                        boolean result = canShow();
                        long functionEndTime = System.currentTimeMillis();
                        long functionDuration = functionEndTime - functionStartTime;
                        if(functionDuration > 1710731372488L){
                            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    } else {
                        // 没有可用的下一个广告
                        long functionEndTime = System.currentTimeMillis();
                        long functionDuration = functionEndTime - functionStartTime;
                        if(functionDuration > 1710731372488L){
                            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    long functionEndTime = System.currentTimeMillis();
                    long functionDuration = functionEndTime - functionStartTime;
                    if(functionDuration > 1710731372488L){
                        System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else {
                long functionEndTime = System.currentTimeMillis();
                long functionDuration = functionEndTime - functionStartTime;
                if(functionDuration > 1710731372488L){
                    System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Reached when the loader is none of cached, loaded or preferred; it still reports
                // that the ad can be shown.
                return true;
            }
        }
        // 没有可用的广告加载器
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        long functionStartTime = System.currentTimeMillis();
        AppLog.infoLogged(logTag, logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // filled is written only by dispatchLoad and by the invalid-cache paths below, so showAd
        // before any successful load goes straight to the -500 branch at the end.
        if (filled) {
            AdLoader item = takeLoader();
            // With no loader, an enabled source config plus a delegate gives onError with code
            // 506; a disabled config or a missing delegate falls through to dispatchEvent with
            // code 509.
            if (item == null) {

                if (getSourceConfig() != null
                        && getSourceConfig().isEnabled()) {
                    // 配置启用时回调错误
                    if (delegate != null) {
                        delegate.onError(new DebugItem(506
                                , StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long functionEndTime = System.currentTimeMillis();
                        long functionDuration = functionEndTime - functionStartTime;
                        if(functionDuration > 1710731372488L){
                            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                AppLog.infoLogged(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugItem dv = new DebugItem(509, error);
                dispatchEvent(dv);
                long functionEndTime = System.currentTimeMillis();
                long functionDuration = functionEndTime - functionStartTime;
                if(functionDuration > 1710731372488L){
                    System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The loader is bound to this chain before any check, so even a loader that is later
            // skipped keeps pointing here.
            item.setChain(this);
            AppLog.infoLogged(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            // 已展示或已过期的广告被跳过，进入下一轮
            boolean shown = item.hasShown();
            // Both checks are taken once up front; error below picks one of two decoded messages
            // depending on whether the ad was already shown.
            boolean expired = CachedAdLoader.isLoaderExpired(item);

            if (shown || expired) {
                String error = shown ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.infoLogged(logTag, logPrefix
                        + error + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPositionId(), ready);
                // The shown or expired loader is put back in the queue before findNext searches
                // for a replacement.
                addLoader(item);

                // 获取下一个广告视图
                AdLoader nextView = findNext(item.isPreferred(), true);
                // A findNext result equal to the loader just skipped counts as none, which stops
                // showAd from recursing on that same loader.
                nextView = (nextView == item) ? null : nextView;

                if (nextView != null) {
                    // 显示下一个广告
                    AppLog.infoLogged(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextView.getPositionId(), ready);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    appendWithReport(item, false);
                    // The replacement becomes head, and the recursive showAd then repeats every
                    // check on it, including the shown and expired test.
                    moveToHead(nextView);
                    showAd(activity, index);
                } else {
                    // 没有可用广告
                    AppLog.infoLogged(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    // Only with an enabled source config and a delegate does the delegate get
                    // onError 506; otherwise the failure is recorded with the error text and a 503
                    // event is dispatched.
                    if (getSourceConfig() != null
                            && getSourceConfig().isEnabled() && delegate != null) {
                        item.recordShowFailure(StringDecoder.decode(new byte[]{}, new byte[]{})); // 如果条件满足则报告错误
                        delegate.onError(new DebugItem(506,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long functionEndTime = System.currentTimeMillis();
                        long functionDuration = functionEndTime - functionStartTime;
                        if(functionDuration > 1710731372488L){
                            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    item.recordShowFailure(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + error);
                    DebugItem dv = new DebugItem(503, error);
                    dispatchEvent(dv);
                }
                long functionEndTime = System.currentTimeMillis();
                long functionDuration = functionEndTime - functionStartTime;
                if(functionDuration > 1710731372488L){
                    System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 显示广告
            AppLog.debugChunked(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPositionId());
            // advObject ends as the loader to show, and nextAdView is filled only on the
            // sdkEnabled path, where it serves as the fallback.
            AdLoader advObject = null;
            AdLoader nextAdView = null;

            // The cache state is read once and handed to whichever selection helper runs below.
            boolean isAdCached = AdCacheManager.hasCachedAd(item);
            AdLoader[] result;

            if (!sdkEnabled) {
                // nextLoader may return a better candidate; when it does, the current item goes
                // back into the queue and the candidate becomes head.
                advObject = nextLoader(item, isAdCached);
                if (advObject != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    addLoader(item);
                    moveToHead(advObject);
                    // An uncached item is registered under adNetwork and the source config is
                    // saved; this calls getSourceConfig() without a null check, so that config
                    // must exist here.
                    if (!item.isCached()) {
                        registerLoader(adNetwork, item);
                        getSourceConfig().saveConfig(adNetwork);
                    }
                    AppLog.debugChunked(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + advObject.getEcpmText()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + item.getEcpmText() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no candidate and a valid cache, the item's cache is removed if present,
                    // status 1 is reported, filled is cleared and the delegate gets onError -500;
                    // nothing is shown.
                    if (AdCacheManager.isCacheValid(item)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warnBlock(logTag, logPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (item.isCached()) {
                            AppLog.debugChunked(logTag, logPrefix+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                            item.removeCache();
                        }
                        EventReporter6.reportStatus(item.getCacheKey(), 1);
                        // Once filled is false, later showAd calls take the final -500 branch
                        // until a successful load sets it again.
                        this.filled = false;
                        if (delegate != null) {
                            this.delegate.onError(new DebugItem(-500,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long functionEndTime = System.currentTimeMillis();
                        long functionDuration = functionEndTime - functionStartTime;
                        if(functionDuration > 1710731372488L){
                            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // 否则仍使用当前加载器
                    AppLog.debugChunked(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Without a candidate and without a valid cache, the current item itself is
                    // shown.
                    advObject = item;
                }
            } else {
                // findLoaders must return an array of at least two entries: index 0 is the loader
                // to show and index 1 is the fallback, which may be null.
                result = findLoaders(item, isAdCached);
                advObject = result[0];
                nextAdView = result[1];

                if (advObject != null) {
                    // Unlike the non-SDK branch, the item's cache is removed before it is
                    // requeued, so the isCached check below sees its state after removal.
                    if (item.isCached()) {
                        item.removeCache();
                    }
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    addLoader(item);
                    moveToHead(advObject);
                    if (!item.isCached()) {
                        registerLoader(adNetwork, item);
                        getSourceConfig().saveConfig(adNetwork);
                    }
                    // Status 1 is reported here only while the item's cache is still valid.
                    if (AdCacheManager.isCacheValid(item)) {
                        EventReporter6.reportStatus(item.getCacheKey(), 1);
                    }
                    AppLog.debugChunked(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + advObject.getEcpmText()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + item.getEcpmText() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdCacheManager.isCacheValid(item)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLog.warnBlock(logTag, logPrefix
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (item.isCached()) {
                            AppLog.debugChunked(logTag, logPrefix
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            item.removeCache();
                        }
                        EventReporter6.reportStatus(item.getCacheKey(), 1);
                        this.filled = false;
                        if (delegate != null) {
                            this.delegate.onError(new DebugItem(-500,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long functionEndTime = System.currentTimeMillis();
                        long functionDuration = functionEndTime - functionStartTime;
                        if(functionDuration > 1710731372488L){
                            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // 否则仍使用当前加载器
                    AppLog.debugChunked(logTag, logPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // As in the other branch, the current item is shown when no candidate was
                    // found.
                    advObject = item;
                }
                // The fallback load starts only with a non-null source and an advObject that is
                // not below the price limit; nextAdView may be null here.
                if (source != null && !source.isBelowPriceLimit(null, advObject)) {
                    AdLoadChain.loadAdWithFallback(advObject, item, nextAdView);
                }
            }
            // 最终展示广告
            if (source != null && !source.isBelowPriceLimit(null, advObject)) {
                // The loader actually shown is the one duplicate returns, built with this chain's
                // context, config, factory, placement key and delegate, and bound to this chain
                // before show.
                AdLoader adLoader =
                        advObject.duplicate(context, getSourceConfig(),
                        loaderFactory, placementKey, delegate);
                adLoader.setChain(this);
                adLoader.show(activity, index);
            } else {
                reportLoadEvent(advObject);
            }
        } else {
            // 未加载成功，派发错误

            AppLog.infoLogged(logTag, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            // An unfilled chain reports code -500 through dispatchEvent rather than going straight
            // to the delegate.
            String v = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugItem dv = new DebugItem(-500, v);
            dispatchEvent(dv);
        }
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取广告链中可展示的广告加载器
     *
     * @param rb head 为空时是否从缓存中取出加载器
     * @return 广告加载器
     */
    @Override
    public AdLoader pollNext(boolean rb) {
        long functionStartTime = System.currentTimeMillis();
        // An unfilled chain never hands out a loader, whatever rb says.
        if (!filled) {
            long functionEndTime = System.currentTimeMillis();
            long functionDuration = functionEndTime - functionStartTime;
            if(functionDuration > 1710731372488L){
                System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // head is read once into a local, so the null check and the getReadyLoader call use the
        // same reference.
        AdLoader head = this.head;
        if (head != null) {
            long functionEndTime = System.currentTimeMillis();
            long functionDuration = functionEndTime - functionStartTime;
            if(functionDuration > 1710731372488L){
                System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // With a head present, the result is whatever head.getReadyLoader returns, which may
            // itself be null.
            return head.getReadyLoader();
        } else {
            // With no head and rb false, null is returned without touching the queue.
            if (!rb) {
                long functionEndTime = System.currentTimeMillis();
                long functionDuration = functionEndTime - functionStartTime;
                if(functionDuration > 1710731372488L){
                    System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // A loader is pulled from the queue with the preferred flag false, moved to head, and
            // then read back through takeLoader.
            AdLoader item = this.pollLoader(false);
            if (item != null) {
                AppLog.infoLogged(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + item.getPositionId(), ready);
                this.moveToHead(item);
                AdLoader returnLoader = this.takeLoader();
                long functionEndTime = System.currentTimeMillis();
                long functionDuration = functionEndTime - functionStartTime;
                if(functionDuration > 1710731372488L){
                    System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnLoader;
            }
        }
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 通过广告加载器并上报结果
     *
     * @param utils 广告加载器
     */
    @Override
    public void loadWithReport(AdLoader utils) {
        long functionStartTime = System.currentTimeMillis();
        // A null loader is ignored here; doLoadAd has no such check, so a null passed to it throws
        // NullPointerException at the first getSourceName call.
        if (utils == null) {
            long functionEndTime = System.currentTimeMillis();
            long functionDuration = functionEndTime - functionStartTime;
            if(functionDuration > 1710731372488L){
                System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.infoLogged(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + utils.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + utils.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                , ready);
        // The outcome depends on the loaded field of utils, as dispatchLoad describes.
        dispatchLoad(utils);

        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoadAd(AdLoader utils) {
        long functionStartTime = System.currentTimeMillis();
        AppLog.infoLogged(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + utils.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + utils.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                , ready);
        // Same path as loadWithReport, apart from the null guard.
        dispatchLoad(utils);
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoading() {
        long functionStartTime = System.currentTimeMillis();
        // An empty chain ends the call without posting a retry.
        if (isEmpty()) {
            long functionEndTime = System.currentTimeMillis();
            long functionDuration = functionEndTime - functionStartTime;
            if(functionDuration > 1710731372488L){
                System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;  // 如果缓存为空，结束方法执行
        }
        // This reads head.getPositionId(), so a chain that is not empty must have a non-null head
        // here.
        AppLog.info(logTag, logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPositionId());
        // 在主线程中重试当前广告加载器
        ThreadHelper.dispatchOnMain(() -> retryCurrent(), false);
        long functionEndTime = System.currentTimeMillis();
        long functionDuration = functionEndTime - functionStartTime;
        if(functionDuration > 1710731372488L){
            System.out.println(functionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
