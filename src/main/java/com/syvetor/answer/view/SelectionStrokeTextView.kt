/*
 * Shows an answer option whose text color, border stroke color and background switch between a
 * default look, a correct look and a wrong look. onAnswerClick applies the correct or wrong look,
 * and resetAnswerState restores the default look, which is also applied once inflation finishes.
 * Two 80 ms scale animators share the view's scaleX and scaleY. Each cancels the other before it
 * starts, and the release animation shrinks back from whatever scale the press left behind.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

/**
 * 带有点击效果的选项textview
 */
class SelectionStrokeTextView @kotlin.jvm.JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : CustomStrokeTextView(context, attrs, defStyleAttr) {

    private val TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    )

    //点击后动画
    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null
    //一次touchUp动画效果的开始点
    private var touchUpStartScaleX = 0f
    private var touchUpStartScaleY = 0f
    private var isStartTouchUpAnimatorInOneTouch = false

    /**
     * The six colors are parsed once per view at construction. Color.parseColor throws
     * IllegalArgumentException for a string that is not a valid color, so a bad value makes view
     * creation fail.
     */
    private val defaultStrokeTextColor = Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    ))
    private val correctStrokeTextColor = Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    ))
    private val wrongStrokeTextColor = Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    ))
    private val defaultTextColor = Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    ))
    private val correctTextColor = Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    ))
    private val wrongTextColor = Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
    ))

    /**
     * The three state backgrounds are loaded once at construction, so onAnswerClick and
     * resetAnswerState only swap references.
     */
    private val correctDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
    private val wrongDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
    private val defaultDrawable = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)

    private fun startTouchDownAnimator() {
        // The animator is built on the first press and reused afterwards. Its value v runs from 0
        // to 1 and maps to a scale of 1 + v × 0.2, so the view grows from 1.0 to 1.2 in 80 ms, and
        // v = 0.5 gives 1.1.
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f)
                    .setDuration(80)
            touchDownAnimator?.apply {
                addUpdateListener {
                    scaleX = 1f + (it.animatedValue as Float) * 0.2f
                    scaleY = 1f + (it.animatedValue as Float) * 0.2f
                }

            }
        }

        // A running release animation is stopped first so that the two animators never write
        // scaleX and scaleY in the same frames.
        if (touchUpAnimator?.isRunning == true) {
            touchUpAnimator?.cancel()
        }

        touchDownAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
            it.start()
        }
    }

    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f)
                    .setDuration(80)
            touchUpAnimator!!.apply {
                addUpdateListener {
                    // On the first frame the value is exactly 1, so this records the scale the
                    // press animation reached as the starting point for the release.
                    if ((it.animatedValue as Float) == 1f) {
                        touchUpStartScaleX = scaleX
                        touchUpStartScaleY = scaleY
                        val startScaleText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                touchUpStartScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                touchUpStartScaleY
                    }

                    // The scale moves from the recorded start back to 1 as the value falls from 1
                    // to 0. With a start of 1.1, v = 0.5 gives 1.05 and v = 0 gives 1.0.
                    scaleX = 1f + (touchUpStartScaleX - 1f) * (it.animatedValue as Float)
                    scaleY = 1f + (touchUpStartScaleY - 1f) * (it.animatedValue as Float)
                    val scaleText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it.animatedValue as Float)
                }

            }
        }

        // Stopping the press animation freezes the scale at its current value, which the first
        // release frame then records.
        if (touchDownAnimator?.isRunning == true) {
            touchDownAnimator?.cancel()
        }
        touchUpAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
            it.start()
        }
    }

    /**
     * 选择结果，对/ True 错 False
     */
    fun onAnswerClick(isCorrect: Boolean) {

        // Only colors and background change here, and scale is left alone. Calling again with the
        // other flag simply overwrites the previous look.
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This makes an inflated option start in the default look, replacing any text color or
        // background set in XML.
        resetAnswerState()
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }

}
