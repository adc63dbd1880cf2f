/*
 * Fetches learn discovery content filtered by a category id, forcing a refresh when asked;
 * failures other than cancellation are only logged, so callers never see them.
 */
package app.learn.search

import logging.ErrorLogger
import learn.FetchLearnLessonsParams
import java.util.concurrent.CancellationException

internal suspend fun SearchViewModel.fetchCategoryContent(refresh: Boolean, categoryId: String) {
    runCatching {
        fetchLearnDiscoveryUseCase.execute(
            FetchLearnLessonsParams(
                forceRefresh = refresh,
                filter = categoryId,
            ),
        )
    }.onFailure { error ->
        if (error is CancellationException) throw error
        ErrorLogger.log(error)
    }
}
