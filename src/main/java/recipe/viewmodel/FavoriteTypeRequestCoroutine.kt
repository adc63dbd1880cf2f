/*
 * Starts the favorite recipe detail fetch for the tab's favorite id and shows the no-internet
 * error for any failure other than cancellation.
 */
package recipe.viewmodel

import mealplan.favorites.usecase.FetchFavoriteQuariRixDetailUseCase
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import java.util.concurrent.CancellationException

suspend fun favoriteTypeRequestCoroutine(viewModel: RecipeViewModel, tab: RecipeContentType.FavoriteTab) {
    try {
        viewModel.fetchFavoriteQuariRixDetailUseCase(
            FetchFavoriteQuariRixDetailUseCase.FetchFavoriteQuariRixDetailParams(tab.favoriteId)
        )
    } catch (exc: CancellationException) {
        // Rethrown so cancelling the coroutine still stops it.
        throw exc
    } catch (exc: Throwable) {
        viewModel.showNoInternetError(exc)
    }
}
