/*
 * Fetches trending content, then learn categories, in one guarded block; non-cancellation errors
 * are logged and swallowed.
 */
package app.learn.search

import logging.ErrorLogger
import learn.DiscoverLearnUseCase
import java.util.concurrent.CancellationException

internal suspend fun SearchViewModel.fetchTrendsAndCategory() {
    runCatching {
        fetchTrendingContentUseCase.execute()
        // Skipped when the trending fetch throws.
        fetchLearnCategoriesUseCase.execute(DiscoverLearnUseCase.Params())
    }.onFailure { error ->
        if (error is CancellationException) throw error
        ErrorLogger.log(error)
    }
}
