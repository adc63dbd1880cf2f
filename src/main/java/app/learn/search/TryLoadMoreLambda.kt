/*
 * Runs a search for the view model's current query and publishes the results.
 */
package app.learn.search

import kotlinx.coroutines.CancellationException
import learn.SearchLearnUseCase

class TryLoadMoreLambda(
    private val viewModel: SearchViewModel,
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.searchLearnUseCase.execute(
                SearchLearnUseCase.SearchQuery(
                    query = viewModel.searchQuery,
                )
            )
        }.onFailure {
            // Coroutine cancellation must still propagate
            if (it is CancellationException) throw it
        }.onSuccess {
            viewModel.publishSearchResults(learnSearchResults = it)
        }
        // Cleared after both success and non-cancellation failure; a rethrown cancellation skips
        // it.
        viewModel.initialized = false
    }

}
