/*
 * Shows a two-option quiz over the base answer video and handles the taps on it. The constructor
 * inflates the option layout, reads a stored reward flag and applies the current exam. applyExam
 * then fills in the question number, the question text and the options in random order, and
 * decides whether the first-question tip and the red-pocket icon appear. A tap goes through
 * handleAnswerClick, which marks the option, stores the flag on a correct answer, loads the
 * matching result video, reports to the web view and sets resetPending. While resetPending is set,
 * taps and guide requests are ignored, and becoming visible advances to the next exam with a
 * slide-in. needsReload links startFingerAnimation and stopAnimations: it is true only while a
 * finger guide has been started and not yet stopped.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView

import kotlin.math.ceil

import unnamed.DimensionConverter
import unnamed.CommonVideoUrls
import unnamed.ExamWebBridge
import unnamed.FeatureFlags
import unnamed.StringDecoder
import unnamed.UsageStore
import unnamed.VideoConfigManager

/**
 * Implements the click listener itself, so both option views share one onClick that tells them
 * apart by view id.
 */
class AnswerVideoView(
    context: Context,
    webView: WebView,
    videoInitBean: VideoInitBean
) : BaseAnswerVideoView(context, webView, videoInitBean), View.OnClickListener {

    /**
     * Set once by addSelectionLayout. The lazy lookups below read through it and cache their first
     * result, even null, so none may be read before it is set.
     */
    private var answerView: View? = null
    /**
     * Width used as the line length when adjustQuestionTipLayout estimates how many lines the
     * question text wraps to.
     */
    private val maxLineWidthPx: Int = DimensionConverter.dimenToPx(R.dimen.gz_dp_274)
    /**
     * Gap added after the last line's text width when the tip follows a wrapped question.
     */
    private val tipMarginStartPx: Int = DimensionConverter.dimenToPx(R.dimen.gz_dp_30)
    private val tipBottomMarginPx: Int = DimensionConverter.dimenToPx(R.dimen.gz_dp_2)
    private val questionContainer: View? by lazy { answerView?.findViewById(R.id.question_container) }
    private val questionNumView: CustomStrokeTextView? by lazy { answerView?.findViewById(R.id.question_num_stv) }
    private val questionContentView: CustomStrokeTextView? by lazy { answerView?.findViewById(R.id.question_content_stv) }
    private val questionContentTipView: TextView? by lazy { answerView?.findViewById(R.id.question_content_tip_tv) }
    private val selection1View: SelectionStrokeTextView? by lazy { answerView?.findViewById(R.id.selection_1_stv) }
    private val selection2View: SelectionStrokeTextView? by lazy { answerView?.findViewById(R.id.selection_2_stv) }
    private val selection1RedPocketIv: ImageView? by lazy { answerView?.findViewById(R.id.selection_1_red_pocket_iv) }
    private val selection2RedPocketIv: ImageView? by lazy { answerView?.findViewById(R.id.selection_2_red_pocket_iv) }
    private val selection1FingerLightIv: ImageView? by lazy { answerView?.findViewById(R.id.selection_1_finger_light_iv) }
    private val selection1FingerIv: ImageView? by lazy { answerView?.findViewById(R.id.selection_1_finger_iv) }
    private val selection2FingerLightIv: ImageView? by lazy { answerView?.findViewById(R.id.selection_2_finger_light_iv) }
    private val selection2FingerIv: ImageView? by lazy { answerView?.findViewById(R.id.selection_2_finger_iv) }
    /**
     * Tip text from the init bean. When it is empty, the tip is never shown.
     */
    private var questionTip: String = ""
    private var redPocketDrawable: Drawable? = null
    /**
     * Stored through UsageStore and set by the first correct answer. Under fixed order, once it is
     * true the tip shows only on exam 1.
     */
    private var redPocketGiven: Boolean = false

    /**
     * The animator sets and the slide animation are created on first use and then reused for every
     * question.
     */
    private var fingerAnimatorSet: AnimatorSet? = null
    private var lightAnimatorSet: AnimatorSet? = null
    private var slideAnimation: Animation? = null

    /**
     * The layout must be added before applyExam runs, because applyExam writes into the views
     * found through answerView.
     */
    init {
        questionTip = videoInitBean.questionViewTip ?: ""
        redPocketGiven = UsageStore.readFlag()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketGiven
        addSelectionLayout()
        autoAdvance = true
        currentExam?.let { applyExam(it, true) }
    }

    /**
     * Slides the question container in from one full width to the right (fromX 1 relative to self)
     * back to its own place over 500 ms. The animation is built once and restarted on each
     * advance.
     */
    private fun startSlideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                1F,
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                0F
            ).apply {
                duration = 500L
            }
        }
        getQuestionContainer()?.apply {
            startAnimation(slideAnimation)
        }
    }

    /**
     * The base class moves to the next exam first, so the slide shows the new question.
     */
    override fun advanceToNextExam() {
        super.advanceToNextExam()
        startSlideAnimation()
    }

    /**
     * When the view becomes visible after an answer, it advances only if the data is ready. When
     * visible with no pending answer, the current exam resumes, and when hidden, playback pauses.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + visible
        if (visible) {
            if (resetPending.get()) {
                // Reading dataReady and advancing happen together under the shared lock.
                synchronized(lock) {
                    if (dataReady.get()) {
                        advanceToNextExam()
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                playCurrentExam()
            }
        } else {
            pausePlayback()
        }
    }

    /**
     * Inflated with attachToRoot false and then added explicitly, so the answer layout fills this
     * frame.
     */
    private fun addSelectionLayout() {
        val answerView = LayoutInflater.from(context)
            .inflate(R.layout.gz_answer_selection_layout, this, false)
        this.answerView = answerView
        getSelection1View()?.setOnClickListener(this)
        getSelection2View()?.setOnClickListener(this)
        addView(answerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Question number, text, option order and reward icon are all recomputed for each exam.
     */
    override fun applyExam(examItem: ExamGroupDto.ExamItem, fromStart: Boolean) {
        val examNum = VideoConfigManager.getInstance().getAnswerExamNext()
        getQuestionNumView()?.text = examNum.toString()
        getQuestionContentView()?.text = examItem.question ?: ""
        // This ends as -1 when fewer than two answers exist, 0 when option 1 shows the correct
        // answer, and 1 otherwise.
        var correctIndexForTip = -1

        if (!examItem.answerVos.isNullOrEmpty()
            && examItem.answerVos.size >= 2
        ) {
            // Picks which answer goes into option 1, and only the first two answers are shown. For
            // example, with random 1, option 1 shows answerVos[1] and option 2 shows answerVos[0];
            // if answerVos[1] is correct, the tip index is 0. Under fixed order, exam 1 keeps the
            // list order.
            val random = if (FeatureFlags.isFixedOrder() && examNum == 1) 0 else (0..1).random()
            getSelection1View()?.text = examItem.answerVos[random].answerName
            getSelection2View()?.text = examItem.answerVos[if (random == 0) 1 else 0].answerName
            // If neither shown answer is marked correct, the index ends as 1.
            if (!examItem.answerVos[random].correct) {
                correctIndexForTip = 1
            } else {
                correctIndexForTip = 0
            }
        }
        // Clears the right and wrong marks left on the options by the previous question.
        getSelection1View()?.resetAnswerState()
        getSelection2View()?.resetAnswerState()
        var needsFingerOnFirstRun = false
        if (FeatureFlags.isFixedOrder()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + examNum +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketGiven
            // The tip appears on exam 1, or on any exam before the reward is given, and only when
            // tip text exists.
            if ((examNum == 1 || !redPocketGiven) && questionTip.isNotEmpty()) {
                adjustQuestionTipLayout()
            } else {
                getQuestionContentTipView()?.visibility = GONE
            }
            // On exam 1 the finger guide starts at once, and needsFingerOnFirstRun forces the
            // red-pocket icon to show.
            if (examNum == 1) {
                onAnswerShown(true)
                needsFingerOnFirstRun = true
            }
        }
        // This value is also passed with every result sent to the web view.
        autoNext = VideoConfigManager.getInstance().shouldShowAdVideo()

        if (autoNext || needsFingerOnFirstRun) {
            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(
                    context,
                    R.drawable.gz_answer_red_pocket_icon
                )
            }
            // The icon goes on the option that holds the correct answer. With -1 (fewer than two
            // answers) it falls on option 1.
            if (correctIndexForTip != 1) {
                getSelection2RedPocketIv()?.visibility = GONE
                getSelection1RedPocketIv()?.apply {
                    visibility = VISIBLE
                    // The ad icon is loaded at the view's current size, with the bundled drawable
                    // used on error. It is loaded only when the view has no image yet, so an icon
                    // already loaded stays across questions.
                    if (drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(context)
                            .load(VideoConfigManager.getInstance().getAdIconUrl())
                            .override(width, height)
                            .error(redPocketDrawable)
                            .into(this)
                    }
                }
            } else {
                getSelection1RedPocketIv()?.visibility = GONE
                getSelection2RedPocketIv()?.apply {
                    visibility = VISIBLE
                    if (drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        Glide.with(context)
                            .load(VideoConfigManager.getInstance().getAdIconUrl())
                            .override(width, height)
                            .error(redPocketDrawable)
                            .into(this)
                    }
                }
            }
        } else {
            getSelection1RedPocketIv()?.visibility = GONE
            getSelection2RedPocketIv()?.visibility = GONE
        }
    }

    /**
     * Maps option views to index 0 or 1 and passes the text shown, which handleAnswerClick matches
     * against answer names.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.selection_1_stv -> {
                handleAnswerClick(0, getSelection1View()?.text?.toString() ?: "")
            }

            R.id.selection_2_stv -> {
                handleAnswerClick(1, getSelection2View()?.text?.toString() ?: "")
            }
        }
    }

    /**
     * Ignored while an earlier answer is pending. Otherwise it marks the option, plays the result
     * video, reports to the web view and blocks further taps.
     */
    private fun handleAnswerClick(index: Int, answer: String) {
        if (resetPending.get()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val examItem = currentExam ?: return
        if (examItem.answerVos.isNullOrEmpty()) return
        answered = true
        var correctAnswer = ""
        var correctAnswerIndex = 0
        // Despite its name, correctAnswerIndex becomes the list index of the tapped answer's text,
        // and correctAnswer becomes the last answer marked correct. For example, with [A correct,
        // B] and a tap on B, the values are index 1 and correctAnswer A.
        examItem.answerVos.forEachIndexed { i, examAnswer ->
            if (examAnswer.answerName == answer) correctAnswerIndex = i
            if (examAnswer.correct) correctAnswer = examAnswer.answerName
        }
        // When answering is disabled, the tap is still reported with the success flag false. No
        // video loads, nothing is marked, and answered is reset.
        if (!answerEnabled) {
            ExamWebBridge.injectExamResult(
                webView,
                examItem,
                correctAnswerIndex,
                index,
                false,
                autoNext,
                needsReload
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            answered = false
            return
        }
        // Correctness is decided by comparing answer text, not by position.
        val correct = correctAnswer == answer
        if (index == 0) {
            getSelection1View()?.onAnswerClick(correct)
        } else {
            getSelection2View()?.onAnswerClick(correct)
        }
        if (correct) {
            // The first correct answer stores the flag, so later exams under fixed order stop
            // showing the tip.
            if (!redPocketGiven) {
                redPocketGiven = true
                // 持久化红包领取标记
                UsageStore.setFlag(true)
            }
            loadExam(CommonVideoUrls.getInstance().getAnswerCorrectVideo(), STATE_CORRECT)
        } else {
            loadExam(CommonVideoUrls.getInstance().getAnswerWrongVideo(), STATE_WRONG)
        }
        ExamWebBridge.injectExamResult(
            webView,
            currentExam,
            correctAnswerIndex,
            index,
            true,
            autoNext,
            needsReload
        )
        // Set after the report, so later taps and guide requests return early until the base class
        // advances.
        resetPending.set(true)
        cancelIdleTimer()
        stopAnimations()
    }

    @JvmName("findQuestionContentTipView") private fun getQuestionContentTipView(): TextView? = questionContentTipView

    /**
     * 根据题目文字的行数调整提示文案的位置
     */
    private fun adjustQuestionTipLayout() {
        val questionText = getQuestionContentView()?.text?.toString() ?: ""
        // Without a content view, the width is 1, which gives a single line.
        val textWidth = getQuestionContentView()?.paint?.measureText(questionText) ?: 1F
        val lineCount = ceil(textWidth / maxLineWidthPx.toDouble()).toInt().coerceAtLeast(1)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + questionText +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + textWidth +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxLineWidthPx +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lineCount
        if (lineCount > 1) {
            val remainWidth = textWidth % maxLineWidthPx
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainWidth
            val layoutParams = getQuestionContentTipView()?.layoutParams
            // Only ConstraintLayout params are moved. With any other parent the tip keeps its
            // position but is still shown.
            when (layoutParams) {
                is ConstraintLayout.LayoutParams -> {
                    getQuestionContentView()?.let { contentView ->
                        // 提示跟在最后一行文字的后面
                        layoutParams.apply {
                            startToStart = contentView.id
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                            bottomToBottom = contentView.id
                            endToEnd = ConstraintLayout.LayoutParams.UNSET
                            setMarginStart(remainWidth.toInt() + tipMarginStartPx)
                            bottomMargin = tipBottomMarginPx
                        }
                    }
                    // Assigning the params back makes the view lay itself out again.
                    getQuestionContentTipView()?.layoutParams = layoutParams
                }
            }
        } else {
            // Single-line text that ends with the given marker has that marker replaced before the
            // tip is placed below it.
            if (questionText.endsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                var questionContent = questionText.replace(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                getQuestionContentView()?.text = questionContent
            }

            val layoutParams = getQuestionContentTipView()?.layoutParams
            when (layoutParams) {
                is ConstraintLayout.LayoutParams -> {
                    // The params object is reused across questions, so the anchors and start
                    // margin set by the multi-line branch are cleared first.
                    layoutParams.apply {
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        setMarginStart(0)
                    }
                    getQuestionContentView()?.let { contentView ->
                        // 让它相对于 contentView 居中对齐
                        layoutParams.apply {
                            // The tip sits below the content, and anchoring both its start and end
                            // to the content centers it horizontally.
                            topToBottom = contentView.id
                            startToStart = contentView.id
                            endToEnd = contentView.id
                        }
                    }
                    getQuestionContentTipView()?.layoutParams = layoutParams
                }
            }
        }
        // Shown in both branches, always with the current tip text.
        getQuestionContentTipView()?.apply {
            visibility = VISIBLE
            text = questionTip
        }
    }

    @JvmName("findQuestionNumView") private fun getQuestionNumView(): CustomStrokeTextView? = questionNumView

    @JvmName("findQuestionContentView") private fun getQuestionContentView(): CustomStrokeTextView? = questionContentView

    @JvmName("findSelection1View") private fun getSelection1View(): SelectionStrokeTextView? = selection1View

    @JvmName("findSelection2View") private fun getSelection2View(): SelectionStrokeTextView? = selection2View

    @JvmName("findQuestionContainer") private fun getQuestionContainer(): View? = questionContainer

    @JvmName("findSelection1RedPocketIv") private fun getSelection1RedPocketIv(): ImageView? = selection1RedPocketIv

    @JvmName("findSelection2RedPocketIv") private fun getSelection2RedPocketIv(): ImageView? = selection2RedPocketIv

    @JvmName("findSelection1FingerIv") private fun getSelection1FingerIv(): ImageView? = selection1FingerIv

    @JvmName("findSelection2FingerIv") private fun getSelection2FingerIv(): ImageView? = selection2FingerIv

    @JvmName("findSelection1FingerLightIv") private fun getSelection1FingerLightIv(): ImageView? = selection1FingerLightIv

    @JvmName("findSelection2FingerLightIv") private fun getSelection2FingerLightIv(): ImageView? = selection2FingerLightIv

    /**
     * Setting needsReload marks the guide as started so stopAnimations acts. Both sets are
     * inflated once and retargeted, so only one option's finger and light animate at a time.
     */
    private fun startFingerAnimation(correctAnswerIndex: Int) {
        needsReload = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet =
                AnimatorInflater.loadAnimator(
                    context,
                    R.animator.finger_animator
                ) as AnimatorSet
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet =
                AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }

        if (correctAnswerIndex == 0) {
            //第一个选项正确 在第一个选项上展示手指动画
            getSelection1FingerLightIv()?.visibility = VISIBLE
            getSelection1FingerIv()?.visibility = VISIBLE
            lightAnimatorSet?.setTarget(getSelection1FingerLightIv())
            fingerAnimatorSet?.setTarget(getSelection1FingerIv())
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        } else {
            getSelection2FingerLightIv()?.visibility = VISIBLE
            getSelection2FingerIv()?.visibility = VISIBLE
            lightAnimatorSet?.setTarget(getSelection2FingerLightIv())
            fingerAnimatorSet?.setTarget(getSelection2FingerIv())
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        }
    }

    /**
     * Does nothing unless a guide was started. The finger views are hidden only when at least one
     * set has been started.
     */
    private fun stopAnimations() {
        if (!needsReload) return
        needsReload = false
        cancelCoverTimer()
        if ((fingerAnimatorSet?.isStarted != true) && (lightAnimatorSet?.isStarted != true)) return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fingerAnimatorSet!!.cancel()
        lightAnimatorSet!!.cancel()
        getSelection1FingerLightIv()?.visibility = GONE
        getSelection1FingerIv()?.visibility = GONE
        getSelection2FingerLightIv()?.visibility = GONE
        getSelection2FingerIv()?.visibility = GONE
    }

    /**
     * 在正确选项上展示或停止手指引导动画
     */
    override fun onAnswerShown(isShow: Boolean) {
        if (!answerEnabled
            || resetPending.get()
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true) {
            //动画已经开始执行 不需要重来
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (isShow) {
            currentExam?.let { examItem ->
                if (!examItem.answerVos.isNullOrEmpty()) {
                    val curSelectText = getSelection1View()?.text?.toString() ?: ""
                    var correctAnswerIndex = 0
                    loop@ for (examAnswer in examItem.answerVos) {
                        if (examAnswer.correct) {
                            correctAnswerIndex = if (curSelectText == examAnswer.answerName) {
                                0
                            } else {
                                1
                            }
                            break@loop
                        }
                    }
                    startFingerAnimation(correctAnswerIndex)
                }
            }
        } else {
            stopAnimations()
        }
    }

    /**
     * Pauses playback along with the host.
     */
    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    /**
     * Tries to resume the player once the base class has resumed.
     */
    override fun onResume() {
        super.onResume()
        tryResumePlayer()
    }
}
