/*
 * Sends a no-internet ErrorMessage into the shopping list view model's error channel, then reports
 * a NoInternet error for the MealPlan screen through that view model's analytics.
 */
package app.mealplan.viewmodel

import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.ErrorMessage
import app.ui2.LoadResult
import reporting.ErrorReporter

internal class ShowSnackBarErrorContinuation(
    private val viewModel: ShoppingListViewModel,
) {
    suspend fun run() {
        viewModel.errorChannel.send(ErrorMessage(LoadResult.NoInternet))

        ErrorReporter.report(
            errorType = ErrorType.NoInternet,
            screen = Screen.MealPlan,
            analytics = viewModel.analytics,
        )
    }
}
