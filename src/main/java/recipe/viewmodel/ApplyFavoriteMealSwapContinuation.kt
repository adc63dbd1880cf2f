/*
 * Applies a favorite meal swap for the chosen dates, branching on the view model's alteTor. For
 * any type other than Snack it swaps in the favorite meal from the current tab. For Snack it sends
 * the snack meals with the dates to addEvents.
 */
package recipe.viewmodel

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

// Coroutine body of RecipeViewModel.onApplyFavoriteMealSwap
class ApplyFavoriteMealSwapContinuation(
    private val viewModel: RecipeViewModel,
    private val dates: List<LocalDate>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.alteTor != AlteTor.Snack) {
            val contentType = viewModel.currentContentType
            // Only FavoriteTab content carries the mealId, so for any other content type the
            // non-snack case does nothing.
            if (contentType is RecipeContentType.FavoriteTab) {
                viewModel.performFavoriteMealSwap(
                    mealId = contentType.mealId,
                    selectedDateList = dates
                )
            }
        } else {
            // The getMealsUseCase result is filtered to the Snack tracker type, so the pair sent
            // carries only snack meals.
            val snackMeals = viewModel.getMealsUseCase()
                .filter { it.trackerType == AlteTor.Snack }

            viewModel.addEvents.send(snackMeals to dates)
        }
    }
}
