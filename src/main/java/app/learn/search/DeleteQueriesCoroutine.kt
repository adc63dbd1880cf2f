package app.learn.search

import logging.ErrorLogger
import learn.DeleteQueriesFromSearchHistoryUseCase

internal suspend fun SearchViewModel.deleteQueries(queryIds: List<String>) {
    // A failed delete is only logged and the history stays as it was. Cancellation is caught here
    // too and not rethrown.
    runCatching {
        deleteQueriesFromSearchHistoryUseCase.execute(DeleteQueriesFromSearchHistoryUseCase.Params(queryIds))
    }.onFailure { error ->
        ErrorLogger.log(error)
    }
}
