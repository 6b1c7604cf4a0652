/*
 * An overlay view that draws a filled, outlined circle at each given point. Until setColors is
 * called the colours default to red. setHighlight replaces the points and the radius, and
 * setColors changes both paints. Each setter calls invalidate, so onDraw repaints with the new
 * state. Point coordinates are in this view's pixels.
 */
package nl.mivemex.generic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

/**
 * Transparent overlay on a map that draws a circle of [radius] screen pixels around each
 * highlighted point, filled and outlined in the colours from [setColors].
 */
class MapHighlight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Two density-independent pixels: on a density of 3 the outline is 6 pixels wide.
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private var points: List<Point> = emptyList()
    private var radius = 0f

    init {
        setColors(Color.RED, Color.RED)
    }

    /** The fill is drawn at a quarter of the colour's opacity so the map stays readable. */
    fun setColors(fillColor: Int, strokeColor: Int) {
        fillPaint.color = fillColor
        // Overrides the alpha that the previous line set. An opaque colour (alpha 255) gives a
        // fill alpha of 63, and the integer division rounds down.
        fillPaint.alpha = Color.alpha(fillColor) / 4
        strokePaint.color = strokeColor
        invalidate()
    }

    fun setHighlight(points: List<Point>, radius: Float) {
        // The list is kept as given, not copied.
        this.points = points
        this.radius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (point in points) {
            // The fill is drawn first so that the outline sits on top of it.
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), radius, fillPaint)
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), radius, strokePaint)
        }
    }
}
