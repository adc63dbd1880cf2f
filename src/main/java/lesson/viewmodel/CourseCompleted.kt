/*
 * Clears the current challenge of the given course through the view model's use case when invoked.
 */
package lesson.viewmodel

import learn.ClearCurrentChallengeUseCase

class CourseCompleted(
    private val viewModel: LessonViewModel,
    private val courseId: String,
) {
    suspend operator fun invoke() {
        viewModel.clearCurrentChallengeUseCase.execute(
            ClearCurrentChallengeUseCase.Params(courseId)
        )
    }
}
