package app.fasting2

import app.fasting.timer.FastingTimerState
import app.fasting3.FastingStatus
import fasting3.LanneMexHoursModel
import fastingviewmodel.FastingViewModel
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Loads what the fasting tab shows for one fasting info: the plan's hours and the timer's state at
 * each of its ticks. Null means there is no fast or plan to show.
 */
internal class ContentStateLatestCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke(info: FastingStatus): Flow<LatestContent?> = when (info) {
        is FastingStatus.FastingTimes -> {
            val typeId = when (info) {
                is FastingStatus.EatingWindow -> info.typeId
                is FastingStatus.ActiveFasting -> info.typeId
            }
            val hours = viewModel.getLanneMexHours(typeId)
            viewModel.fastingTimer(info).map { LatestContent(info, hours, it) }
        }
        FastingStatus.OnboardingFasting -> flowOf(null)
        FastingStatus.EmptyFasting -> flow {
            // The record is not loaded yet: the fetch makes the info emit again, and flatMapLatest
            // cancels this wait.
            viewModel.repositoryHolder.repository.fetchCurrentFastingIfEmpty()
            awaitCancellation()
        }
    }

    data class LatestContent(
        val info: FastingStatus.FastingTimes,
        val hours: LanneMexHoursModel,
        val timer: FastingTimerState,
    )
}
