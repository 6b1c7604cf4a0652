/*
 * Builds ObjectAnimator instances that drive one float property of a View. fadeIn, fadeOut and
 * animateTranslationY all delegate to animateProperty. That method can set a start value at once,
 * then applies whichever interpolator, duration and start delay are given, and forwards start and
 * end events to the optional callbacks. Nothing here calls start(), so the caller must start the
 * returned animator. fadeIn snaps alpha to 0 as soon as it is called, before the animation runs.
 */
package app.android

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.animation.Interpolator
import app.animation.DefaultAnimatorListener

/**
 * Extensies voor animaties.
 */

    fun View.fadeIn(
        duration: Long,
        targetAlpha: Float = 1f,
        interpolator: Interpolator? = null,
        startDelay: Long? = null,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ): ObjectAnimator =
        animateProperty(
            View.ALPHA,
            0f,
            targetAlpha,
            duration,
            startDelay,
            interpolator,
            onStart,
            onEnd
        )

    /**
     * Alpha jumps to 1 immediately, so a view at alpha 0.4 first becomes fully opaque and then
     * fades to 0. Unlike fadeIn, there is no onStart callback.
     */
    fun View.fadeOut(
        duration: Long,
        targetAlpha: Float = 0f,
        interpolator: Interpolator? = null,
        startDelay: Long? = null,
        onEnd: (() -> Unit)? = null
    ): ObjectAnimator =
        animateProperty(
            View.ALPHA,
            1f,
            targetAlpha,
            duration,
            startDelay,
            interpolator,
            onEnd = onEnd
        )

    /**
     * With startValue null the current translationY is kept as the starting point. With duration
     * null the animator keeps its own default duration.
     */
    fun View.animateTranslationY(
        startValue: Float? = null,
        endValue: Float,
        interpolator: Interpolator? = null,
        duration: Long? = null,
        startDelay: Long? = null,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ): ObjectAnimator = animateProperty(
        View.TRANSLATION_Y,
        startValue,
        endValue,
        duration,
        startDelay,
        interpolator,
        onStart,
        onEnd
    )

    fun View.animateProperty(
        property: Property<View, Float>,
        /** Beginwaarde die direct wordt ingesteld; bij null blijft de huidige waarde staan. */
        startValue: Float? = null,
        endValue: Float,
        duration: Long? = null,
        startDelay: Long? = null,
        interpolator: Interpolator? = null,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ): ObjectAnimator {
        // De beginwaarde wordt direct gezet, nog voordat de animator wordt gemaakt.
        startValue?.let { property.set(this, it) }
        // With a single value, ObjectAnimator reads the property's current value as the start when
        // it runs, so a startValue set above becomes the starting point.
        return ObjectAnimator.ofFloat(this, property, endValue).apply {
            // Each setting is applied only when non-null, so null arguments leave the animator's
            // defaults in place.
            interpolator?.let { this.interpolator = it }
            duration?.let { this.duration = it }
            startDelay?.let { this.startDelay = it }
            addListener(object : DefaultAnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    onStart?.invoke()
                }

                // Android also calls onAnimationEnd after a cancel, so onEnd runs for cancelled
                // animations as well.
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
        }
    }
