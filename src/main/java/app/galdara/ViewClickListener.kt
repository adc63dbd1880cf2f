/*
 * Dispatches a click to one of six behaviours chosen by an integer code, and casts the untyped
 * target to the class that code expects. A mismatched pair throws ClassCastException at click
 * time. Any code other than 0 to 4 falls through to dismissing the calendar dialog.
 */
package app.galdara

import android.view.View
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.domain.cylarex.models.Feature
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import com.veltelio.uniwell.presentation.cylarex.fragment.CylaRexFragment
import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import daymenu.DayMenuDialogFragment
import kotlinx.coroutines.launch
import app.epoxy.model.RateDishModel

/**
 * A click listener that runs the action selected by [clickType]
 * on the corresponding [target].
 */
class ViewClickListener(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                target as GaldaRaFragment
                // With no playback tracker, the click does nothing.
                target.audioPlayerManager.playbackTracker?.let { playbackTracker ->
                    val mediaController = playbackTracker.mediaController
                    // Skip ahead 10 seconds, but not past the end
                    val newPosition = mediaController.currentPosition + 10_000L
                    mediaController.seekTo(
                        if (newPosition > mediaController.duration) {
                            mediaController.duration
                        } else {
                            newPosition
                        }
                    )
                }
            }
            1 -> {
                target as RateDishModel
                target.onPositiveClick?.invoke()
            }
            2 -> {
                target as DayMenuDialogFragment
                target.rememberedAction?.invoke()
            }
            3 -> {
                target as WorkoutView
                target.trackEvent(Event.WorkoutButtonClick)
                // A running countdown is finished early on the view's scope, if one exists.
                // Otherwise a non-timed exercise finishes at once, while a timed one only gets the
                // two calls below.
                if (target.countdown > 0) {
                    target.scope?.launch {
                        target.finishCountdown()
                    }
                } else if (!target.currentExerciseUnit.isTimed()) {
                    target.onFinish?.invoke()
                }
                // This runs on every branch, with the countdown as read at this point.
                target.onCountdownClick?.invoke(target.countdown)
                target.updateState()
            }
            4 -> {
                target as CylaRexFragment
                val viewModel = target.viewModel
                // The flag is set before logging and saving, so it stays set even if saveRating
                // fails.
                viewModel.isSubmitted = true
                val event = when (viewModel.feature) {
                    Feature.Tracker -> Event.TrackerSatisfactionSubmit
                    Feature.MealPlan -> Event.MealPlanSatisfactionSubmit
                }
                // An unset scale is logged as 0.
                val scale = viewModel.scale.value ?: 0
                viewModel.analytics.logEvent(event, mapOf("scale" to scale))
                // Saving runs on the view model's scope rather than the fragment's.
                viewModel.viewModelScope.launch {
                    viewModel.saveRating()
                }
            }
            else -> {
                target as CalendarDialogFragment
                target.dismiss()
            }
        }
    }
}
