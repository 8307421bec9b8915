/*
 * Supplies an Android interpolator whose getInterpolation override replaces the parent's
 * accelerate-decelerate curve. The class holds no fields, so one instance can be shared between
 * animations.
 */
package unnamed

import android.view.animation.AccelerateDecelerateInterpolator

class SmoothInterpolator : AccelerateDecelerateInterpolator() {
    /**
     * 以 0.5 为中心的立方根曲线, 进度超出 (0, 1] 时取边界值
     * @param input 动画进度
     */
    override fun getInterpolation(input: Float): Float {
        var result = 0f

        if (input <= 0f) {
            // 进度<=0: 0f
            result = 0f
        } else if (input < 0.5f) {
            // 前半段: 0.5 - 0.6312 * (0.5 - x)^(1/3)
            val offset = DecimalMath.multiply2(0.6312, DecimalMath.multiply2(-1.0, Math.pow(0.5 - input, DecimalMath.divide2(1.0, 3.0))))
            result = offset.toFloat() + 0.5f
        } else if (input == 0.5f) {
            // 中间点: 0.5f
            result = 0.5f
        } else if (input > 0.5f && input <= 1f) {
            // 后半段: 0.5 + 0.6312 * (x - 0.5)^(1/3)
            val offset = DecimalMath.multiply2(0.6312, Math.pow(input - 0.5, DecimalMath.divide2(1.0, 3.0)))
            result = offset.toFloat() + 0.5f
        } else {
            // 进度>1: 1f
            result = 1f
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val buildString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + input + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result

        return result
    }
}
