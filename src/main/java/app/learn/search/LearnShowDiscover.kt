/*
 * Runs the lessons use case with forceRefresh set to true and logs any failure except
 * cancellation.
 */
package app.learn.search

import kotlin.coroutines.cancellation.CancellationException
import learn.FetchLearnLessonsParams
import logging.ErrorLogger

/**
 * Fetches fresh content for the section.
 */
class LearnShowDiscover constructor(
    private val viewModel: LearnViewModel
){
    suspend operator fun invoke() = try {
        viewModel.lessonsUseCase.execute(FetchLearnLessonsParams(forceRefresh = true))
    } catch (c: CancellationException) {
        // Rethrown so that cancelling the coroutine is honoured.
        throw c
    } catch (t: Throwable) {
        ErrorLogger.log(t)
    }
}
