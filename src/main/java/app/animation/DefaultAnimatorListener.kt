package app.animation

import android.animation.Animator

/**
 * Empty defaults let implementers override only the callbacks they need.
 */
interface DefaultAnimatorListener : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) {
    // do nothing
  }

  override fun onAnimationEnd(animation: Animator) {
    // do nothing
  }

  override fun onAnimationCancel(animation: Animator) {
    // do nothing
  }

  override fun onAnimationRepeat(animation: Animator) {
    // do nothing
  }
}
