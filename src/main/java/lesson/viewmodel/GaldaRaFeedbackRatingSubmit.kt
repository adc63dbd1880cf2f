/*
 * Submits a lesson score through the view model's rate use case, then reports the outcome on its
 * event channels.
 */
package lesson.viewmodel

import learn.RateLessonUseCase

class GaldaRaFeedbackRatingSubmit(
    private val viewModel: GaldaRaFeedbackViewModel,
    private val lessonId: String,
    private val slideId: String,
    private val score: Int,
) {
    /**
     * Score 3 goes to resultState, score 5 sends true on errorState, and a throw sends false.
     */
    suspend operator fun invoke() = try {
        viewModel.rateLessonUseCase.execute(RateLessonUseCase.Params(lessonId, slideId, score))
        if (score < 5) {
            viewModel.resultState.send(score)
        } else {
            viewModel.errorState.send(true)
        }
    } catch (e: Throwable) {
        viewModel.errorState.send(false)
    }
}
