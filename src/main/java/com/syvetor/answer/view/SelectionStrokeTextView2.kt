/*
 * A FrameLayout that shows one answer choice and animates its reveal: a percentage label, a
 * progress bar, an icon, a text color change, Lottie effects and a shake. setAnswer must be called
 * before showResult, because it stores the correct flag that picks the branch. Both percentages
 * come from one random base shared by every instance through the companion object, so the correct
 * share and the wrong share always add up to 1000 tenths of a percent. The reveal runs as a chain:
 * the progress animator's end listener starts the next stage, and the color animator's end
 * listener finishes it. The child views exist only after onFinishInflate runs, so before that
 * every call does nothing.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.answer.R
import com.syvetor.answer.bean.DisableTouchAreaBean

import kotlin.jvm.JvmOverloads

import unnamed.ScreenUtils2
import unnamed.StringDecoder

class SelectionStrokeTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Its state lives in the companion, so all instances on screen share one base and one pending
     * value until resetBase draws a new base.
     */
    companion object ProgressState {

        /**
         * Progress values are in tenths of a percent, so 1000 is 100.0% and dividing by 10.0 gives
         * the shown label.
         */
        const val maxProgress = 1000

        private var pendingProgress = 0
        private var basePercent: Int = 0

        private val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Returns a value from 800 to 900 inclusive, so the correct share shown is between 80.0%
         * and 90.0%.
         */
        private fun randomBase(): Int {
            return (800..900).random()
        }

        //----------------
        // 获取剩余比例值（1000 减去基础值）
        //----------------
        private fun computePending(): Int {
            // Derived as 1000 minus the base, so it ranges from 100 to 200; for example, a base of
            // 850 gives 150, which is shown as 15.0%.
            pendingProgress = (maxProgress - computeBase()).coerceAtLeast(0)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingProgress
            return pendingProgress
        }

        //----------------
        // 获取基础值，为 0 时随机生成
        //----------------
        private fun computeBase(): Int {
            // Zero marks "not drawn yet", so the first caller draws the base and every later call
            // reuses it until resetBase is called.
            if (basePercent == 0) {
                basePercent = randomBase().coerceAtLeast(0)
            }
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + basePercent
            return basePercent
        }

        fun resetBase() {
            basePercent = randomBase().coerceAtLeast(0)
        }
    }

    /** 正确选项进度动画结束后的监听 */
    private class CorrectProgressListener(
        private val bar: ProgressBar,
        private val view: SelectionStrokeTextView2
    ) : AnimatorListenerAdapter() {
        /**
         * Fires after the correct bar has grown; it sets the primary progress to the base so the
         * bar holds its final level, then starts the text color stage and the light-slip effect.
         */
        override fun onAnimationEnd(animation: Animator) {
            bar.progress = computeBase()
            view.startTextColorAnimation()
            view.playLightSlip()
        }
    }

    private val correctBackground: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg2)
    private val wrongBackground: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg2)

    private val normalBackground: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg2)

    private val correctProgressDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_correct_bg)

    private val wrongProgressDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.gz_answer_select_progress_wrong_bg)

    private val defaultTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val highlightTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val idleTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val resultTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val selectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val progressTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * One reused instance is returned by getTouchArea, so callers share it and see it overwritten
     * on each call.
     */
    private val touchArea = DisableTouchAreaBean()

    /**
     * Scratch buffer for getLocationInWindow, reused so the method does not allocate on every
     * call.
     */
    private val location = IntArray(2)
    private var correct: Boolean = false

    private var rootView: View? = null
    private var progressBar: ProgressBar? = null
    private var correctIcon: ImageView? = null
    private var wrongIcon: ImageView? = null
    private var percentText: TextView? = null
    private var lottieAnimationViewBack: LottieAnimationView? = null
    private var lottieAnimationViewFront: LottieAnimationView? = null
    private var lottieAnimationViewLightSlip: LottieAnimationView? = null

    private var popAnimation: Animation? = null
    private var shakeAnimator: Animator? = null
    private var correctListener: Animator.AnimatorListener? = null
    private var wrongListener: Animator.AnimatorListener? = null
    private var progressAnimator: ValueAnimator? = null
    private var ownListener: Animator.AnimatorListener? = null
    private var colorAnimator: ValueAnimator? = null
    private var scaleUpAnimator: ValueAnimator? = null
    private var scaleDownAnimator: ValueAnimator? = null

    /**
     * Holds the scale at the moment the scale-down starts, so the shrink can begin from wherever
     * the scale-up stopped.
     */
    private var savedScaleX = 0f
    private var savedScaleY = 0f
    private var highlightPending = false

    /** 放大到 1.2 倍的缩放动画 */
    private fun startScaleUp() {
        // Grows from 1.0 to 1.2 over 80 ms; for example, an animated value of 0.5 gives a scale of
        // 1.1.
        if (scaleUpAnimator == null) {
            scaleUpAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80).apply {
                addUpdateListener {
                    scaleX = (it.animatedValue as Float) * 0.2f + 1f
                    scaleY = (it.animatedValue as Float) * 0.2f + 1f
                }
            }
        }
        // Cancels the opposite animator first, so the two animators never write scaleX and scaleY
        // in the same frames.
        scaleDownAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
        }
        scaleUpAnimator?.apply {
            if (isRunning) {
                cancel()
            }
            start()
        }
    }

    private fun cancelLottie() {
        lottieAnimationViewBack?.cancelAnimation()
        lottieAnimationViewFront?.cancelAnimation()
    }



    /**
     * One animator is created lazily and reused; it drives secondaryProgress, while the primary
     * progress is set later by the end listeners.
     */
    private fun animateProgress(targetProgress: Int, listener: Animator.AnimatorListener? = null) {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator().apply {
                duration = 500
                // With a tension of 1, the bar briefly passes the target before it settles.
                interpolator = OvershootInterpolator(1f)
                addUpdateListener { progressBar?.secondaryProgress = it.animatedValue as Int }
            }
        }
        progressAnimator?.apply {
            // cancel runs while the old listeners are still attached, so a pass that is still
            // running delivers its end callback before the new listener replaces it.
            cancel()
            removeAllListeners()
            listener?.let { addListener(it) }
            // Only the end value is given; each call moves the bar to targetProgress.
            setIntValues(targetProgress)
            start()
        }
    }

    private fun startTextColorAnimation() {
        if (colorAnimator == null) {
            // Built once and fades the answer text from the default color to the highlight color
            // over 160 ms; its end listener marks the choice correct and plays the back and front
            // Lottie views.
            colorAnimator = ValueAnimator.ofArgb(defaultTextColor, highlightTextColor).apply {
                duration = 160
                interpolator = LinearInterpolator()
                addUpdateListener { answerText?.setTextColor(it.animatedValue as Int) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        percentText?.setTextColor(selectedTextColor)
                        showResultIcon(true)
                        playLottieAnimations()
                    }
                })
            }
        }
        colorAnimator?.start()
    }

    private fun showResultIcon(correct: Boolean) {
        // A single ScaleAnimation is shared by both icons; it grows from 0 to full size around the
        // view's center over 500 ms, with an overshoot tension of 2.
        if (popAnimation == null) {
            popAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 500
                interpolator = OvershootInterpolator(2f)
            }
        }
        // Exactly one icon is visible afterwards, so a second call with the other flag swaps them.
        if (correct) {
            correctIcon?.visibility = VISIBLE
            wrongIcon?.visibility = GONE
            correctIcon?.startAnimation(popAnimation)
        } else {
            correctIcon?.visibility = GONE
            wrongIcon?.visibility = VISIBLE
            wrongIcon?.startAnimation(popAnimation)
        }
    }

    private fun playLightSlip() {
        lottieAnimationViewLightSlip?.playAnimation()
    }

    private fun playLottieAnimations() {
        lottieAnimationViewBack?.playAnimation()
        lottieAnimationViewFront?.playAnimation()
    }

    private fun startScaleDown() {
        if (scaleDownAnimator == null) {
            scaleDownAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80).apply {
                addUpdateListener {
                    // 动画开始时记下当前缩放，再从该值缩回 1
                    if ((it.animatedValue as Float) == 1f) {
                        savedScaleX = scaleX
                        savedScaleY = scaleY
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleX +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleY
                    }
                    // Interpolates from the saved scale back to 1; for example, a saved scale of
                    // 1.2 at an animated value of 0.5 gives 1.1.
                    scaleX = (savedScaleX - 1f) * (it.animatedValue as Float) + 1f
                    scaleY = (savedScaleY - 1f) * (it.animatedValue as Float) + 1f
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + savedScaleX +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it.animatedValue as Float)
                }
            }
        }
        scaleUpAnimator?.let { animator ->
            if (animator.isRunning) {
                animator.cancel()
            }
        }
        scaleDownAnimator?.apply {
            if (isRunning) {
                cancel()
            }
            start()
        }
    }

    private fun startShakeAnimation() {
        // Does nothing until the root view exists; the animator is created once, on the first call
        // that has a root view.
        rootView?.let { target ->
            if (shakeAnimator == null) {
                shakeAnimator = ObjectAnimator.ofFloat(
                    target,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    -5f, 5f, -5f, 5f, -5f, 5f, 0f
                ).apply {
                    duration = 500
                    interpolator = LinearInterpolator()
                }
            }
            shakeAnimator?.start()
        }
    }

    fun getAnswerText(): String {
        // Returns an empty string when the text view has not been inflated or holds no text.
        return answerText?.text?.toString().orEmpty()
    }

    private var answerText: TextView? = null

    @SuppressLint("")
    fun showResult(revealResult: Boolean) {
        if (revealResult) { // 显示对错结果及动画
            // Correct branch: the bar animates to the base; CorrectProgressListener then plays the
            // color stage, the icon and the Lottie effects.
            if (correct) {
                rootView?.background = correctBackground
                percentText?.text = "${computeBase() / 10.0}%"
                percentText?.setTextColor(resultTextColor)
                percentText?.setVisibility(View.VISIBLE)
                progressBar?.apply {
                    progressDrawable = correctProgressDrawable
                    // Both progress values are cleared so each reveal starts from an empty bar.
                    setSecondaryProgress(0)
                    progress = 0
                    setVisibility(View.VISIBLE)
                    var correctListenerLocal: Animator.AnimatorListener? = correctListener
                    // The listener is created once and cached, so repeated reveals pass the same
                    // instance to animateProgress.
                    if (correctListenerLocal === null) {
                        correctListenerLocal = CorrectProgressListener(this, this@SelectionStrokeTextView2)
                        correctListener = correctListenerLocal
                    }
                    animateProgress(
                        targetProgress = computeBase(),
                        listener = correctListenerLocal
                    )
                }
            } else {
                rootView?.background = wrongBackground
                // The wrong choice shows the pending share, for example 15.0% when the base is
                // 850.
                percentText?.text = "${computePending() / 10.0}%"
                percentText?.setTextColor(defaultTextColor)
                percentText?.setVisibility(View.VISIBLE)
                progressBar?.let { progressBar ->
                    progressBar.progressDrawable = wrongProgressDrawable
                    progressBar.setSecondaryProgress(0)
                    progressBar.progress = 0
                    progressBar.visibility = View.VISIBLE
                    var wrongListenerLocal: Animator.AnimatorListener? = wrongListener
                    if (wrongListenerLocal == null) {
                        wrongListenerLocal = object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                percentText?.setTextColor(progressTextColor)
                                // The bar is drawn at no less than 150 even when the label is
                                // lower; for example, a base of 880 gives a pending value of 120
                                // and a label of 12.0%, but the bar fills to 150.
                                progressBar.progress = computePending().coerceAtLeast(150)
                                showResultIcon(false)
                                startShakeAnimation()
                            }
                        }
                        wrongListener = wrongListenerLocal
                    }
                    animateProgress(
                        targetProgress = computePending().coerceAtLeast(150),
                        listener = wrongListenerLocal
                    )
                }
            }
        } else { // 仅显示选择比例
            // Preview without the result: the share is shown with the wrong-style drawable for
            // either flag, and no listener is passed, so no icon, color change, Lottie effect or
            // shake follows.
            percentText?.text = "${(if (correct) computeBase() else computePending()) / 10.0}%"
            percentText?.setTextColor(resultTextColor)
            percentText?.setVisibility(View.VISIBLE)
            progressBar?.let { pb ->
                pb.progress = 0
                pb.progressDrawable = wrongProgressDrawable
                pb.visibility = View.VISIBLE
                animateProgress(
                    targetProgress = if (correct) computeBase() else computePending()
                )
            }
        }
    }

    /**
     * 设置答案文本及其是否为正确选项。
     *
     * @param str 要显示的答案文本
     * @param correct 答案是否为正确选项
     */
    @SuppressLint("")
    fun setAnswer(str: String, correct: Boolean) {
        // 设置答案文本
        answerText?.text = str
        // 更新正确与否的状态
        this.correct = correct
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + str +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + correct
    }

    fun getTouchArea(): DisableTouchAreaBean {
        // If the root view is missing, the bean keeps its previous values.
        rootView?.let { target ->
            target.getLocationInWindow(location)
            touchArea.x = ScreenUtils2.pxToDpRounded(location[0].toFloat())
            touchArea.y = ScreenUtils2.pxToDpRounded(location[1].toFloat())
            touchArea.w = ScreenUtils2.pxToDpRounded(target.width.toFloat())
            touchArea.h = ScreenUtils2.pxToDpRounded(target.height.toFloat())
        }
        return touchArea
    }

    /**
     * Restores the idle look by hiding the icons, the label and the bar and resetting the
     * background and text color; it is also called right after inflation.
     */
    fun resetViews() {
        rootView?.setBackground(normalBackground)
        correctIcon?.visibility = View.GONE
        wrongIcon?.visibility = View.GONE
        answerText?.setTextColor(defaultTextColor)
        percentText?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout is attached to this view here, so the children exist only when the view is
        // inflated from XML and this callback runs.
        val view = LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_view, this, true)
        rootView = view.findViewById<View>(R.id.answer_root_view)
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            // Setting max to 1000 makes the tenths-of-a-percent values map straight onto the bar.
            max = maxProgress
        }
        answerText = view.findViewById<TextView>(R.id.answer_text_tv)
        correctIcon = view.findViewById<ImageView>(R.id.answer_result_correct_iv)
        wrongIcon = view.findViewById<ImageView>(R.id.answer_result_wrong_iv)
        percentText = view.findViewById<TextView>(R.id.select_percent_tv)
        lottieAnimationViewBack = view.findViewById<LottieAnimationView>(R.id.lottie_animation_view_back)
        lottieAnimationViewFront = view.findViewById<LottieAnimationView>(R.id.lottie_animation_view_front)
        lottieAnimationViewLightSlip = view.findViewById<LottieAnimationView>(R.id.lottie_animation_view_light_slip)
        resetViews()
    }

    override fun setOnClickListener(listenerInstance: OnClickListener?) {
        // Clicks go to the inner root view; a listener set before inflation is dropped because
        // rootView is still null.
        rootView?.setOnClickListener(listenerInstance)
    }
}
