/*
 * Contract for a ripple: its duration, its time interpolator, and how one circle is drawn.
 */
package app.ripple

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface RippleSpec {
    val duration : Long
    val interpolator : TimeInterpolator
    fun drawCircle(canvas : Canvas, point : PointF, radius : Float, paint :Paint)
}
