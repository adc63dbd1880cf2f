/*
 * Animator listener for showing a view: when the animation ends it makes the view visible and then
 * runs an optional callback.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Listener for view showing animation.
 */
class ShowAnimatorListener(
  private val animator: ViewPropertyAnimator,
  private val view: View,
  private val onEnd: (() -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Detaches itself, so later animations on the same property animator do not call it again.
        animator.setListener(null)
        view.visibility = View.VISIBLE
        onEnd?.invoke()
    }
}
