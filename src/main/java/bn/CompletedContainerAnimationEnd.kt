/*
 * Handles the end of a dynamic animation, whether it finished or was canceled: calls f() on the
 * completed view's animation view, then posts startTextIntroAnimation on the container to run 2000
 * ms later.
 */
package bn

import android.widget.LinearLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import com.veltelio.uniwell.presentation.workout.view.WorkoutCompletedView

class CompletedContainerAnimationEnd(
    private val completedView: WorkoutCompletedView,
    private val container: LinearLayout,
) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        completedView.binding.animationView.f()
        container.postDelayed({ completedView.startTextIntroAnimation() }, 2000)
    }
}
