/*
 * Starts the custom recipe detail fetch for the tab's id and shows the no-internet error for any
 * failure other than cancellation.
 */
package recipe.viewmodel

import app.mealplan.custom.FetchCustomRecipeDetailUseCase
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import java.util.concurrent.CancellationException

suspend fun customRecipeTypeRequestCoroutine(viewModel: RecipeViewModel, tab: RecipeContentType.CustomRecipeTab) {
    try {
        viewModel.fetchCustomRecipeDetailUseCase(
            FetchCustomRecipeDetailUseCase.Params(tab.customRecipeId)
        )
    } catch (exc: CancellationException) {
        // Rethrown so a cancelled coroutine stops instead of showing an error.
        throw exc
    } catch (exc: Throwable) {
        viewModel.showNoInternetError(exc)
    }
}
