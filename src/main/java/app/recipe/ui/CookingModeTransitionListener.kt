/*
 * When the listened animation ends, the listener detaches itself from the animation view's
 * animator. It then animates binding.root into the given ConstraintSet and fades in the fragment's
 * bottom button container.
 */
package app.recipe.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.ui.binding.CookingModeAnimationLayoutBinding
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import androidx.transition.Fade

class CookingModeTransitionListener(
    val binding: CookingModeAnimationLayoutBinding,
    val constraintSet: ConstraintSet,
    val fragment: CookingModeFragment
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Removing the listener first means a later end of that animator does not apply the
        // constraint set or start the fade a second time.
        binding.animationContainer.animationView.animator.removeListener(this)

        // The delayed transition must start before applyTo so the constraint change is captured
        // and animated over 400 ms instead of jumping.
        TransitionManager.beginDelayedTransition(
            this@CookingModeTransitionListener.binding.root,
            AutoTransition().apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 400L
            }
        )

        this@CookingModeTransitionListener.constraintSet.applyTo(this@CookingModeTransitionListener.binding.root)

        // Reveal the bottom button container shortly after the layout change
        val buttonTransition = Fade().apply {
            setDuration(400L)
            // The fade starts 300 ms in and lasts 400 ms, so it ends at 700 ms and overlaps the
            // last 100 ms of the 400 ms layout change.
            setStartDelay(300L)
            addTarget(fragment.binding.bottomButtonContainer)
        }
        // Starting the transition before the visibility change lets only the targeted container
        // fade in.
        TransitionManager.beginDelayedTransition(fragment.binding.root, buttonTransition)
        fragment.binding.bottomButtonContainer.visibility = View.VISIBLE
    }
}
