/*
 * Inflates the new-user tip layout into itself and declares a DismissListener contract for
 * confirm, dismiss and show events, plus a static tag; no listener is stored or called here.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private val contentView: View =
        LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    interface DismissListener {
        fun onConfirm()
        fun onDismiss(selfView: View)
        fun onShow(view: View)
    }


    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
