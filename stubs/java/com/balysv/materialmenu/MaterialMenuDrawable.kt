/*
 * Small replacement for MaterialMenuDrawable (com.balysv:material-menu, not served): a drawable of
 * three strokes that shows a burger, an arrow, an X or a check, and morphs between them.
 */
package com.balysv.materialmenu

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class MaterialMenuDrawable(context: Context, color: Int, stroke: Stroke) : Drawable() {

    enum class IconState { BURGER, ARROW, X, CHECK }

    enum class Stroke(val dp: Int) { REGULAR(3), THIN(2), EXTRA_THIN(1) }

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = stroke.dp * density
    }

    private var state = IconState.BURGER

    /** The state shown, or being animated to. */
    val iconState: IconState get() = state
    private var from = lines(IconState.BURGER)
    private var to = from
    private var progress = 1f
    private var animator: ValueAnimator? = null

    fun setIconState(state: IconState) {
        animator?.cancel()
        this.state = state
        from = lines(state)
        to = from
        progress = 1f
        invalidateSelf()
    }

    fun animateIconState(state: IconState) {
        animator?.cancel()
        from = current()
        to = lines(state)
        this.state = state
        progress = 0f
        // The morph always lasts 300 ms here, while the library's drawable lets callers change it
        // with setTransformationDuration.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300).apply {
            addUpdateListener { progress = it.animatedValue as Float; invalidateSelf() }
            start()
        }
    }

    private fun current() = FloatArray(12) { from[it] + (to[it] - from[it]) * progress }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val unit = minOf(b.width(), b.height()) / 24f
        val left = b.left + (b.width() - 24 * unit) / 2
        val top = b.top + (b.height() - 24 * unit) / 2
        val p = current()
        for (i in 0 until 3) {
            val o = i * 4
            canvas.drawLine(left + p[o] * unit, top + p[o + 1] * unit, left + p[o + 2] * unit, top + p[o + 3] * unit, paint)
        }
    }

    override fun getIntrinsicWidth() = (24 * density).toInt()

    override fun getIntrinsicHeight() = (24 * density).toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    private companion object {
        /** Three strokes (x1, y1, x2, y2 each) on a 24 by 24 grid. */
        fun lines(state: IconState): FloatArray = when (state) {
            IconState.BURGER -> floatArrayOf(5f, 7f, 19f, 7f, 5f, 12f, 19f, 12f, 5f, 17f, 19f, 17f)
            IconState.ARROW -> floatArrayOf(5f, 12f, 12f, 5f, 5f, 12f, 19f, 12f, 5f, 12f, 12f, 19f)
            IconState.X -> floatArrayOf(6f, 6f, 18f, 18f, 12f, 12f, 12f, 12f, 6f, 18f, 18f, 6f)
            IconState.CHECK -> floatArrayOf(5f, 12f, 10f, 17f, 10f, 17f, 10f, 17f, 10f, 17f, 19f, 8f)
        }
    }
}
