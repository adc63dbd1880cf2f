/*
 * Animator listener that, when the animation ends, applies a final visibility and runs an optional
 * callback.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/** A listener of visibility animations. */
class VisibilityAnimatorListener(
  private val view: View,
  private val animator: ViewPropertyAnimator,
  private val visibility: Int,
  private val onEnd: (() -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // A view detached from its window is left unchanged, and the listener is not removed.
        if (view.isAttachedToWindow) {
            animator.setListener(null)
            view.visibility = visibility
            onEnd?.invoke()
        }
    }
}
