/*
 * Handles a track tap when food can't be logged: sends a LoadResult with the localized
 * can't-log-food error to refreshEvents, then tracks an ErrorShownOnScreen event of type
 * CantLogFutureMeals on the Recipe screen.
 */
package recipe.viewmodel

import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.UiMessage.ErrorMessage
import app.ui2.LoadResult
import kotlinx.coroutines.CoroutineScope

// Coroutine body of RecipeViewModel.onTrackClicked
class TrackClickedContinuation(
    private val viewModel: RecipeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The text comes from the het.deferrables resource class rather than the app's own R, and
        // is resolved through the view model's context.
        val errorMessage = viewModel.context.getString(het.deferrables.R.string.error_cant_log_food)
        viewModel.refreshEvents.send(LoadResult(ErrorMessage(errorMessage)))

        viewModel.analytics.track(
            ErrorShownOnScreen(
                errorType = ErrorType.CantLogFutureMeals,
                screen = Screen.Recipe
            )
        )
    }
}
