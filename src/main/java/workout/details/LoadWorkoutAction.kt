/*
 * Restarts the daily workout when invoked, running every step on the fragment's view model.
 */
package workout.details

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment
import app.workout.state2.WorkoutAction
import kotlin.jvm.functions.Function0

class LoadWorkoutAction(private val fragment: DailyWorkoutFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.run {
            // The unit counter is reset before the page is reloaded.
            currentUnit = 0
            analytics.logEvent(Event.WorkoutRestarted, mapOf("workoutID" to workoutDetails.id))
            workoutManager.loadPage(workoutDetails, exercises)
            // Passing false makes WorkoutStateObserver start the selected unit at its first item
            // instead of its last.
            state.j(WorkoutAction.Selected(workoutManager.current(), false))
        }
    }
}
