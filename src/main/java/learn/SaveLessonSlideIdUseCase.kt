/*
 * Saves the current slide id of a lesson for the user whose id fetchPermissions returns. The id
 * lookup runs first, and its result is passed along to updateRecord on the UserDataSource.
 */
package learn

import data.api.services.AccountApi
import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

class SaveLessonSlideIdUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, SaveLessonSlideIdUseCase.SaveLessonSlideIdParams>(dispatcherProvider.weightProvider) {

    class SaveLessonSlideIdParams(val courseId: String, val lessonId: String, val slideId: String)

    override suspend fun execute(params: SaveLessonSlideIdParams) {
        val userId = userRepository.fetchPermissions().id
        /**
         * Argument order is course id, lesson id, user id, then slide id.
         */
        learnRepository.updateRecord(params.courseId, params.lessonId, userId, params.slideId)
    }
}
