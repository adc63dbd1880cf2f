/*
 * Calls the repository's clearAll, then updateSchedule with the course id, lesson id and
 * LocalDateTime from the input.
 */
package learn

import app.data.source.UserDataSource
import logging.ErrorLogger
import app.provider3.Providers
import usecase.UseCase
import java.time.LocalDateTime

/*
 * Starts a lesson (saves its start time).
 */
class StartLessonUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<Unit, StartLessonUseCase.LessonStartInput>(dispatcherProvider.weightProvider) {

    override suspend fun execute(param: LessonStartInput) {
        // A failure here is only logged, so the schedule update below still runs.
        try {
            learnRepository.clearAll()
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
        // Errors from this call are not caught.
        learnRepository.updateSchedule(param.courseId, param.lessonId, param.date)
    }

    class LessonStartInput(val courseId: String, val lessonId: String, val date: LocalDateTime)
}
