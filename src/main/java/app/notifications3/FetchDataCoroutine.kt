/*
 * Loads eating groups, then meal timings, behind the loading flag, logging any failure and showing
 * an error whose retry calls fetchData.
 */
package app.notifications3

import app.ui2.toLoadResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import logging.ErrorLogger

internal suspend fun SetupEatingScheduleViewModel.fetchDataCoroutine() {
    mutableUiState.update { it.copy(isLoading = true) }
    try {
        fetchEatingGroups()
        updateMealTimings()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Throwable) {
        ErrorLogger.log(exception)
        showError(exception.toLoadResult(), ::fetchData)
    }
    // Reached after success and after a handled failure, so loading clears unless the coroutine
    // was cancelled.
    mutableUiState.update { it.copy(isLoading = false) }
}
