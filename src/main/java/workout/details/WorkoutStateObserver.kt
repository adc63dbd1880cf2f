/*
 * Renders the daily workout screen for each WorkoutAction it receives. Progress shows the loading
 * bar, Idle shows an error card with retry, Done shows a completion card, and Selected lays out
 * the chosen workout unit. The observer also works as a FunctionAdapter around the fragment's
 * handleWorkoutState reference, so any two instances built for the same fragment are equal and
 * share a hash code. For Selected it logs round analytics, swaps the current unit, creates the
 * video player once, and rebuilds one progress bar per item. It then launches startUnit and
 * records the unit on the fragment, where the completion animation reads its voice-over.
 */
package workout.details

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import app.ui2.fadeIn
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment
import app.workout.state2.WorkoutAction
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import player.ExerciseVideoPlayer
import workout2.WorkoutItem
import workout2.Block2

// Observer bound to DailyWorkoutFragment.handleWorkoutState; equality follows the bound function.
class WorkoutStateObserver(private val fragment: DailyWorkoutFragment) : Observer<WorkoutAction>,
    FunctionAdapter {

    /**
     * A new bound reference is created on each call, and bound references to the same function on
     * the same receiver are equal in Kotlin, which equals and hashCode depend on.
     */
    override fun getFunctionDelegate(): Function<*> = fragment::handleWorkoutState

    override fun equals(other: Any?): Boolean {
        val delegate = getFunctionDelegate()
        // Only another Observer that also exposes a function delegate can be equal to this one, so
        // a plain lambda observer never is.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        val otherDelegate = other.getFunctionDelegate()
        return delegate == otherDelegate
    }

    /**
     * The hash comes from the same delegate as equals, so the two stay consistent.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(workoutState: WorkoutAction) {
        when (workoutState) {
            is WorkoutAction.Progress -> {
                fragment.binding.progressLayout.rootView.isVisible = true
                // The progress is scaled and truncated, so a progress of 0.456 becomes 45.
                fragment.binding.progressLayout.progressBar.progress =
                    (workoutState.progress * 100).toInt()
            }
            is WorkoutAction.Idle -> {
                fragment.binding.progressLayout.rootView.isVisible = false

                fragment.binding.actionLayout.apply {
                    rootView.isVisible = true

                    // The retry listener is set anew on each Idle state, replacing the earlier one
                    // rather than adding to it.
                    titleText.text = fragment.getString(R.string.something_went_wrong)
                    messageText.text = fragment.getString(R.string.this_always_try_again_in_a_bit)

                    actionButton.setOnClickListener { fragment.retryLoaderClick() }
                }
            }
            is WorkoutAction.Done -> {
                fragment.binding.progressLayout.rootView.isVisible = false

                fragment.binding.actionLayout.apply {
                    rootView.isVisible = true

                    titleText.text = fragment.getString(R.string.workout_completed_intro_title)
                    messageText.text = fragment.getString(R.string.workout_completed_intro_body)

                    actionButton.setOnClickListener { fragment.finishWorkoutAction.execute() }
                }
            }
            is WorkoutAction.Selected -> {
                fragment.binding.progressLayout.rootView.isVisible = false
                // Both overlays are hidden so that the workout view is the only content shown.
                fragment.binding.actionLayout.rootView.isVisible = false

                with(fragment.binding.workoutContainer.workoutView) {
                    fadeIn()
                    val workoutUnit = workoutState.workoutUnit
                    timerCallback = TimerCallback()
                    // With the CTA visible, a unit of 5 items opens at index 4; otherwise it opens
                    // at index 0.
                    currentIndex = if (workoutState.isCtaVisible) {
                        workoutUnit.workoutItems.lastIndex
                    } else {
                        0
                    }

                    (currentUnit as? Block2.Exercises)
                        ?.let { analytics.logEvent(Event.RoundCompleted, mapOf("roundNumber" to it.duration)) }

                    (workoutUnit as? Block2.Exercises)
                        ?.let { analytics.logEvent(Event.RoundStarted, mapOf("roundNumber" to it.duration)) }

                    // The two log calls above read the previous unit, so this assignment must
                    // follow them: RoundCompleted describes the unit being left and RoundStarted
                    // the new one, and non-exercise blocks log nothing.
                    currentUnit = workoutUnit

                    // The player is created only once per view and is then reused for every later
                    // unit.
                    if (videoPlayer == null) {
                        val player = ExerciseVideoPlayer(context, dispatcherProvider)
                        binding.playerView.player = player.player2
                        videoPlayer = player
                    }

                    binding.workoutProgressContainerView.apply {
                        weightSum = workoutUnit.workoutItems.size.toFloat()
                        removeAllViews()
                    }

                    // Clearing the map along with the views keeps it holding only this unit's
                    // bars, keyed by their items.
                    itemProgressBars.clear()

                    // One progress bar per workout item, scaled to the item's duration
                    workoutUnit.workoutItems.forEachIndexed { index, workoutItem ->
                        val view = LayoutInflater.from(binding.workoutProgressContainerView.context).inflate(
                            R.layout.workout_progress,
                            binding.workoutProgressContainerView,
                            false
                        ) as SmoothProgressBar

                        // Every bar except the first gets a left padding, which leaves a gap
                        // between neighbouring bars.
                        if (index != 0) view.updatePadding(
                            left = view.resources.getDimensionPixelSize(R.dimen.dp8)
                        )

                        // Because this when is used as an expression over the item types, adding a
                        // new WorkoutItem type needs a new branch here.
                        val duration = when (workoutItem) {
                            is WorkoutItem.Workout -> workoutItem.exerciseSet.duration
                            is WorkoutItem.ShortRest -> workoutItem.duration
                            is WorkoutItem.LongRest -> workoutItem.duration
                            is WorkoutItem.BetweenRounds -> workoutItem.duration
                        }
                        // Each unit of duration gets 100 steps, so a duration of 30 gives a max of
                        // 2999.
                        view.max = duration * 100 - 1

                        itemProgressBars[workoutItem] = view
                        binding.workoutProgressContainerView.addView(view)
                    }

                    // startUnit is launched only after the bars exist, and it is skipped if the
                    // view has no coroutine scope.
                    coroutineScope?.launch { startUnit() }
                }
                // The completion animation reads this unit's voice-over compliments from here.
                fragment.workoutUnitBinding = workoutState.workoutUnit
            }
        }
    }

}
