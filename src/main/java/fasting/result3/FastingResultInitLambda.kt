/*
 * Builds the fasting result screen's content from the current fasting plan and keeps it updated.
 * invoke first tries a fetch, then launches a flow that follows each plan's eating-window timer
 * and writes each derived content into the view model's result state.
 */
package fasting.result3

import android.text.format.DateFormat
import app.fasting.timer.FastingTimerState
import app.time5.dateRangeLabels
import app.time5.durationLabel
import app.time5.durationLabels
import app.ui.state.ScreenState
import extensions.catchErrors
import app.fasting3.FastingStatus
import fasting.result2.FastingResultContentState
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import rating.RatingOptions

internal class FastingResultInitLambda(
    private val viewModel: FastingResultViewModel,
) {
    /**
     * Suspends only for the fetch; launchIn ties collection to coroutineScope. Each new plan
     * restarts the timer via flatMapLatest, and eating states that are not ActiveEating still
     * yield content.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Fetch the current fasting plan, ignoring failures, before collecting state changes.
        runCatching { viewModel.fetchCurrentLanneMexIfNeeded() }

        // Map state changes to content
        viewModel.subscribeCurrentLanneMex.repository.observeCurrentLanneMex()
            .filterNotNull()
            .flatMapLatest { viewModel.subscribeFastingTimer(FastingStatus.EatingWindow(it.type, it.startDate, it.endDate)) }
            .filterIsInstance<FastingTimerState.EatingState>()
            .mapLatest { state ->
                prepareFastingResultContentState(state as? FastingTimerState.ActiveEating)
            }
            .catchErrors()
            .flowOn(viewModel.dispatcherProvider.weightProvider)
            .onEach { content ->
                viewModel.resultState.update {
                    // Each emission replaces the whole state with the new content, false and null,
                    // ignoring the previous value.
                    ScreenState(content, false, null)
                }
            }.launchIn(coroutineScope)
    }

    /**
     * upcomingFastingTime is null for a non-active eating state, and fastingWindow uses
     * LocalDateTime.now() read at each emission.
     */
    private fun prepareFastingResultContentState(eatingState: FastingTimerState.ActiveEating?) = FastingResultContentState(
        fastedTime = durationLabels(viewModel.getStartTime(), viewModel.getFinishTime()),
        upcomingFastingTime = eatingState?.let { durationLabel(it.secondsToFastingStart) },
        fastingWindow = dateRangeLabels(is24HourView(), LocalDateTime.now(), viewModel.getStartTime(), viewModel.getFinishTime()),
        fastingReactions = RatingOptions.options
    )

    /**
     * The system 12/24-hour setting is read on every build, so a change shows up with the next
     * emission.
     */
    private fun is24HourView() = DateFormat.is24HourFormat(viewModel.context)
}
