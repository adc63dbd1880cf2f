/*
 * Waits for the given details job to finish; cancellation is rethrown and any other failure shows
 * the no-internet error.
 */
package recipe.viewmodel

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

suspend fun fetchRecipeDetailsCoroutine(detailsSource: Job, viewModel: RecipeViewModel) {
    try {
        detailsSource.join()
    } catch (exc: CancellationException) {
        throw exc
    } catch (exc: Throwable) {
        viewModel.showNoInternetError(exc)
    }
}
