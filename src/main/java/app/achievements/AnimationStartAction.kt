/*
 * A callback handed to the image stack. When invoked, it plays the card's animation view and, if
 * showSecondary is set, scales in the stack view. Nothing runs unless the owner's showAnimation is
 * true at the moment of the call. The end of the animation view's animation is reported back to
 * the owner through AnimationEndListener.
 */
package app.achievements

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.ui.binding.AchievementCardBinding

class AnimationStartAction(
    private val owner: RecentAchievementsModel,
    private val binding: AchievementCardBinding,
    private val showSecondary: Boolean,
) : () -> Unit {

    override fun invoke() {
        with(binding) {
            val lottie = animationView
            val secondary = if (showSecondary) {
                stackView
            } else {
                null
            }
            if (owner.showAnimation) {
                // Grows the stack from 1% to full size around its own centre (pivots 0.5, 0.5
                // relative to itself) over 500 ms.
                secondary?.startAnimation(
                    ScaleAnimation(
                        0.01f,
                        1f,
                        0.01f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                    ).apply {
                        duration = 500
                    },
                )
                // Clearing listeners first stops repeated invocations from stacking end listeners,
                // so each play reports its end only once.
                lottie.removeAllAnimatorListeners()
                lottie.addAnimatorListener(
                    AnimationEndListener(owner),
                )
                lottie.playAnimation()
            }
        }
    }
}
