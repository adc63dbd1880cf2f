package app.tracking.epoxy

import analytics.Analytics
import android.view.View
import app.tracking.epoxy.TrackedFoodEnergyModel
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileDetailsFragment
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.course.lesson.models.galdara.IncompatibleAudioDestinationType
import androidx.navigation.fragment.NavHostFragment
import workout.details.ActionToGaldaRaIncompatibleDialog
import workout.details.ActionToDailyWorkoutActivity
import app.epoxy.model.RateDishModel

/** Click listener that runs one of several actions on [target], chosen by [op]. */
class MultiActionClickListener(val target: Any, val op: Int) : View.OnClickListener {
    /**
     * The op value picks both the action and the type target is cast to; a mismatched pair throws
     * ClassCastException at click time.
     */
    override fun onClick(v: View) {
        when (op) {
            0 -> (target as TrackedFoodEnergyModel).onCaloriesClick?.invoke()
            1 -> (target as RateDishModel).onNegativeClick?.invoke()
            2 -> {
                // Logs the click first, so it is recorded whichever destination follows.
                val f = target as WorkoutDetailsFragment
                f.analytics.logEvent(Event.AudioWorkoutClicked)
                // Only player state 1 (idle: no lesson audio loaded; the tracker publishes the player state into
                // repeatMode) opens the audio workout; any other state shows the incompatibility dialog.
                if (f.audioPlayerManager.repeatMode.value == 1) {
                    val args = f.args
                    f.navigateTo(
                        ActionToDailyWorkoutActivity(
                            args.workoutId,
                            args.workoutDay,
                        ),
                        null,
                    )
                } else {
                    f.navigateTo(ActionToGaldaRaIncompatibleDialog(IncompatibleAudioDestinationType.WORKOUT), null)
                }
            }
            3 -> (target as WorkoutView).stateTimers()
            // Navigates up from the profile details screen through its navigation controller.
            4 -> NavHostFragment.findNavController(target as ProfileDetailsFragment).navigateUp()
            // Zendesk's own lambda (CarouselCellView.b), merged here by the optimizer.
            else -> error("MultiActionClickListener kind 5: Zendesk CarouselCellView.b, the served library keeps it")
        }
    }
}
