/*
 * Searches learn content for a query and publishes the results, falling back to an empty list when
 * the search fails while contentJob is still running.
 */
package app.learn.search

import com.veltelio.uniwell.R

import reporting.ErrorReporter
import learn.SearchLearnUseCase
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.base.UiText
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal suspend fun SearchViewModel.contentSearch(query: String) {
    runCatching { searchLearnUseCase.execute(SearchLearnUseCase.SearchQuery(query)) }.onSuccess {
        publishSearchResults(it)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        // A null or completed contentJob skips the fallback, so neither empty results nor the
        // no-internet message are sent.
        if (contentJob?.isCompleted == false) {
            publishSearchResults(emptyList())

            if (error is SocketTimeoutException || error is UnknownHostException) {
                _queryEvents.send(UiText.Resource(R.string.dialog_title_no_internet))
                ErrorReporter.report(
                    errorType = ErrorType.NoInternet,
                    screen = Screen.LearnSearch,
                    analytics = analytics
                )
            }
        }
    }
    // Reached after success or a non-cancellation failure; a rethrown cancellation skips it.
    initialized = false
}
