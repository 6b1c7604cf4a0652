/*
 * Slides a view vertically into place and applies the requested visibility when the slide ends.
 * animateShow makes the view visible and sets its starting state, posts a setup step and then
 * starts the animation 20 ms later. VisibilityAnimatorListener sets the final visibility and
 * passes each callback on to an optional caller listener. For example, a hidden view 120 px tall
 * starts at alpha 0, moves to translationY -120 and then slides to 0.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.DecelerateInterpolator

object ViewAnimator {

  /**
   * Created on the first animateShow call and then shared by every later animation.
   */
  private var interpolator: TimeInterpolator? = null

  /**
   * Анимация появления сверху
   */
  fun animateShow(
    view: View,
    visibility: Int,
    duration: Int,
    additionalListener: Animator.AnimatorListener?,
  ) {
    if (interpolator == null) {
      interpolator = DecelerateInterpolator()
    }
    // True only when the view was not already VISIBLE, which means it must start off-screen.
    val animationScheduled = view.visibility != View.VISIBLE
    view.visibility = View.VISIBLE
    if (animationScheduled) {
      // Making the view VISIBLE lets it be laid out, and alpha 0 keeps it unseen until the posted
      // step moves it above its position.
      view.alpha = 0f
    }
    // Posted so that the view height is known before the view is moved up by that height.
    view.post { prepareEntrance(animationScheduled, view) }
    // The delay makes the animation start after the posted setup step has moved the view.
    view.postDelayed(
      { runSlideIn(visibility, view, duration, additionalListener) },
      20L
    )
  }

  /**
   * Устанавливает начальные значения для анимации входа
   */
  private fun prepareEntrance(animationScheduled: Boolean, view: View) {
    if (animationScheduled) {
      view.translationY = -view.height.toFloat()
    }
    view.alpha = 1.0f
  }

  /**
   * Запускает анимацию сдвига по вертикали
   */
  private fun runSlideIn(
    visibility: Int,
    view: View,
    duration: Int,
    additionalListener: Animator.AnimatorListener?,
  ) {
    // The target is 0 when showing and minus the view height otherwise, so hiding slides the view
    // up out of place.
    ObjectAnimator.ofFloat(
      view,
      "translationY",
      if (visibility == View.VISIBLE) 0f else -view.height.toFloat()
    ).apply {
      // The object's name is needed here because, inside apply, interpolator refers to the
      // animator's property, and the duration parameter hides this.duration.
      interpolator = ViewAnimator.interpolator
      this.duration = duration.toLong()
      addListener(VisibilityAnimatorListener(view, additionalListener, visibility))
    }.start()
  }

  private class VisibilityAnimatorListener(
    private val view: View,
    private val listener: Animator.AnimatorListener?,
    private val visibility: Int,
  ) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
      if (view.visibility != View.VISIBLE) {
        view.translationY = -view.height.toFloat()
      }
      view.visibility = View.VISIBLE
      listener?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
      // This sets the requested visibility only at the end, so for example GONE takes effect after
      // the slide up.
      view.visibility = this.visibility
      listener?.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
      listener?.onAnimationCancel(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
      listener?.onAnimationRepeat(animation)
    }
  }
}
