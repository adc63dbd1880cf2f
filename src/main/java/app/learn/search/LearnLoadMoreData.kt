/*
 * Asks the use case that matches the view model's selected section for more items, always with
 * refresh turned off. Cancellation still propagates to the caller, while every other failure is
 * dropped without logging.
 */
package app.learn.search

import kotlin.coroutines.cancellation.CancellationException
import learn.FetchLearnArticlesUseCase
import learn.FetchLearnChallengesParams
import learn.FetchLearnCoursesParams
import learn.FetchLearnLessonsParams

/**
 * Loads more data for the selected section without forcing a refresh.
 */
class LearnLoadMoreData constructor(
    private val viewModel: LearnViewModel
){
    suspend operator fun invoke(): Unit = try {
        // Because this when is the value of an expression body, its four branches must cover every
        // LearnSection.
        when (viewModel.selectedSection) {
            LearnViewModel.LearnSection.Discovery ->
                viewModel.lessonsUseCase.execute(FetchLearnLessonsParams(forceRefresh = false))
            LearnViewModel.LearnSection.Courses ->
                viewModel.coursesUseCase.execute(FetchLearnCoursesParams(forceRefresh = false))
            LearnViewModel.LearnSection.Challenges ->
                viewModel.challengesUseCase.execute(FetchLearnChallengesParams(forceRefresh = false))
            LearnViewModel.LearnSection.Articles ->
                viewModel.articlesUseCase.execute(FetchLearnArticlesUseCase.Params(refresh = false))
        }
    } catch (c: CancellationException) {
        // Rethrown so that cancelling the coroutine is not swallowed by the catch-all below.
        throw c
    } catch (t: Throwable) {
        // load-more failures are ignored
    }
}
