/*
 * Records an opened article in the search history by its learn id as an Article content type; a
 * failed save is logged and does not reach the caller.
 */
package app.learn.search

import logging.ErrorLogger
import learn.SaveOpenItemToSearchHistoryUseCase
import app.search.ContentType
import java.util.concurrent.CancellationException

internal suspend fun SearchViewModel.onArticleClicked(learnId: String) {
    runCatching {
        // Save the opened article to the search history.
        saveOpenItemToSearchHistoryUseCase.execute(SaveOpenItemToSearchHistoryUseCase.SaveOpenItemInput(learnId, ContentType.Article))
    }.onFailure { error ->
        if (error is CancellationException) throw error
        ErrorLogger.log(error)
    }
}
