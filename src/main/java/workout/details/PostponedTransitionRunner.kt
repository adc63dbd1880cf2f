/*
 * A Runnable whose run starts the workout details fragment's postponed enter transition, so that
 * start can be scheduled for later.
 */
package workout.details

import android.view.View
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment

@Suppress("unused")
class PostponedTransitionRunner(
    private val view: View,
    private val fragment: WorkoutDetailsFragment
) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
