package bn

import android.widget.TextView
import androidx.dynamicanimation.animation.b_2
import com.veltelio.uniwell.presentation.workout.view.WorkoutCompletedView

class CompletedTextAnimationEnd(
    private val textView: TextView,
    private val completedView: WorkoutCompletedView
) : b_2.q_2 {
    override fun a(value: Float) {
        // Starts the fade-out 300 ms after this callback, queued on the text view's message queue.
        textView.postDelayed({ completedView.startFadeOutAnimation() }, 300)
    }
}
