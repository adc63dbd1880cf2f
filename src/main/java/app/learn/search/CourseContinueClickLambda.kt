/*
 * Decides which lesson to open when a course's continue action is clicked, then sends the course
 * id paired with that lesson id to the view model's open-lesson channel. A stored last-opened
 * lesson is reused only if the course's fetched lessons still contain it. Otherwise the stored id
 * is removed and learnIdArg is sent. Failures other than cancellation are logged.
 */
package app.learn.search

import kotlinx.coroutines.CancellationException
import learn.FetchLessonsByCourseUseCase
import learn.GetLastOpenedLessonIdUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import logging.ErrorLogger

class CourseContinueClickLambda(
    private val viewModel: LearnViewModel,
    private val courseIdArg: String,
    private val learnIdArg: String,
) {

    suspend operator fun invoke() {
        runCatching {
            val courseId = courseIdArg
            val learnId = learnIdArg
            viewModel.getLastOpenedLessonIdUseCase.execute(
                GetLastOpenedLessonIdUseCase.CourseIdInput(
                    courseId = courseId,
                )
            )
                ?.also { lessonId ->
                    val course = viewModel.fetchLessonsByCourseUseCase.execute(FetchLessonsByCourseUseCase.Params(courseId))

                    // Example: a stored "L3" with fetched lessons L1 and L2 gives false, so the
                    // stale stored id is dropped.
                    val containsLesson = course.lessons
                        .any { it.lessonId == lessonId }

                    val targetLessonId = when (containsLesson) {
                        true -> lessonId

                        else -> {
                            // Removing the stale id means the next click will not find it again
                            // and will fall straight through to learnIdArg.
                            viewModel.removeLastOpenedLessonIdUseCase.execute(
                                RemoveLastOpenedLessonIdUseCase.Params(courseId = courseId)
                            )
                            learnId
                        }
                    }

                    viewModel.openLessonChannel.send(courseId to targetLessonId)
                }
                ?: run {
                    // Reached only when no last-opened id is stored, because also returns its
                    // non-null receiver.
                    viewModel.openLessonChannel.send(courseId to learnId)
                }
        }.onFailure {
            // Coroutine cancellation must still propagate
            if (it is CancellationException) throw it
        }.onFailure(ErrorLogger::log)
    }

}
