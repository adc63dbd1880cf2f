/*
 * Lets subclasses handle only the animation end, because repeat and start callbacks are fixed
 * no-ops.
 */
package animation

import android.view.animation.Animation

abstract class EmptyAnimationListener : Animation.AnimationListener {

    final override fun onAnimationRepeat(animation: Animation) = Unit

    final override fun onAnimationStart(animation: Animation) = Unit

}
