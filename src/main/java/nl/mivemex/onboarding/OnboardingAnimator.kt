/*
 * Plays the onboarding page transitions on the views of the activity's layout. Most play methods
 * start fade-outs of the current content and, alongside them, delayed slide-and-fade entrances.
 * The delays are staggered so the divider, title, info text, image and buttons appear one after
 * another. Every slide shares slideOffset, which setDensity scales to the screen; the activity
 * calls setDensity in onCreate before starting its presenter.
 */
package nl.mivemex.onboarding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.android.animateTranslationY
import app.android.fadeIn
import app.android.fadeOut
import nl.mivemex.databinding.ActivityOnboardingBinding

class OnboardingAnimator(onboardingActivity: Activity) {
    private val activity: Activity = onboardingActivity
    // Bound on first use to the activity's own content view, which exists only after onCreate.
    private val binding: ActivityOnboardingBinding by lazy {
        ActivityOnboardingBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Starts at 1 pixel, so without setDensity the slides move only that far.
     */
    private var slideOffset = 1f

    private fun fadeInView(view: View, delay: Long) {
        view.fadeIn(450, 1f, DecelerateInterpolator(), delay).start()
    }

    /**
     * Scales the slide offset of the animations to the screen density.
     * Call this method before any animations.
     * @param value the screen density
     */
    fun setDensity(value: Float) {
        // Converts 64 density-independent pixels to pixels; for example, density 3.0 gives 192.
        slideOffset = value * 64
    }

    private fun slideInView(view: View, delay: Long) {
        // The view moves from slideOffset below its place up to 0 while fading in with the same
        // delay, so the slide and the fade run together.
        view.animateTranslationY(slideOffset, 0f, DecelerateInterpolator(), 450,  delay).start()
        fadeInView(view, delay)
    }

    private fun animateEntrance(delay: Long = 0L) {
        // Delays rise in steps of 150, with the buttons last at 800 and 950; the optional delay
        // shifts the whole sequence.
        slideInView(binding.onboardingDivider, delay)
        slideInView(binding.onboardingTitle, 150L + delay)
        slideInView(binding.onboardingInfo, 300L + delay)
        slideInView(binding.onboardingImage, 450L + delay)
        fadeInView(binding.onboardingActionButton, 800L + delay)
        fadeInView(binding.onboardingSkipButton, 950L + delay)
    }

    private fun hideView(view: View) {
        view.fadeOut(450, 0f, AccelerateInterpolator()).start()
    }

    /**
     * The skip button is not faded out here; animateContentWithSkip and animateEntrance fade it
     * back in separately.
     */
    private fun hideContent() {
        hideView(binding.onboardingDivider)
        hideView(binding.onboardingTitle)
        hideView(binding.onboardingInfo)
        hideView(binding.onboardingImage)
        hideView(binding.onboardingActionButton)
    }

    private fun animateContent(delay: Long) {
        slideInView(binding.onboardingDivider, delay)
        slideInView(binding.onboardingTitle, 150L + delay)
        slideInView(binding.onboardingInfo, 300L + delay)
        fadeInView(binding.onboardingActionButton, 650L + delay)
    }

    private fun animateContentWithSkip() {
        animateContent(0L)
        // The skip button appears 150 after the action button, which animateContent starts at 650.
        fadeInView(binding.onboardingSkipButton, 800L)
    }

    // Animate background location screen
    fun playEntrance() {
        hideContent()
        animateEntrance()
    }

    // Animate location screen
    fun playNextPage() {
        hideContent()
        animateContentWithSkip()
    }

    // Animate start screen
    fun playExitPage() {
        // There is no hideContent call, so the views are not faded out first. The sequence starts
        // 300 later than on the other pages and leaves the skip button untouched.
        animateContent(300L)
    }
}
