/*
 * Forwards the end of an animation to the model's onAnimationEnd, read when the animation ends;
 * nothing happens if that callback is null.
 */
package app.achievements

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val model: RecentAchievementsModel) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        model.onAnimationEnd?.invoke()
    }
}
