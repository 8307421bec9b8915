/*
 * Shows an ad page whose ad frame is sized to 77% of the screen's width and height. show wires the
 * close button, attaches the page to the caller's container only when a custom view is given, then
 * starts a timed ad load into the inner frame and also hands the loader to the callback. preload
 * runs a load of the same size without showing anything.
 */
package com.syvetor.answer.a.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R

import unnamed.AdListener4
import unnamed.AdLoader2
import unnamed.AdRequest2
import unnamed.ViewRefresher

/**
 * 在容器中显示广告的页面，广告区域为屏幕宽高的 77%
 */
class CPOnSPage2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val flContainer: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_container)!!
    }

    /**
     * Inside show, the parameter with the same name shadows this field, so the field is reached
     * there as this.customView.
     */
    private val customView: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.custom_view)!!
    }

    private val closeView: View by lazy {
        findViewById<View>(R.id.iv_close)!!
    }

    private var adLoader: AdLoader2? = null
    private var shown: Boolean = false

    init {
        inflate(context, R.layout.gz_cp_on_s_page_1, this)

        // Example: a 1080x1920 screen gives 831x1478, because toInt truncates 831.6 and 1478.4.
        val w = (ScreenUtils.getScreenWidth() * 0.77).toInt()
        val h = (ScreenUtils.getScreenHeight() * 0.77).toInt()

        flContainer.layoutParams.width = w
        flContainer.layoutParams.height = h
    }

    fun show(container: ViewGroup, customView: View?, adId: String, timeout: Long, callback: PageCallback?) {

        // INVISIBLE hides the button but keeps its space in the layout; a click detaches the page
        // and then notifies the callback.
        closeView.visibility = View.INVISIBLE
        closeView.setOnClickListener {
            dismissSafely()
            callback?.onAdClosed()
        }

        if (customView != null) {
            try {
                this.customView.removeAllViews()
                this.customView.addView(customView)
                // The page is detached first because addView rejects a child that already has a
                // parent; any exception while attaching is ignored, and the load still runs.
                ViewRefresher.removeFromParent(this)
                // Clears views left in the ad frame by an earlier show.
                this.flContainer.removeAllViewsInLayout()
                container.visibility = View.VISIBLE
                container.addView(this)
            } catch (e: Exception) {
            }
        }

        val adRequest = AdRequest2()
        adRequest.setContext(container.context)
        adRequest.setAdId(adId)
        adRequest.setContainer(flContainer)
        adLoader = AdLoader2(adRequest).apply {
            setAdListener(PageAdListener(callback, this@CPOnSPage2))
        }
        callback?.adLoader = adLoader
        adLoader?.loadWithTimeout(timeout)
    }

    fun dismiss() {
        dismissSafely()
    }

    private fun dismissSafely() {
        try {
            ViewRefresher.removeFromParent(this)
        } catch (e: Exception) {
        }
    }

    open class PageCallback : AdListener4() {

        var adLoader: AdLoader2? = null

        open fun onVideoFinish() {
        }

        open fun onRewardFinish() {
        }
    }

    companion object {

        /**
         * Uses a detached frame whose bounds are set directly to the 77% size, since that frame is
         * never laid out; the loader is not kept.
         */
        fun preload(container: ViewGroup, adId: String) {
            val adRequest = AdRequest2()
            adRequest.setContext(container.context)
            adRequest.setAdId(adId)

            val contanier = FrameLayout(container.context)
            contanier.left = 0
            contanier.right = (ScreenUtils.getScreenWidth() * 0.77).toInt()
            contanier.top = 0
            contanier.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            adRequest.setContainer(contanier)

            AdLoader2(adRequest).refreshIfConnected()
        }
    }
}
