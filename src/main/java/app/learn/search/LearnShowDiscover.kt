package app.learn.search

import kotlin.coroutines.cancellation.CancellationException
import learn.FetchLearnLessonsUseCase
import logging.ErrorLogger

/**
 * Fetches fresh content for the section.
 */
class LearnShowDiscover constructor(
    private val viewModel: LearnViewModel
){
    /**
     * forceRefresh is true, unlike the non-forced load-more fetch.
     */
    suspend operator fun invoke() = try {
        viewModel.lessonsUseCase.execute(FetchLearnLessonsUseCase.Params(forceRefresh = true))
    } catch (c: CancellationException) {
        // Cancellation propagates; only other failures are logged.
        throw c
    } catch (t: Throwable) {
        ErrorLogger.log(t)
    }
}
