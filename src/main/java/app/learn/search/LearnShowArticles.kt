/*
 * Runs the articles use case with refresh set to true, so the request asks for fresh data.
 */
package app.learn.search

import kotlin.coroutines.cancellation.CancellationException
import learn.FetchLearnArticlesUseCase
import logging.ErrorLogger

/**
 * Fetches fresh articles for the section.
 */
class LearnShowArticles constructor(
    private val viewModel: LearnViewModel
){
    suspend operator fun invoke() = try {
        viewModel.articlesUseCase.execute(FetchLearnArticlesUseCase.Params(refresh = true))
    } catch (c: CancellationException) {
        // Cancellation must propagate; other failures are only logged.
        throw c
    } catch (t: Throwable) {
        ErrorLogger.log(t)
    }
}
