/*
 * Small replacement for PhotoView (com.github.chrisbanes:PhotoView, JitPack only): an ImageView
 * that zooms with a pinch (1x to 4x) and pans while zoomed; double tap resets.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val zoom = Matrix()
    var scale = 1f
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The zoom is clamped to 1x to 4x here, while the library's PhotoView defaults to a 3x
            // maximum and lets callers change it.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            apply()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            if (scale <= 1f) return false
            zoom.postTranslate(-dx, -dy)
            apply()
            return true
        }

        // Double tap always resets to 1x here, while the library steps through its medium and
        // maximum scales first.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            scale = 1f
            zoom.reset()
            apply()
            return true
        }
    })

    private fun apply() {
        scaleType = if (scale <= 1f) ScaleType.FIT_CENTER else ScaleType.MATRIX
        if (scale > 1f) imageMatrix = Matrix(zoomBase()).apply { postConcat(zoom) }
    }

    /** The fit-center matrix the zoom starts from. */
    private fun zoomBase(): Matrix {
        val d = drawable ?: return Matrix()
        return Matrix().apply {
            setRectToRect(
                android.graphics.RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
