/*
 * Draws a ripple circle whose radius is a fraction scaled by maxRadius, timed by default over 500
 * ms with a decelerating interpolator.
 */
package app.ripple

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

class RippleEffect(private val maxRadius : Float,
                   override val duration: Long = defaultDuration,
                   override val interpolator: TimeInterpolator = defaultInterpolator) : RippleSpec {

    companion object {
        /**
         * Converting milliseconds to milliseconds leaves 500 unchanged.
         */
        private val defaultDuration = TimeUnit.MILLISECONDS.toMillis(500)
        private val defaultInterpolator = DecelerateInterpolator(2f)
    }

    override fun drawCircle(canvas: Canvas, point : PointF, radius : Float, paint :Paint) {
        // For example, radius 0.5 with maxRadius 80 draws a circle of radius 40.
        canvas.drawCircle(point.x, point.y, radius * maxRadius, paint)
    }
}
