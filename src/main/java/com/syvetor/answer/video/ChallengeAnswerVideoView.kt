/*
 * Runs a timed two-choice challenge over the base answer video view, using two question containers
 * with the same layout. One container shows the current question while the other is filled with
 * the next one and slides in on advance. applyExam fills a container, and onVisibilityChanged and
 * onReset start playback and the countdown. Each countdown tick updates the active container and,
 * at the limit, submits a timeout. submitAnswer picks a result video and later reports to the page
 * through ExamWebBridge. Every lookup of the "current" widgets reads primaryLayoutActive, which
 * flips only when the slide-in ends, while config updates and the next show are ordered by a lock,
 * two atomic flags and a queue.
 */
package com.syvetor.answer.video

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.manager.SoundPoolManager
import com.syvetor.answer.view.SelectionStrokeTextView2
import com.syvetor.answer.view.TimeOutProgressBarView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.CommonVideoUrls
import unnamed.ExamWebBridge
import unnamed.ThreadHelper
import unnamed.SmoothInterpolator
import unnamed.StringDecoder
import unnamed.VideoConfigManager

class ChallengeAnswerVideoView(context: Context, webView: WebView, videoInitBean: VideoInitBean) :
    BaseAnswerVideoView(context, webView, videoInitBean) {

    // ====================== 核心变量（区分主次题目数据）======================
    private var timeoutDisposable: Disposable? = null
    private var countdownObservable: Observable<Long>? = null
    /**
     * Root inflated by initSelectionViews. Every lazy widget below resolves through it, so a
     * lookup made before it is assigned would cache null for good.
     */
    private var selectionContainer: View? = null
    private var fingerAnimatorSet: AnimatorSet? = null
    private var fingerLightAnimatorSet: AnimatorSet? = null

    // 主题目容器相关控件
    private val questionContainer by lazy {
        // Primary container. Its widgets are found by scoping findViewById to it, because the
        // secondary container reuses the same ids.
        selectionContainer?.findViewById<View>(R.id.question_container)
    }
    private val questionNumCl by lazy {
        questionContainer?.findViewById<View>(R.id.question_num_cl)
    }
    private val timeOutProgressBar by lazy {
        questionContainer?.findViewById<TimeOutProgressBarView?>(R.id.answer_timeout_progress_bar)
    }
    private val timeOutSecondTv by lazy {
        questionContainer?.findViewById<TextView>(R.id.time_out_second_tv)
    }
    private val questionContentBg by lazy {
        questionContainer?.findViewById<View>(R.id.question_content_bg_v)
    }
    private val questionContentView by lazy {
        questionContainer?.findViewById<TextView>(R.id.question_content_stv)
    }
    private val selection1View by lazy {
        questionContainer?.findViewById<SelectionStrokeTextView2?>(R.id.selection_1_stv)
    }
    private val selection2View by lazy {
        questionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv)
    }
    private val selection1FingerLight by lazy {
        questionContainer?.findViewById<ImageView?>(R.id.selection_1_finger_light_iv)
    }
    private val selection1Finger by lazy {
        questionContainer?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }
    private val selection2FingerLight by lazy {
        questionContainer?.findViewById<ImageView?>(R.id.selection_2_finger_light_iv)
    }
    private val selection2Finger by lazy {
        questionContainer?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }

    // 次题目容器相关控件

    private val secondaryQuestionContainer by lazy {
        // Secondary container, looked up under its own id. Its children share ids with the primary
        // container's children, so each lookup below is scoped to this view.
        selectionContainer?.findViewById<View>(R.id.question_container_2)
    }

    private val secondaryQuestionNumCl by lazy { secondaryQuestionContainer?.findViewById<View>(R.id.question_num_cl) }
    private val secondaryTimeOutProgressBar by lazy {
        secondaryQuestionContainer?.findViewById<TimeOutProgressBarView?>(R.id.answer_timeout_progress_bar)
    }
    private val secondaryTimeOutSecondTv by lazy {
        secondaryQuestionContainer?.findViewById<TextView>(R.id.time_out_second_tv)
    }
    private val secondaryQuestionContentBg by lazy {
        secondaryQuestionContainer?.findViewById<View>(R.id.question_content_bg_v)
    }
    private val secondaryQuestionContentView by lazy {
        secondaryQuestionContainer?.findViewById<TextView>(R.id.question_content_stv)
    }
    private val secondarySelection1View by lazy {
        secondaryQuestionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_1_stv)
    }
    private val secondarySelection2View by lazy {
        secondaryQuestionContainer?.findViewById<SelectionStrokeTextView2>(R.id.selection_2_stv)
    }
    private val secondarySelection1FingerLight by lazy {
        secondaryQuestionContainer?.findViewById<ImageView?>(R.id.selection_1_finger_light_iv)
    }
    private val secondarySelection1Finger by lazy {
        secondaryQuestionContainer?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }
    private val secondarySelection2FingerLight by lazy {
        secondaryQuestionContainer?.findViewById<ImageView?>(R.id.selection_2_finger_light_iv)
    }
    private val secondarySelection2Finger by lazy {
        secondaryQuestionContainer?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }

    // 标记当前是否显示主题目容器（true=显示主，false=显示次）
    private var primaryLayoutActive = true

    // 标记切到后台时顶层页面是否不属于本应用
    private var isOutsideApp = false

    // 标记可见时是否需等待配置应用完成
    private val pendingShow = AtomicBoolean(false)
    /**
     * Guards the config apply in onBeanUpdated against the first show in onVisibilityChanged. A
     * show either finds configApplied true or queues its work before the apply drains the queue.
     */
    private val syncLock = Any()
    private val configApplied = AtomicBoolean(false)
    /**
     * Deferred playback-and-countdown starts queued while a config update is in flight.
     * onBeanUpdated runs them and clears the list under syncLock.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    // 动画相关变量
    private var scaleUpAnimation: Animation? = null
    private var scaleBackAnimation: Animation? = null
    private var fadeInAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null
    private var slideInAnimation: Animation? = null
    private var slideOutAnimation: Animation? = null
    /**
     * Length of one pulse, split into a 150 ms grow/fade-in half and a 150 ms shrink/fade-out
     * half. The sound is posted at the 150 ms midpoint.
     */
    private val animationDuration = 300L

    /**
     * Kept in fields rather than locals because the slide animations and their listeners are built
     * once and must act on the views of the latest switch.
     */
    private var incomingView: View? = null
    private var outgoingView: View? = null
    /**
     * Set on each pulse, so the reused chained animations act on the label and background of the
     * container active at that pulse.
     */
    private var scaleTargetView: View? = null
    private var fadeView: View? = null

    /**
     * Created on first use and reused. startPulseAndFadeAnimation posts it halfway through each
     * pulse.
     */
    private val timeOutSoundRunnable by lazy {
        TimeOutSoundRunnable()
    }

    /**
     * Runs after the field initializers, so the layout is inflated before anything reads the lazy
     * widgets. applyExam with isFirst true fills the active container, which is the primary one at
     * this point.
     */
    init {
        // 初始化选择界面
        initSelectionViews()
        //禁用自动跳转下一题
        autoAdvance = false
        showCover = false
        currentExam?.let {
            applyExam(it, true)
        }

        // Sound pool loaded once per view, before any countdown pulse can post its sound.
        SoundPoolManager.instance.load()

    }

    /**
     * 初始化选择界面
     */
    private fun initSelectionViews() {
        // 加载选择界面布局
        selectionContainer = LayoutInflater.from(context).inflate(
            R.layout.gz_answer_challenge_selection_layout,
            this,
            false
        )
        // Added full size over this view, so the question containers overlay the video.
        addView(
            selectionContainer,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // In both containers the first option submits 0 and the second submits 1. The index is the
        // on-screen position, not the answerVos position, since applyExam may swap the two
        // answers.
        selection1View?.setOnClickListener {
            val answer = selection1View?.getAnswerText() ?: ""
            submitAnswer(0, answer)
        }
        selection2View?.setOnClickListener {
            val answer = selection2View?.getAnswerText() ?: ""
            submitAnswer(1, answer)
        }
        // 次题目容器选项点击事件
        secondarySelection1View?.setOnClickListener {
            val answer = secondarySelection1View?.getAnswerText() ?: ""
            submitAnswer(0, answer)
        }
        secondarySelection2View?.setOnClickListener {
            val answer = secondarySelection2View?.getAnswerText() ?: ""
            submitAnswer(1, answer)
        }
    }

    /**
     * 倒计时回调（统一处理主次容器的倒计时逻辑）
     */
    private fun onCountdownTick(thresholdSeconds: Long, seconds: Long) {
        // Ticks count 1..thresholdSeconds. With a 10 s limit the label shows 9 after the first
        // second and 0 on the tenth tick.
        val remainingSeconds = thresholdSeconds - seconds

        if (primaryLayoutActive) {
            timeOutSecondTv?.text = remainingSeconds.toString()
        } else {
            secondaryTimeOutSecondTv?.text = remainingSeconds.toString()
        }

        // At the limit, getRetryCount() is submitted with an empty answer. submitAnswer treats
        // that selection value as the timeout case.
        if (seconds >= thresholdSeconds) {
            submitAnswer(getRetryCount(), "")
        } else {
            // Pulses on the last three ticks before zero. With 10 s these are ticks 7, 8 and 9
            // (remaining 3, 2 and 1).
            if (remainingSeconds >= 1L && remainingSeconds < 4L) {
                startPulseAndFadeAnimation()
            }
        }
    }

    /**
     * 提交答案
     */
    private fun submitAnswer(userSelect: Int, answer: String) {
        // Stops a second submission, such as a tap racing the final tick. answered is set further
        // down, and only when answering is enabled.
        if (answered) {
            return
        }
        //取消倒计时
        cancelCountdown()
        currentExam?.let {
            it.answerVos?.let { answers ->
                if (answers.isNotEmpty()) {
                    // selectIndex stays 0 when no name matches, as with a timeout's empty answer.
                    // With duplicate names the last match wins, and rightAnswer likewise takes the
                    // last correct entry.
                    var selectIndex = 0
                    var rightAnswer = ""
                    answers.forEachIndexed { index, answerVo ->
                        if (answerVo.answerName == answer) {
                            selectIndex = index
                        }
                        if (answerVo.correct) {
                            rightAnswer = answerVo.answerName
                        }
                    }
                    // Correctness is decided by name equality with the correct entry, not by the
                    // on-screen position passed as userSelect.
                    val isRight = rightAnswer == answer
                    // 不允许作答时直接上报结果
                    if (!answerEnabled) {
                        // With answering disabled, the result is sent at once with false as the
                        // fifth argument. answered stays false and no result video plays.
                        ExamWebBridge.injectExamResult(
                            webView,
                            it,
                            selectIndex,
                            userSelect,
                            false,
                            autoNext,
                            needsReload
                        )
                        return
                    }

                    // Set before any video or result work so that clicks and ticks arriving
                    // afterwards return early.
                    answered = true

                    // 获取当前容器的选项控件
                    val currentSelection1View =
                        if (primaryLayoutActive) selection1View else secondarySelection1View
                    // Both options come from the container on screen now, as chosen by
                    // primaryLayoutActive.
                    val currentSelection2View =
                        if (primaryLayoutActive) selection2View else secondarySelection2View

                    //选择超时
                    if (userSelect == getRetryCount()) {
                        // Timeout path: plays the timeout video in the finished state and marks
                        // both options false. It returns before any delayed report and before
                        // resetPending is set.
                        loadExam(
                            CommonVideoUrls.getInstance().getChallengeTimeoutVideo(),
                            STATE_FINISHED
                        )
                        currentSelection1View?.showResult(false)
                        currentSelection2View?.showResult(false)
                        return
                    } else {
                        // showResult receives true only for the tapped position, whichever answer
                        // is correct.
                        if (userSelect == 0) {
                            currentSelection1View?.showResult(true)
                            currentSelection2View?.showResult(false)
                        } else {
                            currentSelection1View?.showResult(false)
                            currentSelection2View?.showResult(true)
                        }
                        //选对
                        if (isRight) {
                            // The result reaches the page 800 ms after a correct answer and 2500
                            // ms after a wrong one. The posted lambda reads currentExam when it
                            // runs, not the exam captured above.
                            loadExam(
                                CommonVideoUrls.getInstance().getChallengeCorrectVideo(),
                                STATE_CORRECT
                            )
                            //结束答题
                            ThreadHelper.postMainDelayed(
                                {
                                    ExamWebBridge.injectExamResult(
                                        webView,
                                        currentExam,
                                        selectIndex,
                                        userSelect,
                                        true,
                                        autoNext,
                                        needsReload
                                    )
                                }, 800
                            )
                        }
                        //选错
                        else {
                            loadExam(
                                CommonVideoUrls.getInstance().getChallengeIncorrectVideo(),
                                STATE_WRONG
                            )
                            // 结束答题
                            ThreadHelper.postMainDelayed(
                                {
                                    ExamWebBridge.injectExamResult(
                                        webView,
                                        currentExam,
                                        selectIndex,
                                        userSelect,
                                        true,
                                        autoNext,
                                        needsReload
                                    )
                                }, 2500
                            )

                        }
                    }
                    // Reached only on the correct and wrong paths.
                    resetPending.set(true)
                }
            }
        }
    }

    /**
     * 开始答题倒计时
     */
    private fun startCountdown() {
        // Read on every start, so a config update changes the limit from the next countdown on.
        val timeoutSec = VideoConfigManager.getInstance().getAnswerTimeoutSec()

        // intervalRange(1, timeoutSec, 1, 1, SECONDS) emits 1, 2, ..., timeoutSec one second
        // apart, the first after one second. Ticks are observed on the main thread.
        countdownObservable = Observable.intervalRange(
            1L,
            timeoutSec,
            1, 1, TimeUnit.SECONDS
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // Drops any earlier subscription, so repeated starts from showing, reset and slide end
        // never leave two tickers submitting.
        timeoutDisposable?.dispose()

        timeoutDisposable = countdownObservable!!.subscribe { seconds ->
            onCountdownTick(timeoutSec, seconds)
        }

        // Only the active container's progress bar spins, starting from 0 over the same
        // timeoutSec.
        if (primaryLayoutActive) {
            timeOutProgressBar?.startSpinning(timeoutSec.toInt(), 0)
        } else {
            secondaryTimeOutProgressBar?.startSpinning(timeoutSec.toInt(), 0)
        }
    }

    /**
     * 切换主次题目布局
     */

    private fun toggleLayout() {
        // Called only at the end of the slide-in. During the 500 ms slide, the outgoing container
        // still counts as current.
        primaryLayoutActive = !primaryLayoutActive
    }

    /**
     * 取消答题倒计时
     */
    private fun cancelCountdown() {
        // Disposing an already disposed Disposable does nothing, so calls from submitAnswer,
        // hiding and detach may overlap.
        timeoutDisposable?.dispose()
        // Only the active container's bar is paused.
        if (primaryLayoutActive) {
            timeOutProgressBar?.pause()
        } else {
            secondaryTimeOutProgressBar?.pause()
        }
    }

    /**
     * Sets isOutsideApp by testing whether the top activity's canonical class name starts with a
     * string from StringDecoder. A class without a canonical name is tested as an empty name. With
     * no top activity the flag keeps its value.
     */
    private fun checkTopActivity() {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity?.let {
            val canonicalName = it.javaClass.canonicalName ?: ""
            if (!canonicalName.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {

                isOutsideApp = true
            } else {
                isOutsideApp = false
            }
        }
    }

    /**
     * 切换布局显示（主-->次 或 次-->主）
     */
    private fun slideInSelectionLayout() {
        // 确定进入和退出的View
        incomingView = if (primaryLayoutActive) secondaryQuestionContainer else questionContainer
        // Chosen before toggleLayout runs. While primary is active the secondary comes in and the
        // primary goes out, and the reverse when secondary is active.
        outgoingView = if (primaryLayoutActive) questionContainer else secondaryQuestionContainer

        // 创建进入动画（从右向左滑入）
        if (slideInAnimation == null) {
            // Slides in from one own-width to the right over 500 ms. It is created once and reused
            // by every later switch.
            slideInAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            ).apply {
                duration = 500
                interpolator = SmoothInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // primaryLayoutActive has not flipped yet at start, so the container reset
                        // here is the incoming one. Its label returns to the full timeout and its
                        // progress bar is reset.
                        if (primaryLayoutActive) {
                            secondaryTimeOutSecondTv?.text =
                                VideoConfigManager.getInstance().getAnswerTimeoutSec().toString()
                            secondaryTimeOutProgressBar?.reset()
                        } else {
                            timeOutSecondTv?.text =
                                VideoConfigManager.getInstance().getAnswerTimeoutSec().toString()
                            timeOutProgressBar?.reset()
                        }

                    }

                    // Flipping and then starting the countdown here means the timer runs only once
                    // the new question is in place. startCountdown then targets the new active
                    // container.
                    override fun onAnimationEnd(animation: Animation?) {
                        // 切换当前显示的布局
                        toggleLayout()
                        // 开始答题倒计时
                        startCountdown()

                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }

        // 创建退出动画（从当前位置向左滑出）
        if (slideOutAnimation == null) {
            // Slides the outgoing container one own-width to the left over the same 500 ms, so
            // both moves run in step.
            slideOutAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            ).apply {
                duration = 500
                interpolator = SmoothInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    // Hidden only after the slide. Its text and options stay as filled until the
                    // next applyExam targets it.
                    override fun onAnimationEnd(animation: Animation?) {
                        // 隐藏退出的View
                        outgoingView?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }

        // 先显示进入的View
        incomingView?.visibility = View.VISIBLE
        // Made visible before the animation starts, so the incoming view is drawn while it slides.
        incomingView?.startAnimation(slideInAnimation)

        // 同时开始退出动画
        outgoingView?.startAnimation(slideOutAnimation)
    }

    /**
     * 启动缩放1.0-->1.5-->1.0和透明度0.0-->1.0-->0.0的动画
     */
    private fun startPulseAndFadeAnimation() {
        // 获取当前题目容器的超时文本
        scaleTargetView = if (primaryLayoutActive) timeOutSecondTv else secondaryTimeOutSecondTv

        // 第一阶段：缩放1.0 -> 1.5
        if (scaleUpAnimation == null) {
            // Grows the label 1.0 to 1.5 about its centre over 150 ms. Built on the first pulse
            // and reused afterwards.
            scaleUpAnimation = ScaleAnimation(
                1.0f, 1.5f, // X轴从1.0倍到1.5倍
                1.0f, 1.5f, // Y轴从1.0倍到1.5倍
                Animation.RELATIVE_TO_SELF, 0.5f, // 动画中心点X
                Animation.RELATIVE_TO_SELF, 0.5f  // 动画中心点Y
            ).apply {
                duration = animationDuration / 2
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    // On grow end, shrinks back 1.5 to 1.0 over 150 ms. The shrink animation is
                    // built on the first grow end and then reused.
                    override fun onAnimationEnd(animation: Animation?) {
                        // 第一阶段完成后，开始第二阶段：1.5 -> 1.0
                        if (scaleBackAnimation == null) {
                            scaleBackAnimation = ScaleAnimation(
                                1.5f, 1.0f, // X轴从1.5倍到1.0倍
                                1.5f, 1.0f, // Y轴从1.5倍到1.0倍
                                Animation.RELATIVE_TO_SELF, 0.5f, // 动画中心点X
                                Animation.RELATIVE_TO_SELF, 0.5f  // 动画中心点Y
                            ).apply {
                                duration = animationDuration / 2
                            }
                        }

                        // Runs on the current scaleTargetView, so it follows the container that
                        // started the latest pulse.
                        scaleTargetView?.startAnimation(scaleBackAnimation)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }

        // 开始缩放动画
        scaleTargetView?.startAnimation(scaleUpAnimation)

        // 获取当前题目容器的背景
        fadeView = if (primaryLayoutActive) questionContentBg else secondaryQuestionContentBg

        // 第一阶段：透明度 0.0 -> 1.0
        if (fadeInAnimation == null) {
            // fillAfter holds alpha at 1 once the fade-in ends, until the fade-out replaces it.
            fadeInAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                duration = animationDuration / 2
                fillAfter = true

                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // Shown at start, because the previous pulse's fade-out leaves the
                        // background GONE.
                        fadeView?.visibility=View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {

                        if (fadeOutAnimation == null) {
                            // Fades back to 0 over 150 ms. Its end hides the background again, so
                            // it is seen only during pulses.
                            fadeOutAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                                duration = animationDuration / 2
                                fillAfter = true
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {}
                                    override fun onAnimationEnd(animation: Animation?) {
                                        fadeView?.visibility=View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {}
                                })
                            }

                        }

                        fadeView?.startAnimation(fadeOutAnimation)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }

        fadeView?.startAnimation(fadeInAnimation)
        // Posted 150 ms in, as the grow and fade-in halves finish.
        ThreadHelper.postMainDelayed(timeOutSoundRunnable, animationDuration / 2)

    }

    /**
     * Rebuilds the shared touch-area list from the two options on screen. If either lookup is
     * null, the list is returned as last left.
     */
    override fun getDisableTouchAreas(): List<DisableTouchAreaBean> {
        // 取当前显示的容器的选项控件
        val currentSelection1View = if (primaryLayoutActive) selection1View else secondarySelection1View
        val currentSelection2View = if (primaryLayoutActive) selection2View else secondarySelection2View
        if (currentSelection1View != null && currentSelection2View != null) {
            getTouchAreaList().clear()
            getTouchAreaList().add(currentSelection1View.getTouchArea())
            getTouchAreaList().add(currentSelection2View.getTouchArea())
        }
        return getTouchAreaList()
    }


    override fun onPause() {
        super.onPause()
        // The check runs 500 ms after the pause, reading whichever activity is on top by then.
        ThreadHelper.postMainDelayed({
            checkTopActivity()
        }, 500)

    }

    /**
     * The player resumes unless the pause check found a top activity outside the tested prefix. If
     * onResume comes before that 500 ms check, the flag is still false and the player resumes.
     */
    override fun onResume() {
        super.onResume()
        if (!isOutsideApp) {
            tryResumePlayer()
        }
        // Cleared on each resume, so every pause checks again.
        isOutsideApp = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticker so no tick can submit a timeout after the view leaves the window.
        cancelCountdown()
    }

    override fun onFocusChanged(isCurrentPage: Boolean) {

    }

    /**
     * Showing starts playback and a fresh countdown, and hiding pauses and cancels it. A question
     * hidden and shown again therefore restarts the full timeout.
     */
    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        super.onVisibilityChanged(isVisibleToUser)
        if (isVisibleToUser) {
            // compareAndSet clears the flag, so only the first show after a config update goes
            // through the lock. Later shows start directly.
            if (pendingShow.compareAndSet(true, false)) {
                // 配置更新后首次可见，确保配置应用完成后再执行
                synchronized(syncLock) {
                    // If onBeanUpdated holds the lock, this thread waits and then finds
                    // configApplied true. If this thread takes the lock first, the work is queued
                    // for onBeanUpdated to run.
                    if (configApplied.get()) {
                        // 配置已应用，立即执行
                        playCurrentExam()
                        startCountdown()
                    } else {
                        // 配置未应用，存入队列等待配置应用完成
                        pendingActions.add {
                            playCurrentExam()
                            startCountdown()
                        }
                    }
                }
            } else {
                // 无等待中的配置，直接执行
                playCurrentExam()
                startCountdown()
            }

        } else {
            pausePlayback()
            cancelCountdown()

        }
    }

    override fun onBeanUpdated(videoBean: VideoInitBean?) {
        super.onBeanUpdated(videoBean)

        videoBean?.let {

            // Both flags are set before taking the lock, so a show arriving now defers to the lock
            // instead of starting early.
            pendingShow.set(true)
            configApplied.set(false)
            synchronized(syncLock) {
                // 应用配置
                loadVideoInit(videoBean, false)
                VideoConfigManager.getInstance().setVideoInit(videoBean)
                currentExam?.let {
                    applyExam(it, true)
                }
                // 执行所有等待中的操作
                pendingActions.forEach { it() }
                pendingActions.clear()
                resetAnswerFlags()
                // 标记配置已应用完成
                configApplied.set(true)
            }


        }
    }

    override fun onReset() {
        super.onReset()
        // Flags are reset first, then the active container is refilled (isFirst true) and playback
        // and a fresh countdown start.
        resetAnswerFlags()
        currentExam?.let {
            applyExam(it, true)
            playCurrentExam()
            startCountdown()
        }
    }

    override fun advanceToNextExam() {
        super.advanceToNextExam()
        // After the base advance, the slide swaps the containers. The new question's countdown
        // starts only when the slide ends.
        slideInSelectionLayout()
    }

    /**
     * 应用环节数据到界面
     */
    override fun applyExam(exam: ExamGroupDto.ExamItem, isFirst: Boolean) {
        // Recomputed on every fill. The value is passed to each result report as autoNext.
        autoNext = VideoConfigManager.getInstance().shouldShowAnswerAd()
        // Picks 0 or 1 at random. With 1, answerVos[1] goes to the first on-screen option and
        // answerVos[0] to the second.
        val firstAnswerIndex = (0 until 2).random()
        SelectionStrokeTextView2.resetBase()

        // 区分主次容器数据填充
        if ((primaryLayoutActive && isFirst) || (!primaryLayoutActive && !isFirst)) {
            // 填充主题目容器
            timeOutSecondTv?.text =
                VideoConfigManager.getInstance().getAnswerTimeoutSec().toString()
            // Filled when primary is active with isFirst true, or secondary is active with isFirst
            // false. So isFirst true fills the active container, and false fills the inactive one,
            // e.g. the secondary while primary is active.
            questionContentView?.text = exam.question ?: ""
            selection1View?.resetViews()
            selection2View?.resetViews()

            exam.answerVos.let {
                // Only the first two answers are used. With fewer than two, both options are left
                // as resetViews left them.
                if (it != null && it.size >= 2) {
                    val firstAnswer = it[firstAnswerIndex]
                    selection1View?.setAnswer(
                        firstAnswer.answerName,
                        firstAnswer.correct
                    )
                    val secondAnswer = it[if (firstAnswerIndex == 0) 1 else 0]
                    selection2View?.setAnswer(
                        secondAnswer.answerName,
                        secondAnswer.correct
                    )
                }
            }
        } else {
            // 填充次题目容器
            secondaryTimeOutSecondTv?.text =
                VideoConfigManager.getInstance().getAnswerTimeoutSec().toString()
            // Mirrors the primary branch for the secondary container, with the same random order
            // and the same two-answer rule.
            secondaryQuestionContentView?.text = exam.question ?: ""


            secondarySelection1View?.resetViews()
            secondarySelection2View?.resetViews()
            // 填充选项数据
            exam.answerVos.let {
                if (it != null && it.size >= 2) {
                    val firstAnswer = it[firstAnswerIndex]
                    secondarySelection1View?.setAnswer(
                        firstAnswer.answerName,
                        firstAnswer.correct
                    )
                    val secondAnswer = it[if (firstAnswerIndex == 0) 1 else 0]
                    secondarySelection2View?.setAnswer(
                        secondAnswer.answerName,
                        secondAnswer.correct
                    )

                }
            }


        }
    }
}
