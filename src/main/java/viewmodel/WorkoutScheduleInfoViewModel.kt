package viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import com.veltelio.uniwell.analytics.event.Event

/** The workout schedule intro of the onboarding: the user may skip setting a workout schedule. */
class WorkoutScheduleInfoViewModel(private val analytics: Analytics) : ViewModel() {

    /** The user leaves onboarding without a workout schedule. */
    fun onWorkoutSurveySkipClick() {
        analytics.logEvent(Event.WorkoutScheduleSkipped)
    }
}
