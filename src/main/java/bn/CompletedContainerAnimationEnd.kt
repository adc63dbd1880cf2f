package bn

import android.widget.LinearLayout
import androidx.dynamicanimation.animation.b_2
import com.veltelio.uniwell.presentation.workout.view.WorkoutCompletedView

class CompletedContainerAnimationEnd(
    private val completedView: WorkoutCompletedView,
    private val container: LinearLayout,
) : b_2.q_2 {
    override fun a(value: Float) {
        // The text intro is queued 2000 ms later on the container, so it runs after this call
        // returns.
        completedView.binding.animationView.f()
        container.postDelayed({ completedView.startTextIntroAnimation() }, 2000)
    }
}
