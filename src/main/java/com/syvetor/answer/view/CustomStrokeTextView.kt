/*
 * Draws outlined text by pairing this view with a second TextView whose paint strokes instead of
 * fills. The inner view is built from the same attributes, never added to a parent, and kept in
 * step by hand: text through setText and onMeasure, size through onMeasure and onLayout, layout
 * params through setLayoutParams. onDraw paints the outline first, so the filled glyphs from super
 * land on top.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R
import kotlin.jvm.JvmOverloads

/**
 * 自定义 TextView，通过双层绘制实现描边效果。
 *
 * 技术要点：
 * - 实例化一个内部 [TextView] 作为描边文字载体，其画笔样式设置为 [Paint.Style.STROKE]，
 *   使用 [Paint.setStrokeWidth] 控制描边宽度，[setTextColor] 控制描边颜色；
 * - 当前类自身继承自 [AppCompatTextView]，作为主文字层绘制最终字体颜色；
 * - [onDraw] 时先绘制描边层，再调用 super 绘制实心文字层，实现多层次描边。
 */
open class CustomStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyle) {

    /** 内部用于绘制描边效果的文本视图。 */
    var borderText: TextView? = null

    /** 描边颜色，默认白色。 */
    var mStrokeColor: Int = 0xFFFFFFFF.toInt()

    /** 描边宽度，单位像素，通过自定义属性读取。 */
    private var mStrokeWidth: Float = 0f

    init {
        // 解析自定义描边属性。
        attrs?.let {
            // Attributes are parsed before borderText is built, so the stroke width and colour
            // below see these values; without attrs they stay 0 and white.
            context.obtainStyledAttributes(it, R.styleable.CustomStrokeTextView).apply {
                // 描边颜色。
                mStrokeColor = getColor(R.styleable.CustomStrokeTextView_customStrokeColor,0xFFFFFFFF.toInt())
                // 描边宽度。
                mStrokeWidth = getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0.0f)
                recycle()
            }
        }

        // 创建描边文本层，绘制描边画笔。
        borderText = TextView(context, attrs, defStyle).apply {
            // Sharing attrs and defStyle gives the inner view the same text size and font, so the
            // stroked glyphs line up with the filled ones.
            paint.style = Paint.Style.STROKE
            // 设置描边宽度（与系统画笔单位一致）。
            paint.strokeWidth = mStrokeWidth
            // 设置描边颜色。
            setTextColor(mStrokeColor)
            // 保持对齐方式与外层视图一致。
            gravity = this@CustomStrokeTextView.gravity
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 先绘制描边层，再调用 super 绘制实心文字层。
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The inner view has no parent to lay it out, so it gets this view's bounds.
        borderText?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 同步文本内容。
        if (borderText!!.text != text) {
            borderText?.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measuring with the same specs keeps the outline's text layout as wide as the filled
        // text.
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 对外提供的描边颜色设置方法。
     */
    fun setBorderStrokeColor(color: Int) {
        // Only the outline colour changes; mStrokeColor keeps its old value.
        borderText?.setTextColor(color)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // The TextView constructor calls setText before borderText is assigned, hence the safe
        // call.
        borderText?.setText(text, type)
    }
}
