/*
 * Picks the lesson to continue in a course and sends the course id paired with that lesson id to
 * sessionIdFlow. The stored last opened lesson wins while it is still among the course's lessons;
 * otherwise the stored id is removed and the passed session id is used instead.
 */
package app.diary.viewmodel

import learn.FetchLessonsByCourseUseCase
import learn.GetLastOpenedLessonIdUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import kotlinx.coroutines.CancellationException
import logging.ErrorLogger

class HandleCourseContinueClick(
    private val viewModel: DiaryViewModel,
    private val inputCourseId: String,
    private val inputSessionId: String,
) {
    suspend fun run() {
        try {
            val lastOpenedId = viewModel.getLastOpenedLessonIdUseCase.execute(GetLastOpenedLessonIdUseCase.CourseIdInput(inputCourseId))
            var sessionId = inputSessionId
            // With no stored lesson, the passed session id is sent unchanged and the course's
            // lessons are not fetched.
            if (lastOpenedId != null) {
                val courseFound = viewModel.fetchCourseInfoUseCase.execute(FetchLessonsByCourseUseCase.Params(inputCourseId)).lessons.any { it.lessonId == lastOpenedId }
                if (courseFound) {
                    sessionId = lastOpenedId
                } else {
                    // The stored lesson no longer belongs to the course
                    viewModel.removeLastOpenedLessonIdUseCase.execute(RemoveLastOpenedLessonIdUseCase.Params(inputCourseId))
                }
            }
            viewModel.sessionIdFlow.send(inputCourseId to sessionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }
}
