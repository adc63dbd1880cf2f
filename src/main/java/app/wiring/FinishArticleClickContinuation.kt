package app.wiring

import app.wiring.providers.UpdateArticleReadStatusUseCase
import article.Article
import java.util.concurrent.CancellationException
import logging.ErrorLogger

/**
 * Handles "finish article" click: updates read status, sends survey event and reports errors.
 */
suspend fun ArticleDetailsViewModel.onFinishArticleClick(article: Article) {
    val result =
        runCatching {
            updateArticleReadStatusUseCase.execute(
                UpdateArticleReadStatusUseCase.Params(article.id)
            )
        }
    // Cancellation is passed on instead of being handled as a failure.
    result.onFailure { if (it is CancellationException) throw it }
    result.onSuccess {
        // Sent only after the read status update completed without throwing.
        surveyManager.trackEvent("learnArticle")
    }
    result.onFailure { ErrorLogger.log(it) }
}
