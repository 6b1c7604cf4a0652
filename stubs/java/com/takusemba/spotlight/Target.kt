package com.takusemba.spotlight

// Part of the com.takusemba:spotlight replacement (see Spotlight.kt): where the hole goes, its
// shape and the view laid over the dimmed window.

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

class Target private constructor(
    private val anchorView: View?,
    private val anchorPoint: PointF,
    val shape: Shape,
    val overlay: View?,
) {
    /** Screen position of the hole's centre: the anchor view's centre when one is set. */
    val anchor: PointF get() = resolveAnchor()

    internal fun resolveAnchor(): PointF {
        val view = anchorView ?: return anchorPoint
        val location = IntArray(2).also(view::getLocationOnScreen)
        return PointF(location[0] + view.width / 2f, location[1] + view.height / 2f)
    }

    class Builder {
        private var anchorView: View? = null
        private var anchorPoint = PointF(0f, 0f)
        private var shape: Shape = Circle(100f)
        private var overlay: View? = null

        fun setAnchor(view: View): Builder = apply { anchorView = view }

        fun setAnchor(x: Float, y: Float): Builder = apply { anchorView = null; anchorPoint = PointF(x, y) }

        fun setAnchor(anchor: PointF): Builder = setAnchor(anchor.x, anchor.y)

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build(): Target = Target(anchorView, anchorPoint, shape, overlay)
    }
}
