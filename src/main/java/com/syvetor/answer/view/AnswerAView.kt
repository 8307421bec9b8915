/*
 * Shows a splash block with an HTML title, an HTML description and a progress bar that fills over
 * a set time. bindData sets the texts and, on the first call or when a new positive duration
 * arrives, builds an animator from 0 to the bar's max. The animator runs from attach until detach,
 * and each re-attach restarts the fill from zero.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.syvetor.answer.R
import com.syvetor.answer.bean.ShowSplashInnerABean
import kotlin.jvm.JvmOverloads

/**
 * 开屏 A 样式视图
 *
 * 结构：标题 + 进度条 + 描述
 */
class AnswerAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var descView: TextView? = null

    private var progressAnimator: ValueAnimator? = null
    private var progressDurationMillis: Long = 5_000L

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.gz_answer_a_layout, this, true)
        titleView = findViewById(R.id.title_tv)
        progressBar = findViewById(R.id.progress_bar)
        descView = findViewById(R.id.desc_tv)
        // A range of 1000 gives fine steps, and with the decelerate curve the bar is already at
        // 750 halfway through, since 1-(1-0.5)^2 = 0.75.
        progressBar?.max = 1000
    }
  
    fun bindData(data: ShowSplashInnerABean) {
        titleView?.text = Html.fromHtml(data.title.orEmpty())
        descView?.text = Html.fromHtml(data.desc.orEmpty())
        // A zero or negative duration keeps the current one, so 5000 stays when 0 arrives, and an
        // equal value also counts as unchanged.
        val durationChanged = data.progressTimeMillis > 0 && progressDurationMillis != data.progressTimeMillis
       if (durationChanged){
           progressDurationMillis = data.progressTimeMillis
       }

        // A rebind with the same duration reuses the existing animator, so a running fill is not
        // restarted.
        if (progressAnimator == null || durationChanged) {
            progressAnimator?.cancel()
            progressAnimator = ValueAnimator.ofInt(0, progressBar?.max ?: 1000)
                .setDuration(progressDurationMillis)
                .apply {
                    addUpdateListener { animator ->
                        progressBar?.progress = animator.animatedValue as Int
                    }
                    interpolator = DecelerateInterpolator()
                }
            // When the view is not yet attached, onAttachedToWindow starts the animator instead.
            if (isAttachedToWindow) startProgressAnimation()
        }
    }

    private fun startProgressAnimation() {
        progressAnimator?.let {
            // Cancelling before start makes every call restart from 0 instead of resuming.
            it.cancel()
            it.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startProgressAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animator is kept after cancel, so the next attach can restart it.
        progressAnimator?.cancel()
    }

}
