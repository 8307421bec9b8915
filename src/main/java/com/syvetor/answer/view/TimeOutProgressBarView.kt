/*
 * Draws a countdown ring as an arc that starts at 12 o'clock and sweeps clockwise while a linear
 * ValueAnimator runs. Repeats and the final end are reported through callbacks. startSpinning
 * builds the animator, and the other public methods pause, resume, restart, lengthen, shorten or
 * cancel that same instance. A cancelled flag keeps a cancel from being reported as a normal end
 * or repeat. onLayout computes the bounds that onDraw needs.
 */
package com.syvetor.answer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.answer.R
import unnamed.DimensionConverter
import unnamed.StringDecoder

class TimeOutProgressBarView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private val strokeWidth: Float = DimensionConverter.getDimension(R.dimen.gz_dp_4)

    private var centerX = 0f // 圆心的x坐标
    private var centerY = 0f // 圆心的y坐标
    private var radius = 0f // 半径
    private val colors = intArrayOf()


    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))//设置圆心颜色
        }
    }

    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@TimeOutProgressBarView.strokeWidth
            this.strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))//设置弧线颜色
        }
    }

    // 绘制的矩形区域
    private var arcBounds: RectF? = null

    // 当前扫过的角度
    private var sweepAngle = 0f

    // 使用 ValueAnimator 动画
    private var animator: ValueAnimator? = null

    private var cancelled: Boolean = false

    // 开始绘制动画
    fun startSpinning(
        duration: Int,
        repeat: Int,
        onRepeat: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        cancelled = false
        val repeatCount = repeat
        val valueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            // 更新动画状态并绘制
            addUpdateListener {
                // The fraction rather than the value drives the angle. With the linear
                // interpolator both give the same sweep, so a fraction of 0.25 gives 90°.
                sweepAngle = it.animatedFraction * 360f
                invalidate()
            }
            interpolator = LinearInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // ValueAnimator.cancel() also calls onAnimationEnd, so this check stops
                    // cancel() from triggering onEnd.
                    if (cancelled)
                        return
                    onEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (cancelled)
                        return
                    onRepeat?.invoke()
                }
            })
        }

        // duration is given in seconds, so 5 becomes 5000 ms. With repeat = 2 the ring fills three
        // times, firing onRepeat twice and onEnd once.
        var mDur = duration * 1000L
        // 重复次数为负时不设置重复，只执行一次短动画
        if (repeatCount < 0) {
            // A negative repeat replaces the duration with 300 ms and leaves repeatCount at its
            // default of 0.
            mDur = 300
        } else {
            valueAnimator.repeatCount = repeatCount
        }

        valueAnimator.setDuration(mDur).start()
        animator = valueAnimator
    }

    fun addRepeat() {
        animator?.apply {
            // This takes effect while the animator runs, adding one more full sweep and one more
            // onRepeat before onEnd.
            repeatCount++
        }
    }
    fun removeRepeat() {
        animator?.apply {
            val count = repeatCount - 1
            // The count is clamped at 0 because -1 is ValueAnimator.INFINITE and would make the
            // ring repeat forever.
            repeatCount = if (count < 0) 0 else count
        }
    }

    fun restart() {
        // start() on the existing animator begins again from angle 0, keeping its duration and
        // current repeat count. It does nothing before startSpinning has been called.
        animator?.start()
    }

    //进度归零
    fun reset() {
        // This only clears the drawn arc, and a running animator overwrites sweepAngle on its next
        // frame.
        sweepAngle = 0f
        invalidate()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun cancel() {
        cancelled = true
        animator?.cancel()
    }

    /**
     * Nothing is drawn until the first layout has set arcBounds.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制弧线
        arcBounds?.let { canvas?.drawArc(it, -90f, sweepAngle, false, arcPaint) }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        radius = width / 2f
        // The bounds are inset by half the stroke width so the stroke stays inside the view: a 100
        // px view with a 4 px stroke gets bounds from 2 to 98. Because the bounds follow width and
        // height separately, a non-square view draws an oval arc.
        arcBounds = RectF(0f + strokeWidth / 2f, 0f + strokeWidth / 2f, width.toFloat() - strokeWidth / 2f,
            height.toFloat() - strokeWidth / 2f
        )
    }
}
