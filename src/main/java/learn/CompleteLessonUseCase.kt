/*
 * Completes a lesson in two steps. First it calls the repository's clearAll and logs any Throwable
 * that it throws. Then it passes the course id, lesson id and date to scheduleEntry and returns
 * that Result of LessonEvent unchanged.
 */
package learn

import app.data.source.UserDataSource
import app.learn2.LessonEvent
import logging.ErrorLogger
import app.model5.Result
import app.provider3.Providers
import usecase.UseCase
import java.time.LocalDateTime

class CompleteLessonUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<Result<LessonEvent>, CompleteLessonUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(
        val courseId: String,
        val lessonId: String,
        val date: LocalDateTime,
    )

    override suspend fun execute(params: Params): Result<LessonEvent> {
        // A failure here is only logged; the lesson is completed regardless
        try {
            learnRepository.clearAll()
        } catch (th: Throwable) {
            ErrorLogger.log(th)
        }

        /**
         * This runs only after clearAll has returned or failed. Errors thrown by scheduleEntry are
         * not caught here and reach the caller.
         */
        val result = learnRepository.scheduleEntry(params.courseId, params.lessonId, params.date)
        return result
    }
}
