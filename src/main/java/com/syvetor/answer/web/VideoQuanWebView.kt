/*
 * Hosts a native video view over a web page and feeds it the page's script callbacks. onVideoInit
 * stores the init data, prefetches the first exam's video, and then builds the video view. It
 * builds the view at once if the page is ready; otherwise it parks the data until onPageReady, and
 * a shared lock keeps those two paths consistent. Lifecycle, answer and visibility callbacks are
 * forwarded to the video controller once it exists. dispatchTouchEvent passes every event to the
 * web page, and also forwards it to the controller unless the gesture started inside a
 * page-supplied disabled area.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.ChallengeAnswerVideoView
import com.syvetor.web.view.QuanWebView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AnswerVideoController
import unnamed.DownloadCacheManager
import unnamed.CommonVideoUrls
import unnamed.FeatureFlags
import unnamed.ScreenUtils2
import unnamed.StringDecoder
import unnamed.VideoConfigManager
import unnamed.VideoWebCallback
import unnamed.WebClientSettings
import unnamed.WebViewClientConfig

class VideoQuanWebView : QuanWebView, VideoWebCallback {

    /**
     * Stays null until createVideoView runs, so every forwarding method checks it, and calls made
     * before video init are dropped.
     */
    private var videoController: AnswerVideoController? = null
    private var answerViewGroup: ViewGroup? = null
    private var containerLayout: FrameLayout? = null
    /**
     * Holds init data that arrived before the page was ready; onPageReady consumes and clears it
     * under the lock.
     */
    private var pendingInitBean: VideoInitBean? = null
    private val pageReady = AtomicBoolean(false)
    private val lock: Any = Object()
    /**
     * Rectangles in dp and in screen coordinates, because they are compared with rawX/rawY.
     * setDisableTouchAreas replaces the whole list.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()
    /**
     * Set when new areas arrive and cleared by the next area check, so only the first check after
     * an update can cause a cancel on move.
     */
    private var disableAreasReady = false
    /**
     * True means the current gesture is forwarded to the video controller.
     */
    private var touchIntercepted = false
    /**
     * Gates forwarding. createVideoView sets it, and so do page visibility changes.
     */
    private var touchEnabled = false

    private var fragment: Fragment? = null

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getAnswerViewGroup(): ViewGroup? {
        return answerViewGroup
    }

    /**
     * Besides gating touch forwarding, passes the same flag to the controller as its visibility.
     */
    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
        if (videoController != null) {
            videoController!!.onVisibilityChanged(touchEnabled)
        }
    }

    /**
     * Links the web interface back to this view so its callbacks reach this class; any other
     * interface type is left unlinked.
     */
    override fun setup(config: WebViewClientConfig?, settings: WebClientSettings?) {
        super.setup(config, settings)
        val iface = webInterface
        if (iface is VideoWebInterface) {
            iface.setContainer(this)
        }
    }

    override fun onPageReady() {
        // If the container is missing, a video view created later is built but never attached.
        containerLayout = findViewById(R.id.container_fl)
        if (containerLayout != null) {
            containerLayout!!.visibility = VISIBLE
        }
        super.onPageReady()

        answerViewGroup = findViewById(R.id.answer_a_view)
        if (answerViewGroup != null) {
            answerViewGroup!!.visibility = GONE
        }

        // Flag and pending check share the lock with onVideoInit. A concurrent init either sees
        // the page ready and builds directly, or it stores its data before this block reads it, so
        // the data is built exactly once.
        synchronized(lock) {
            pageReady.set(true)
            if (pendingInitBean != null) {
                createVideoView(pendingInitBean!!, getWebView())
                pendingInitBean = null
            }
        }
    }

    /**
     * Picks the challenge variant only when gameType equals GAME_TYPE_CHALLENGE. bean.height is in
     * dp: 200 becomes dpToPxRounded(200) pixels, and 0 or less fills the parent.
     */
    private fun createVideoView(bean: VideoInitBean, webView: WebView) {
        if (bean.gameType == VideoInitBean.GAME_TYPE_CHALLENGE) {
            videoController = ChallengeAnswerVideoView(context, webView, bean)
        } else {
            videoController = AnswerVideoView(context, webView, bean)
        }
        val layoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                if (bean.height > 0) ScreenUtils2.dpToPxRounded(bean.height.toFloat()) else LayoutParams.MATCH_PARENT)
        if (containerLayout != null) {
            containerLayout!!.addView(videoController as View, layoutParams)
        }
        // Forwarding of touches to the new controller starts right away.
        touchEnabled = true
    }

    override fun onPause() {
        super.onPause()
        if (videoController != null) {
            videoController!!.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (videoController != null) {
            videoController!!.onResume()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Stores the data globally and prefetches the first exam's video. A missing first exam yields
     * an empty url, so nothing downloads. Then forwards the data to the controller, if any.
     */
    override fun onBeanUpdated(bean: VideoInitBean?) {
        if (bean == null) {
            return
        }
        VideoConfigManager.getInstance().setVideoInit(bean)
        val examGroupInfo = bean.examGroupInfo
        val exams = if (examGroupInfo != null) examGroupInfo.exams else null
        if (exams != null && exams.size > 0) {
            val firstExam = exams[0]
            val playUrl = firstExam?.playUrl ?: ""
            val examIdStr = if (firstExam != null) firstExam.examId else 0
            if (playUrl.isNotEmpty()) {
                DownloadCacheManager.getInstance().submitDownload(playUrl, examIdStr)
            }
        }
        if (videoController != null) {
            videoController!!.onBeanUpdated(bean)
        }
    }

    // 收到视频初始化数据：页面已就绪则立即创建视频视图，否则暂存到页面就绪时再创建
    override fun onVideoInit(bean: VideoInitBean?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(if (bean == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSON.toJSONString(bean)))
            .toString()
        // Null data is ignored entirely, including the global config update.
        if (bean == null) return

        VideoConfigManager.getInstance().setVideoInit(bean)
        // Copies this field into the global feature flags on every init.
        FeatureFlags.getInstance().withdrawGuide = bean.withdrawGuide

        val examGroupInfo = bean.examGroupInfo
        val commonUrls = examGroupInfo?.commonUrls
        if (commonUrls != null) {
            CommonVideoUrls.getInstance().setCommonUrls(commonUrls)
        }

        // Prefetching and video activation happen before the view is built.
        handleExamGroup(bean)

        synchronized(lock) {
            if (pageReady.get() && getWebView() != null) {
                createVideoView(bean, getWebView())
            } else {
                pendingInitBean = bean
            }
        }
    }

    override fun onAnswerCallback(bean: AnswerWebCallbackBean?) {
        if (videoController != null) {
            videoController!!.onAnswerCallback(bean)
        }
    }

    /**
     * Starts the same first-exam prefetch as onBeanUpdated. It then activates both answer and
     * challenge video sets, even when there are no exams.
     */
    private fun handleExamGroup(bean: VideoInitBean) {
        val examGroupInfo = bean.examGroupInfo
        val exams = if (examGroupInfo != null) examGroupInfo.exams else null
        if (exams != null && exams.size > 0) {
            val firstExam = exams!![0]
            val playUrl = firstExam?.playUrl ?: ""
            val examId = if (firstExam != null) firstExam.examId else 0
            if (playUrl.isNotEmpty()) {
                DownloadCacheManager.getInstance().submitDownload(playUrl, examId)
            }
        }

        CommonVideoUrls.getInstance().activateAnswerVideos()
        CommonVideoUrls.getInstance().activateChallengeVideos()
    }

    /**
     * Each ACTION_DOWN decides whether the gesture goes to the controller. After an area update,
     * the next ACTION_MOVE decides again. If that check now blocks forwarding, a synthetic
     * ACTION_CANCEL goes to the controller so it can end the gesture it had begun.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY

        if (ev.action == MotionEvent.ACTION_DOWN) {
            checkTouchInDisableArea(x, y)
        }
        if (disableAreasReady && ev.action == MotionEvent.ACTION_MOVE) {
            checkTouchInDisableArea(x, y)
            if (!touchIntercepted) {
                val now = SystemClock.uptimeMillis()
                // Reusing ev.downTime ties the cancel to the gesture in progress. The trailing 0
                // is the meta state.
                val cancelEvent = MotionEvent.obtain(
                    ev.downTime,
                    now,
                    MotionEvent.ACTION_CANCEL,
                    x,
                    y,
                    0
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (videoController != null) {
                    videoController!!.dispatchTouch(cancelEvent)
                }
            }
        }

        if (videoController != null && touchIntercepted) {
            videoController!!.dispatchTouch(ev)
        }

        // The web page receives every event whether or not the controller also got it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onAnswerShown(execute: Boolean) {
        if (videoController != null) {
            videoController!!.onAnswerShown(execute)
        }
    }

    override fun onReset() {
        if (videoController != null) {
            videoController!!.onReset()
        }
    }

    fun setVideoActive(active: Boolean) {
        if (videoController != null) {
            videoController!!.setTouchEnabled(active)
        }
    }

    override fun onVisibilityChanged(isShown: Boolean?) {
        // A null argument throws here because of the non-null assertion.
        setTouchEnabled(isShown!!)
    }

    override fun onActiveChanged(active: Boolean?) {
        // A null argument throws here as well.
        setVideoActive(active!!)
    }

    /**
     * Builds a JSON object with the container's height and then its width, each converted to
     * rounded dp, or 0 when not positive. Returns an empty string when there is no container or
     * the JSON build fails.
     */
    override fun getContainerSize(): String {
        if (contentContainer != null) {
            val height = contentContainer!!.height
            val width = contentContainer!!.width
            try {
                val `object` = JSONObject()
                `object`.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (height > 0) ScreenUtils2.pxToDpRounded(height.toFloat()) else 0)
                `object`.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (width > 0) ScreenUtils2.pxToDpRounded(width.toFloat()) else 0)
                return `object`.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        // The new list takes effect on the next touch-down or the next move.
        disableTouchAreas = areas
        disableAreasReady = true
    }

    override fun getDisableTouchAreas(): List<DisableTouchAreaBean> {
        // Returns the controller's areas, not the list stored by the setter, and an empty list
        // before the controller exists.
        return videoController?.disableTouchAreas ?: emptyList()
    }

    // 触点落在任一禁用区域内时，不把事件转发给视频视图
    private fun checkTouchInDisableArea(x: Float, y: Float) {
        // Clearing the flag uses up the area update, so later moves skip the recheck until new
        // areas arrive.
        if (disableAreasReady) {
            disableAreasReady = false
        }
        touchIntercepted = false
        // Forwarding starts true only with a controller and touch enabled; a hit on any area turns
        // it off.
        if (videoController != null && touchEnabled) {
            touchIntercepted = true
            for (dta in disableTouchAreas) {
                // Area in dp becomes pixels: x=10, w=20 at density 2 gives left 20 and right 60.
                // The comparisons are strict, so a touch at exactly 20 counts as outside and is
                // forwarded.
                val left = ScreenUtils2.dpToPxRounded(dta.x.toFloat()).toFloat()
                val right = left + ScreenUtils2.dpToPxRounded(dta.w.toFloat()).toFloat()
                val top = ScreenUtils2.dpToPxRounded(dta.y.toFloat()).toFloat()
                val bottom = top + ScreenUtils2.dpToPxRounded(dta.h.toFloat()).toFloat()
                if (x > left && x < right && y > top && y < bottom) {
                    touchIntercepted = false
                    return
                }
            }
        }
    }
}
