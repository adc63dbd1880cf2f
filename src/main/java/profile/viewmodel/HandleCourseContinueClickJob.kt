/*
 * Works out which lesson to open when a course's continue action is clicked, then sends the course
 * id paired with that lesson id through the owner's eventFlow. A stored last-opened lesson is used
 * only if it is still among the course's fetched lessons. Otherwise the stored id is removed and
 * lessonSlug is sent. With no stored id, the course is not fetched at all.
 */
package profile.viewmodel

import logging.ErrorLogger.log
import java.util.concurrent.CancellationException
import learn.FetchLessonsByCourseUseCase
import learn.GetLastOpenedLessonIdUseCase
import learn.RemoveLastOpenedLessonIdUseCase

class HandleCourseContinueClickJob(
    private val owner: ProfileFragmentViewModel,
    private val courseId: String,
    private val lessonSlug: String
) {
    suspend fun handleCourseContinueClick() {
        try {
            val currentLessonId = owner.getLastOpenedLessonIdUseCase.execute(
                GetLastOpenedLessonIdUseCase.CourseIdInput(courseId)
            )
            var nextLessonId = lessonSlug
            if (currentLessonId != null) {
                val lessons = owner.fetchCourseInfoUseCase.invoke(FetchLessonsByCourseUseCase.Params(courseId)).lessons
                if (lessons.any { lesson -> lesson.lessonId == currentLessonId }) {
                    nextLessonId = currentLessonId
                } else {
                    owner.removeLastOpenedLessonIdUseCase.execute(
                        RemoveLastOpenedLessonIdUseCase.Params(courseId)
                    )
                }
            }
            owner.eventFlow.send(courseId to nextLessonId)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            log(t)
        }
    }
}
