/*
 * Saves the lesson type chosen for a course, keyed by the user id that fetchPermissions returns.
 * The lookup must finish before the write, which uses that id.
 */
package learn

import data.api.services.AccountApi
import app.data.source.UserDataSource
import app.learn2.LessonType
import app.provider3.Providers
import usecase.UseCase

class SaveLessonTypeUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, SaveLessonTypeUseCase.SaveLessonTypeParams>(dispatcherProvider.weightProvider) {

    class SaveLessonTypeParams(val courseId: String, val lessonType: LessonType)

    override suspend fun execute(params: SaveLessonTypeParams) {
        val userId = userRepository.fetchPermissions().id
        /**
         * putValue receives course id, user id, then the lesson type.
         */
        learnRepository.putValue(params.courseId, userId, params.lessonType)
    }
}
