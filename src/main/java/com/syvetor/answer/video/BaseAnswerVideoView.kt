/*
 * Stacks a video player and a cover image in one FrameLayout, plays exam videos in order, and
 * reports to an H5 WebView through ExamWebBridge. Exams come from the VideoInitBean at
 * construction and from later onAnswerCallback calls. They wait in examQueue, and
 * advanceToNextExam moves them through the previous, current and next slots, pre-downloading the
 * next video via DownloadCacheManager. When a video ends, onPlayStateChanged calls
 * handlePlayState, which picks the next video from answerState. Moving on after a right or wrong
 * answer needs two signals under lock, playerReady and dataReady, and whichever arrives second
 * advances.
 */
package com.syvetor.answer.video

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto.ExamItem
import com.syvetor.answer.bean.VideoInitBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnswerVideoController
import unnamed.DebugFlags
import unnamed.DeviceInfoHelper
import unnamed.DownloadCacheManager
import unnamed.CommonVideoUrls
import unnamed.ErrorHandler
import unnamed.ExamWebBridge
import unnamed.RequestBuilder3
import unnamed.RequestExecutor
import unnamed.RequestScheduler
import unnamed.StringDecoder
import unnamed.VideoConfig
import unnamed.VideoConfigManager
import xyz.doikki.videoplayer.player.MyVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 答题视频控件基类
 */
abstract class BaseAnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : FrameLayout(context),
    AnswerVideoController,
    MyVideoView.PlayStateListener,
    MyVideoView.StartStopListener {

    // H5 交互 WebView
    var webView: WebView? = webView

    // 视频播放器
    var videoView: MyVideoView<VideoConfig>? = null

    // 占位封面
    var coverView: ImageView? = null

    /**
     * Set by onPause and cleared by onResume; while true, a video that reaches the playing state
     * is paused at once.
     */
    var paused = false
    /**
     * Copied from isTheLastExam on every non-null answer callback.
     */
    var lastExam = false
    /**
     * When true, loading a question video also starts the 30-second cover timer.
     */
    var showCover = true
    /**
     * Passed to the H5 page both with the exam info and with the final result.
     */
    var autoNext = false
    /**
     * Gates resuming in tryResumePlayer, the cover timer's action, and whether advanceToNextExam
     * loads the new question video.
     */
    private var coverEnabled = true
    /**
     * Two-sided handshake: the answer callback sets dataReady and the end of a result video sets
     * playerReady, both inside synchronized(lock), so the side that sets its flag second sees both
     * set and calls advanceToNextExam.
     */
    var dataReady = AtomicBoolean(false)
    var playerReady = AtomicBoolean(false)

    /**
     * Cleared on every advance together with the handshake flags.
     */
    var resetPending = AtomicBoolean(false)
    /**
     * Fixed at 5; handed to injectExamResult for both count arguments and exposed through
     * getRetryCount.
     */
    private val retryCount = 5

    // 触摸禁用区域
    private var disableTouchAreas: ArrayList<DisableTouchAreaBean> = ArrayList(2)

    // 题目播放队列（生产者-消费者）
    val examQueue = LinkedBlockingQueue<ExamItem>()

    // 当前播放状态
    var answerState = 0
    /**
     * Written by setTouchEnabled and sent to H5 only with the finished result.
     */
    var answerEnabled = true
    /**
     * While false, the cover timer's tick calls onAnswerShown(true); resetAnswerFlags and each
     * advance clear it.
     */
    var answered = false
    /**
     * Forwarded unchanged to injectExamResult.
     */
    var needsReload = false
    /**
     * When true, the end of a question video also starts the 60-second idle timer.
     */
    var autoAdvance = true

    // 当前题目信息
    var currentExam: ExamItem? = null
    /**
     * Slot for the exam that was current before the last advance.
     */
    var previousExam: ExamItem? = null
    /**
     * Slot whose video is pre-downloaded so it is cached before it becomes current.
     */
    var nextExam: ExamItem? = null

    // 定时器
    private var idleTimer: Observable<Long>? = null
    /**
     * Each timer Observable is created once and reused; every start disposes the old subscription
     * first, so each timer has at most one pending tick.
     */
    private var idleDisposable: Disposable? = null
    private var coverTimer: Observable<Long>? = null
    private var coverDisposable: Disposable? = null

    /**
     * Guards the dataReady and playerReady check-then-advance so the two threads cannot both
     * advance or both miss.
     */
    val lock = Any()


    /**
     * Builds the player and cover first, then fills the exam slots; passing true also activates
     * the shared common video URLs.
     */
    init {
        initPlayer()
        loadVideoInit(videoInitBean, true)
    }

    private fun initPlayer() {
        // Fires a request to the prefix chosen by the debug flag before the views are built.
        RequestExecutor.execute(
            RequestBuilder3.create()
                .url(DeviceInfoHelper.getPrefix(DebugFlags.isDebug()))
                .scheduler(RequestScheduler.getScheduler())
                .errorHandler(ErrorHandler.getInstance())
                .build()
        )

        // 初始化播放器
        videoView = MyVideoView(context)
        videoView?.apply {
            setScreenScaleType(6)
            // No looping, so each video reaches STATE_PLAYBACK_COMPLETED, which is what drives
            // handlePlayState.
            setLooping(false)
            addPlayStateListener(this@BaseAnswerVideoView)
            setStartStopListener(this@BaseAnswerVideoView)
            this@BaseAnswerVideoView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        // 初始化封面
        coverView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.gz_answer_defult_video_cover)
            // ImageView has no addView, so this call goes to the enclosing FrameLayout; because it
            // is added after the player, the cover draws on top of it.
            addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * 播放完成后根据答题状态处理下一步
     */
    private fun handlePlayState() {
        // Chooses the follow-up by the state of the video that just ended; STATE_COMPLETED and
        // STATE_RETRY have no branch, so ending in those states does nothing.
        when (answerState) {
            STATE_FINISHED -> {
                // Game over: sends the current exam, counts and flags to the H5 page with a final
                // true argument.
                ExamWebBridge.injectExamResult(
                    webView,
                    currentExam,
                    retryCount,
                    retryCount,
                    answerEnabled,
                    autoNext,
                    needsReload,
                    true
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            STATE_WRONG -> {
                // The result video has ended; advance now only if the answer callback has already
                // set dataReady, otherwise onAnswerCallback advances when its data arrives.
                synchronized(lock) {
                    playerReady.set(true)
                    if (dataReady.get()) {
                        advanceToNextExam()
                    }
                }
            }

            // Same handshake as the wrong-answer branch.
            STATE_CORRECT -> {
                synchronized(lock) {
                    playerReady.set(true)
                    if (dataReady.get()) {
                        advanceToNextExam()
                    }
                }
            }

            STATE_ANSWER -> {
                // The wait video is loaded again in STATE_ANSWER; with the same URL, loadExam
                // replays it, so it loops until another state is loaded.
                loadExam(CommonVideoUrls.getInstance().getAnswerWaitVideo(), STATE_ANSWER)
            }

            STATE_QUESTION -> {
                // A finished question video hands over to the looping wait video.
                loadExam(
                    CommonVideoUrls.getInstance().getAnswerWaitVideo(),
                    STATE_ANSWER
                )
                if (autoAdvance) {
                    // If nothing else happens within 60 seconds, the idle timer reloads the
                    // current question video.
                    startIdleTimer()
                }
            }
        }
    }

    private fun showCoverView() {
        coverView?.visibility = VISIBLE
    }

    private fun hideCoverView() {
        coverView?.visibility = GONE
    }

    /**
     * 尝试恢复播放
     */
    open fun tryResumePlayer() {
        if (coverEnabled) {
            // Resume is skipped while coverEnabled is false.
            videoView?.resume()
        }
    }

    /**
     * 启动封面超时定时器
     */
    private fun startCoverTimer() {
        // 30 seconds after a question video loads, the tick runs on the main thread and calls
        // onAnswerShown(true) only if no answer was recorded and coverEnabled is still true.
        if (coverTimer == null) {
            coverTimer = Observable.timer(30L, TimeUnit.SECONDS)
        }
        coverDisposable?.dispose()
        coverDisposable = coverTimer!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                if (!answered && coverEnabled) {
                    onAnswerShown(true)
                }
            }
    }

    /**
     * 取消封面超时定时器
     */
    fun cancelCoverTimer() {
        coverDisposable?.dispose()
    }

    /**
     * 重置答题相关标记
     */
    fun resetAnswerFlags() {
        // dataReady is left as it is, so an answer callback that already arrived still counts in
        // the handshake.
        answered = false
        playerReady.set(false)
    }

    /**
     * 设置禁用触摸区域列表
     */
    fun setDisableTouchAreas(areas: ArrayList<DisableTouchAreaBean>) {
        // Keeps the caller's list itself; both getters return this same instance, so changes on
        // either side are shared.
        disableTouchAreas = areas
    }

    /**
     * 获取当前禁用触摸区域列表
     */
    override fun getDisableTouchAreas(): List<DisableTouchAreaBean> {
        return disableTouchAreas
    }

    /**
     * 获取触摸区域列表
     */
    fun getTouchAreaList(): ArrayList<DisableTouchAreaBean> {
        return disableTouchAreas
    }

    fun isCoverEnabled(): Boolean = coverEnabled

    /**
     * 设置 coverEnabled 标记
     */
    override fun setCoverEnabled(enabled: Boolean) {
        coverEnabled = enabled
    }

    /**
     * 加载视频初始化数据，填充题目队列与预下载
     */
    fun loadVideoInit(bean: VideoInitBean, isFirstLoad: Boolean) {
        // 填充题目队列
        bean.examGroupInfo?.exams?.let { exams ->
            if (exams.isNotEmpty()) {
                // The queue is replaced only by a non-empty list; a null or empty list keeps the
                // old queue. Example: exams [A,B,C] give current A, next B (queued for download),
                // and queue [C].
                examQueue.clear()
                examQueue.addAll(exams)
            }
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bean

        // 取第一题作为当前播放项
        val first = examQueue.poll()
        // On an empty queue currentExam keeps its earlier value.
        if (first != null) {
            currentExam = first
        }

        // 取第二题用于预下载
        val second = examQueue.poll()
        if (second != null) {
            nextExam = second
            val playUrl = second.playUrl
            if (playUrl != null && playUrl.isNotEmpty()) {
                // Pre-download is keyed by both URL and examId.
                DownloadCacheManager.getInstance().submitDownload(playUrl, second.examId)
            }
        }

        if (isFirstLoad) {
            // Activation happens only on the first load, not on later reloads.
            CommonVideoUrls.getInstance().activateAll()
        }
    }

    /**
     * 加载当前已设置的 currentExam 视频并切回问题态
     */
    fun playCurrentExam() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentExam

        val exam = currentExam
        // With no current exam, or a blank playUrl, nothing is loaded.
        if (exam == null) {
            return
        }

        val playUrl = exam.playUrl
        if (playUrl != null && playUrl.isNotEmpty()) {
            // Loading in STATE_QUESTION injects the exam info again and restarts the cover timer
            // when showCover is set.
            loadExam(playUrl, STATE_QUESTION, exam)
        }
    }

    /**
     * 暂停视频播放
     */
    open fun pausePlayback() {
        // The idle timer is cancelled first so a pending tick cannot restart the question while
        // playback is paused.
        cancelIdleTimer()
        videoView?.pause()
    }

    /**
     * 消费生产者队列，切换到下一题（将当前题与下一题槽位滚动）
     */
    open fun advanceToNextExam() {
        // 重置状态标记
        playerReady.set(false)
        // Clearing both handshake flags means the next advance again needs both a finished result
        // video and a new callback.
        dataReady.set(false)
        resetPending.set(false)
        answered = false

        // 滚动槽位：当前 → 上一题，下一题 → 当前，队列头 → 下一题
        previousExam = currentExam
        // Slots roll forward: with current A, next B and queue [C,D], the result is previous A,
        // current B, next C, queue [D]. If next was null, the head of the queue becomes current
        // directly.
        if (nextExam == null) {
            val fromQueue = examQueue.poll()
            nextExam = fromQueue
        }
        currentExam = nextExam
        // On an empty queue nextExam becomes null, and exams offered later wait in the queue until
        // the next advance takes them through the null branch above.
        val peek = examQueue.poll()
        nextExam = peek

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val curr = currentExam
            if (curr == null) {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                append(JsonUtils.formatJson(JSON.toJSONString(curr)))
            }
        }.toString()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val next = nextExam
            if (next == null) {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                append(JsonUtils.formatJson(JSON.toJSONString(next)))
            }
        }.toString()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(
            JSON.toJSONString(
                examQueue
            )
        )

        // 加载当前题目
        val exam = currentExam
        if (exam != null) {
            // applyExam runs with forceReset false even when the exam has no usable playUrl.
            applyExam(exam, false)

            val playUrl = exam.playUrl
            if (playUrl != null && playUrl.isNotEmpty()) {
                // With coverEnabled false the slots still roll and applyExam runs, but no video is
                // loaded.
                if (coverEnabled) {
                    loadExam(playUrl, STATE_QUESTION, exam)
                }
            }
        }

        // 若存在下一题，提前预下载视频
        val nextIt = nextExam
        if (nextIt != null) {
            val preloadUrl = nextIt.playUrl
            if (preloadUrl != null && preloadUrl.isNotEmpty()) {
                // Pre-download for the new next exam, keyed by its examId.
                DownloadCacheManager.getInstance().submitDownload(preloadUrl, nextIt.examId)
            }
        }
    }

    override fun onVideoInit(bean: VideoInitBean?) {
    }

    override fun onStateChanged(code: Int) {
    }


    /**
     * 启动空闲定时器（60 秒后播放当前题视频）
     */
    fun startIdleTimer() {
        if (idleTimer == null) {
            // The 60-second tick runs playCurrentExam on the main thread.
            idleTimer = Observable.timer(60L, TimeUnit.SECONDS)
        }
        idleDisposable?.dispose()
        idleDisposable = idleTimer!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                playCurrentExam()
            }
    }

    /**
     * 取消空闲定时器
     */
    fun cancelIdleTimer() {
        idleDisposable?.dispose()
    }

    /**
     * 将触摸事件交给父类分发
     */
    override fun dispatchTouch(event: MotionEvent) {
        // Passes the event to the FrameLayout's own dispatch; the Boolean result is not returned.
        super.dispatchTouchEvent(event)
    }

    fun getRetryCount(): Int = retryCount

    /**
     * 接收 H5 答题回调数据，补充题目队列并触发切换流程
     */
    override fun onAnswerCallback(bean: AnswerWebCallbackBean?) {
        // A null bean is ignored completely, including the handshake, so the player side keeps
        // waiting.
        if (bean != null) {
            // 保存本局统计数据到配置管理器
            VideoConfigManager.getInstance().setAnswerExamTotal(bean.answerExamTotal)
            VideoConfigManager.getInstance().setCorrectTotal(bean.correctTotal)
            VideoConfigManager.getInstance().setCorrectEachChallenge(bean.currChallengeCorrect)
            lastExam = bean.isTheLastExam

            // 将新题目加入队列
            if (bean.exams != null && bean.exams.isNotEmpty()) {
                // New exams go to the tail of the queue and null entries are skipped;
                // advanceToNextExam uses them later.
                bean.exams.forEach { exam ->
                    if (exam != null) {
                        examQueue.offer(exam)
                    }
                }
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringBuilder().apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val exams = bean.exams
                if (exams == null) {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    append(JsonUtils.formatJson(JSON.toJSONString(exams)))
                }
            }.toString()

            // The callback side of the handshake: advance now if the result video has already
            // ended, otherwise handlePlayState advances when it does.
            synchronized(lock) {
                // 标记数据已准备好
                dataReady.set(true)

                // 若播放器已就绪，推进到下一题
                if (playerReady.get()) {
                    advanceToNextExam()
                }
            }
        }
    }

    override fun onStart() {
    }

    /**
     * 加载指定题目，自动处理同 URL 重播与取消预下载逻辑
     */
    fun loadExam(url: String, state: Int, exam: ExamItem? = null) {
        val currentUrl = videoView?.sourceUrl
        // A URL equal to the player's sourceUrl is replayed in place, with no cover and no new
        // source.
        val sameUrl = url == currentUrl

        // Set before playback starts so the end of this video is handled by its own state.
        answerState = state

        // 获取实际播放路径
        val actualUrl = if (state == STATE_QUESTION) {
            // For a question, any pending download of this URL is cancelled and its path is used;
            // other states only look up the local path.
            DownloadCacheManager.getInstance().cancelAndGetPath(url)
        } else {
            DownloadCacheManager.getInstance().getLocalPath(url)
        }

        if (sameUrl) {
            videoView?.replay(true)
        } else {
            // 切换 URL 前显示封面
            showCoverView()
            videoView?.play(actualUrl, url)
        }

        // 问题态额外注入题目信息到 H5
        if (state == STATE_QUESTION) {
            // Only question loads send exam info to H5 and may start the cover timer.
            ExamWebBridge.injectExamInfo(webView, exam, autoNext)
            if (showCover) {
                startCoverTimer()
            }
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + actualUrl
    }

    /**
     * 应用题目信息（由子类实现）
     */
    abstract fun applyExam(exam: ExamItem, forceReset: Boolean)

    /**
     * 设置触摸可用状态
     */
    override fun setTouchEnabled(enabled: Boolean) {
        // Only stores the flag; it reaches H5 with the finished result.
        answerEnabled = enabled
    }

    override fun onStop() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Timers are disposed so no tick touches a detached view; webView is cleared afterwards,
        // so later bridge calls get null.
        cancelIdleTimer()
        cancelCoverTimer()
        videoView?.stopPlayback()
        webView = null   // 清除引用
    }

    override fun onPause() {
        // Only records the flag; playback is paused when the next playing state arrives.
        paused = true
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_ERROR -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            }
            VideoView.STATE_PLAYING -> {
                if (paused) {
                    // A video that starts while paused is paused again right away, which also
                    // cancels the idle timer.
                    pausePlayback()
                } else {
                    this.post {
                        // Posted to the view's message queue so the cover is hidden on the UI
                        // thread.
                        hideCoverView()
                    }
                }
            }
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                // Every completed video goes to handlePlayState, which decides from answerState.
                handlePlayState()
            }
        }
    }


    override fun onResume() {
        paused = false
    }

    companion object {

        @JvmStatic
        @Deprecated("无效字段，前端没有传值")
        fun resetLegacy() {}

        // 播放状态常量
        const val STATE_QUESTION = 1   // 问题态
        const val STATE_ANSWER = 2   // 答案态
        const val STATE_CORRECT = 3   // 答对
        const val STATE_WRONG = 4   // 答错
        const val STATE_COMPLETED = 5   // 播放完成
        const val STATE_RETRY = 6   // 重置
        const val STATE_FINISHED = 7   // 游戏结束
    }
}
