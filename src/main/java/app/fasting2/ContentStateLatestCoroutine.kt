package app.fasting2

import app.fasting.timer.FastingTimerState
import app.fasting3.FastingStatus
import fasting3.LanneMexHoursModel
import fastingviewmodel.FastingViewModel
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first

/**
 * Loads what the fasting tab shows for one fasting info: the plan's hours and the timer's current
 * state. Null means there is no fast or plan to show.
 */
internal class ContentStateLatestCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke(info: FastingStatus): LatestContent? = when (info) {
        is FastingStatus.FastingTimes -> {
            val typeId = when (info) {
                is FastingStatus.EatingWindow -> info.typeId
                is FastingStatus.ActiveFasting -> info.typeId
            }
            LatestContent(info, viewModel.getLanneMexHours(typeId), viewModel.fastingTimer(info).first())
        }
        FastingStatus.OnboardingFasting -> null
        FastingStatus.EmptyFasting -> {
            // The record is not loaded yet: the fetch makes the info emit again, and mapLatest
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
