/*
 * When the animation it listens to ends, whether it finished or was canceled, posts
 * startFadeOutAnimation on the text view's queue to run 300 ms later.
 */
package bn

import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import com.veltelio.uniwell.presentation.workout.view.WorkoutCompletedView

class CompletedTextAnimationEnd(
    private val textView: TextView,
    private val completedView: WorkoutCompletedView
) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
        textView.postDelayed({ completedView.startFadeOutAnimation() }, 300)
    }
}
