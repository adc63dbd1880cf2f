package app.wiring

import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.ErrorMessage
import app.ui2.LoadResult
import app.wiring.providers.FetchArticleDetailsUseCase
import reporting.ErrorReporter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches article details.
 * On failure sends error message to events and reports connection error.
 */
suspend fun ArticleDetailsViewModel.fetchArticleDetails(articleId: String) {
    // Sends null first so an earlier error message is replaced before the new fetch starts.
    eventsField.send(null)
    // runCatching also catches cancellation, which is rethrown before any error is sent.
    val result = runCatching {
        fetchArticleDetailsUseCase.execute(FetchArticleDetailsUseCase.Params(articleId))
    }
    result.onFailure {
        if (it is CancellationException) throw it
        eventsField.send(ErrorMessage(LoadResult.NoInternet))
        // Every failure is reported as NoInternet, whatever the thrown error was.
        ErrorReporter.report(ErrorType.NoInternet, Screen.ArticleDetails, analytics)
    }
}
