/*
 * Wraps one ad placement around an AdManager and forwards its events to the request's listener.
 * The init block builds the slot state (container, view-building callback, closed flag) that
 * AdManager is constructed with. load() and loadWhenReady() queue routing under the placement id
 * in DeferredActionQueue. Routing first checks the component hold-back and then AdDisplayLimiter
 * before asking AdManager to load. Load success or failure releases that same key. For reward
 * videos, the queue's busy flag is set on impression and cleared on completion, close, bind and
 * show.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * 广告底层实现
 */
class AdWrapper(request: AdRequest2) : AdInstance(request) {

    /**
     * Owns the actual loading and showing; every public operation below delegates to it, and it is
     * assigned only once, in init.
     */
    private val adHost: AdManager

    /**
     * The slot state must be complete before AdManager is built, because it is passed to the
     * AdManager constructor.
     */
    init {
        val repo = StringHolder(request.getPlacementId())
        val slotState = AdSlotState()
        // A null container leaves whatever default AdSlotState has.
        request.getContainer()?.let { slotState.setContainer(it) }
        // The view callback is installed only when the request supplies a factory; otherwise the
        // slot gets no callback here.
        request.getFactory()?.let { factory ->
            slotState.setCallback { pos, ctx, parent, base ->
                buildAdView(factory, pos, ctx, parent, base)
            }
        }
        // Any exception from isClosed() or setClosed() is swallowed, so construction continues
        // with the slot's default closed flag.
        runCatching {
            slotState.setClosed(request.isClosed())
        }

        // Translates AdManager callbacks into the request listener's vocabulary; every forward is
        // null-safe on the listener.
        adHost = AdManager(request.getContext(), repo, slotState, object : AdListener {
            override fun onAdOpened() {
                // An opened ad is reported to the listener as prepared.
                request.getListener()?.onAdPrepared()
            }

            override fun onAdCompleted() {
                // Completion ends the reward busy period without notifying the listener.
                clearRewardState()
            }

            override fun onAdImpression() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        request.getPlacementId() +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The queue is marked busy (reward video only) before the listener hears
                // onAdShown; the show is then recorded under the placement id.
                activateRewardState()
                request.getListener()?.onAdShown()

                ShowRecorder.getInstance().recordShow(request.getPlacementId())

            }

            override fun onAdPreloaded() {
                request.getListener()?.onAdReady()
            }

            override fun onReward() {
                request.getListener()?.onAdRewarded()
            }

            // State-change events are ignored.
            override fun onAdStateChanged(event: AdEvent?) {
                // 不做处理
            }

            override fun onLoadFailed(event: DebugItem?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        request.getPlacementId() +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        if (event == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + event.toString()
                // A null event still produces a failure report: the label is null and the code
                // falls back to 0.
                request.getListener()?.let { listener ->
                    val codeLabel = CodeLabel()
                    codeLabel.setLabel(event?.getLabel())
                    codeLabel.setCode(event?.getCode() ?: 0)
                    listener.onAdFailed(codeLabel)
                }
            }

            override fun onAdStarted() {
                request.getListener()?.onAdStarted()
            }

            override fun onAdClicked() {
                request.getListener()?.onAdClicked()
            }

            override fun onAdClosed() {
                // The busy flag is cleared before the listener is told, so a listener that loads
                // again on close is not held by it.
                clearRewardState()
                request.getListener()?.onAdClosed()
            }

            override fun onAdFailed(msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val notice = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        request.getPlacementId() +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Releases the placement key that load() and loadWhenReady() queue under in
                // DeferredActionQueue.
                DeferredActionQueue.getInstance().release(request.getPlacementId())
                request.getListener()?.onError(msg)
            }

            override fun onAdLoaded() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val notice = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        request.getPlacementId() +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Same release as on failure, so both outcomes free the placement's key.
                DeferredActionQueue.getInstance().release(request.getPlacementId())
                request.getListener()?.onAdLoaded()
            }

            override fun onSkippedVideo() {
                request.getListener()?.onSkippedVideo()
            }
        })
    }

    override fun release() {
        adHost.release()
    }

    override fun isReady(): Boolean {
        // Returns false when AdManager has no loader yet.
        return adHost.getAdLoader()?.isReady() ?: false
    }

    /**
     * 根据广告info返回对应AdInfo
     */
    override fun getAdInfo(): AdInfo3 {
        // Built fresh on each call; each field stays unset when its source (loader or AdManager
        // info) is null.
        val info = AdInfo3()
        adHost.getAdLoader()?.let { loader ->
            info.setUrl(loader.getStatistics()?.getBaseUrl())
            info.setEcpm(loader.getEcpm())
            info.setAdFormat(loader.getAdType())
            info.setAdId(loader.getSourceId())
        }

        adHost.getAdInfo()?.let { adInfo ->
            info.setSlotCode(adInfo.getAdName())
            // The source type is filled only when AdManager has both info and a loader that
            // reports a type. The when is an expression with no else branch, so every AdSourceType
            // constant needs a branch mapping it to its same-named AInfoAdSourceType.
            adHost.getAdLoader()?.getAdSourceType()?.let { sourceType ->
                val mapped = when (sourceType) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
                info.setSourceType(mapped)
            }
        }
        return info
    }

    override fun resume() {
        adHost.resume()
    }

    override fun pause() {
        adHost.pause()
    }

    override fun load() {
        // The routing decision runs inside runWhenIdle for this placement id, not at the time of
        // the call.
        DeferredActionQueue.getInstance().runWhenIdle(request.getPlacementId()) {
            routeAdDisplay(this@AdWrapper)
        }
    }

    override fun loadWhenReady() {
        DeferredActionQueue.getInstance().runWhenIdle(request.getPlacementId()) {
            // Same queuing as load(), but the routing ends in loadAd() instead of
            // loadAdWithFallback().
            routeAdDisplayOnLoad(this@AdWrapper)
        }
    }

    override fun reset() {
        adHost.reset()
    }

    override fun bind(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                request.getPlacementId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clears any reward busy flag before handing the activity to AdManager.
        clearRewardState()
        adHost.bindActivity(activity)
    }

    override fun showInterstitial(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                request.getPlacementId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardState()
        adHost.showInterstitial(activity)
    }

    /**
     * Builds a new slot state from request2 the same way init does, with the callback using
     * buildLinkedAdView. The constructor's request is still used for the placement id.
     */
    override fun show(activity: Activity?, request2: AdRequest2) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                request.getPlacementId() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardState()
        val slotState = AdSlotState()
        request2.getContainer()?.let { slotState.setContainer(it) }
        request2.getFactory()?.let { factory ->
            slotState.setCallback { pos, ctx, parent, base ->
                buildLinkedAdView(factory, pos, ctx, parent, base)
            }
        }
        // As in init, a throwing isClosed() leaves the new slot's closed flag at its default.
        runCatching {
            slotState.setClosed(request2.isClosed())
        }
        adHost.showAd(activity, slotState)
    }

    override fun clearAd() {
        adHost.clearAd()
    }

    /**
     * getAdInfo() is rebuilt here to read the source type; only REWARD_VIDEO changes the shared
     * busy flag.
     */
    private fun activateRewardState() {
        val sourceType = getAdInfo().getSourceType()
        if (sourceType != null && sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            DeferredActionQueue.getInstance().setBusy(true)
        }
    }

    /**
     * Counterpart of activateRewardState; non-reward placements never touch the flag.
     */
    private fun clearRewardState() {
        val sourceType = getAdInfo().getSourceType()
        if (sourceType != null && sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            DeferredActionQueue.getInstance().setBusy(false)
        }
    }

    /**
     * Creates the view with ctx, parent and factory through AdViewCreator; installed by init.
     */
    private fun buildAdView(
        factory: AdViewFactory2,
        pos: Int,
        ctx: Context,
        parent: ViewGroup?,
        base: AdBaseView<*>?,
    ): AdView2 {
        return AdViewCreator(ctx, parent, factory).create()
    }

    /**
     * Same construction as buildAdView; installed by show() for the slot built from request2.
     */
    private fun buildLinkedAdView(
        factory: AdViewFactory2,
        pos: Int,
        ctx: Context,
        parent: ViewGroup?,
        base: AdBaseView<*>?,
    ): AdView2 {
        return AdViewCreator(ctx, parent, factory).create()
    }

    /**
     * Decision order: component hold-back first, then AdDisplayLimiter; only when neither applies
     * does a load start.
     */
    private fun routeAdDisplay(wrapper: AdWrapper) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                wrapper.request.getPlacementId()

        // A held-back placement never reaches AdManager; the error is posted through Scheduler
        // rather than delivered inline.
        if (ComponentManager.instance.adService.isAdHeldBack(wrapper.request.getPlacementId())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val warn = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    wrapper.request.getPlacementId()
            Scheduler.post { notifyComponentError(wrapper) }
        } else {
            // When isAllowed returns true, the load is skipped and an error is posted instead.
            if (AdDisplayLimiter.getInstance().isAllowed(wrapper.request.getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val warn = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        wrapper.request.getPlacementId()
                Scheduler.post { notifySecondaryError(wrapper) }
            } else {
                // Reached only when the placement is neither held back nor allowed by the limiter.
                wrapper.adHost.loadAdWithFallback()
            }
        }
    }

    /**
     * Delivers a fixed decoded message to the listener's onError, if a listener exists.
     */
    private fun notifyComponentError(wrapper: AdWrapper) {
        wrapper.request.getListener()?.onError(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Same delivery as notifyComponentError, used for the limiter branch.
     */
    private fun notifySecondaryError(wrapper: AdWrapper) {
        wrapper.request.getListener()?.onError(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Same checks in the same order as routeAdDisplay; only the final AdManager call differs.
     */
    private fun routeAdDisplayOnLoad(wrapper: AdWrapper) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                wrapper.request.getPlacementId()

        if (ComponentManager.instance.adService.isAdHeldBack(wrapper.request.getPlacementId())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val warn = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    wrapper.request.getPlacementId()
            Scheduler.post { notifyPrimaryError(wrapper) }
        } else {
            if (AdDisplayLimiter.getInstance().isAllowed(wrapper.request.getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val warn = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        wrapper.request.getPlacementId()
                Scheduler.post { notifyLoaderError(wrapper) }
            } else {
                // Plain load, without the fallback used by routeAdDisplay.
                wrapper.adHost.loadAd()
            }
        }
    }

    /**
     * Error for the hold-back branch of routeAdDisplayOnLoad.
     */
    private fun notifyPrimaryError(wrapper: AdWrapper) {
        wrapper.request.getListener()?.onError(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Error for the limiter branch of routeAdDisplayOnLoad.
     */
    private fun notifyLoaderError(wrapper: AdWrapper) {
        wrapper.request.getListener()?.onError(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
