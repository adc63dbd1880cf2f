package app.learn.search

import logging.ErrorLogger
import learn.DeleteQueriesFromSearchHistoryUseCase
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun SearchViewModel.deleteQueries(queryIds: List<String>) {
    // A failed delete is only logged and the history stays as it was. Cancellation is passed on
    // to the caller.
    runCatching {
        deleteQueriesFromSearchHistoryUseCase.execute(DeleteQueriesFromSearchHistoryUseCase.Params(queryIds))
    }.onFailure { error ->
        if (error is CancellationException) throw error
        ErrorLogger.log(error)
    }
}
