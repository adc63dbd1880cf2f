/*
 * Handles a failed diary update by logging the error, stopping the refresh indicator, storing the
 * error as the plan's load result and reporting it for the diary screen.
 */
package app.diary.viewmodel

import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.dashboard.cards.DashboardState
import app.ui2.LoadResult
import app.ui2.toLoadResult
import logging.ErrorLogger
import reporting.ErrorReporter

internal class DiaryUpdateErrorHandler(
    private val state: DashboardState,
    private val viewModel: DiaryViewModel
) {

    suspend fun invoke(error: Throwable) {
        ErrorLogger.log(error)
        state.isRefreshing.value = false
        state.plan.value = error.toLoadResult()
        // currentPlan() is called after plan is set above, and any result other than Unknown or
        // NoInternet is reported as Unsupported.
        ErrorReporter.report(
            errorType = when (state.currentPlan()) {
                is LoadResult.Unknown -> ErrorType.Unknown
                is LoadResult.NoInternet -> ErrorType.NoInternet
                else -> ErrorType.Unsupported
            },
            screen = Screen.Diary,
            analytics = viewModel.analytics,
        )
    }
}
