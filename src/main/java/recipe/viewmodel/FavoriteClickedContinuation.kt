/*
 * Toggles a recipe's favorite state by calling addToFavoritesUseCase with the opposite of its
 * current isFavorite, then reports the outcome. Errors are captured as a value rather than thrown,
 * so the message, error report and analytics steps below can all branch on that one failure value.
 */
package recipe.viewmodel

import app.analytics2.AlteTorMapper
import app.base.UiText
import app.domain.trackers.AddToFavoritesUseCase
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import recipe.actions.RecipeAction.UpdateFavoriteRecipeRequest

// Coroutine body of RecipeViewModel.onFavoriteClicked
class FavoriteClickedContinuation(
    private val request: UpdateFavoriteRecipeRequest,
    private val viewModel: RecipeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is read before the call, so it holds the state before the toggle; true means this
        // click removes the favorite.
        val inFavorites = request.recipeDetails.isFavorite

        // Cancellation is rethrown, any other error is kept as the failure
        val failure: Throwable? = try {
            viewModel.addToFavoritesUseCase(
                AddToFavoritesUseCase.Params(
                    mealId = request.courseId,
                    isFavorite = !inFavorites
                )
            )
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other throwable is kept as the failure and is not rethrown, so the method goes
            // on to the reporting steps.
            e
        }

        // Success path: show "added to favorites"
        if (failure == null) {
            // Removing a favorite shows no confirmation; only a successful add shows the message,
            // with the recipe name as its argument.
            if (!inFavorites) {
                viewModel.messageEvents.send(
                    element = UiText.Resource(
                        R.string.recipe_added_to_favorites_text,
                        listOf(request.recipeDetails.name)
                    )
                )
            }
        }

        // Failure path: report the error
        if (failure != null) viewModel.showNoInternetError(failure)

        // Analytics is logged only for add attempts that succeeded.
        if (failure == null && !inFavorites) {
            // Build analytics payload
            val props = listOf(
                "source" to Event.SourceValue.Recipe,
                "alteTor" to AlteTorMapper.map(
                    alteTor = viewModel.alteTor
                ),
                "mealID" to request.courseId
            ).toMap()

            // The props map holds the source, the alteTor as mapped by AlteTorMapper, and the
            // course id under mealID, and is logged under SwapEvent.
            viewModel.analytics.logEvent(Event.SwapEvent, props)
        }
    }

}
