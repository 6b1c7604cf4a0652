package com.balysv.materialmenu

// Replacement for com.balysv.materialmenu:material-menu (not served by the registry): only the
// members the app calls. A 24dp drawable that draws the burger, arrow, X or check icon with lines
// in the given colour; animateIconState switches to the new icon at once.

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class MaterialMenuDrawable(context: Context, color: Int, stroke: Stroke) : Drawable() {

    enum class IconState { BURGER, ARROW, X, CHECK }

    enum class Stroke(val dp: Float) { REGULAR(3f), THIN(2f), EXTRA_THIN(1f) }

    private val density = context.resources.displayMetrics.density
    private val size = (24 * density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        strokeWidth = stroke.dp * density
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.SQUARE
    }

    var iconState: IconState = IconState.BURGER
        private set

    fun setIconState(state: IconState) {
        iconState = state
        invalidateSelf()
    }

    fun animateIconState(state: IconState) = setIconState(state)

    override fun draw(canvas: Canvas) {
        val b = bounds
        val u = minOf(b.width(), b.height()) / 24f
        val x = b.left + (b.width() - 24 * u) / 2
        val y = b.top + (b.height() - 24 * u) / 2
        fun line(x1: Float, y1: Float, x2: Float, y2: Float) =
            canvas.drawLine(x + x1 * u, y + y1 * u, x + x2 * u, y + y2 * u, paint)
        when (iconState) {
            IconState.BURGER -> { line(4f, 7f, 20f, 7f); line(4f, 12f, 20f, 12f); line(4f, 17f, 20f, 17f) }
            IconState.ARROW -> { line(5f, 12f, 20f, 12f); line(5f, 12f, 11f, 6f); line(5f, 12f, 11f, 18f) }
            IconState.X -> { line(6f, 6f, 18f, 18f); line(18f, 6f, 6f, 18f) }
            IconState.CHECK -> { line(5f, 13f, 10f, 18f); line(10f, 18f, 19f, 7f) }
        }
    }

    override fun getIntrinsicWidth() = size

    override fun getIntrinsicHeight() = size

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
}
