package com.takusemba.spotlight

// Replacement for com.takusemba:spotlight 2.x (not served by the registry): only the members the
// app calls. It lays a dimmed overlay over the activity's window, cuts the target's shape out of
// it at the target's anchor, shows the target's overlay view on top, and reports start and end to
// the OnSpotlightListener.

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class Spotlight private constructor(
    private val container: ViewGroup,
    private val targets: List<Target>,
    @ColorInt private val backgroundColor: Int,
    private val duration: Long,
    private val listener: OnSpotlightListener?,
) {
    private var view: SpotlightView? = null

    /** Adds the overlay for the first target; a second start while shown does nothing. */
    fun start() {
        if (view != null || targets.isEmpty()) return
        val spotlightView = SpotlightView(container.context, backgroundColor, targets.first())
        view = spotlightView
        container.addView(spotlightView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        listener?.onStarted()
        ObjectAnimator.ofFloat(spotlightView, View.ALPHA, 0f, 1f).setDuration(duration).start()
    }

    /** Fades the overlay out and removes it; does nothing when it is not shown. */
    fun finish() {
        val spotlightView = view ?: return
        view = null
        ObjectAnimator.ofFloat(spotlightView, View.ALPHA, spotlightView.alpha, 0f).apply {
            this.duration = this@Spotlight.duration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(spotlightView)
                }
            })
        }.start()
        listener?.onEnded()
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        @ColorInt private var backgroundColor: Int = DEFAULT_COLOR
        private var duration: Long = DEFAULT_DURATION
        private var container: ViewGroup? = null
        private var listener: OnSpotlightListener? = null

        fun setTargets(vararg targets: Target): Builder = apply { this.targets = targets.toList() }

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }

        fun setBackgroundColorRes(@ColorRes backgroundColorRes: Int): Builder =
            apply { backgroundColor = ContextCompat.getColor(activity, backgroundColorRes) }

        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder =
            apply { this.backgroundColor = backgroundColor }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration }

        fun setContainer(container: ViewGroup): Builder = apply { this.container = container }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight = Spotlight(
            container ?: activity.window.decorView as ViewGroup,
            targets, backgroundColor, duration, listener
        )
    }

    companion object {
        private const val DEFAULT_DURATION = 1000L
        private val DEFAULT_COLOR = Color.argb(0xCC, 0, 0, 0)
    }

    /** Dims the window, cuts the target shape out at its anchor and holds the overlay view. */
    private class SpotlightView(context: Context, @ColorInt private val color: Int, private val target: Target) :
        FrameLayout(context) {
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            isClickable = true
            target.overlay?.let { overlay ->
                (overlay.parent as? ViewGroup)?.removeView(overlay)
                addView(overlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawColor(color)
            val anchor = target.resolveAnchor()
            val origin = IntArray(2).also(::getLocationOnScreen)
            target.shape.draw(canvas, anchor.x - origin[0], anchor.y - origin[1], clearPaint)
        }
    }
}
