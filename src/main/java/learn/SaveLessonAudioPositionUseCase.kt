/*
 * Stores the audio playback position of a lesson for one user. It first reads the user id from
 * fetchPermissions on AccountApi, then writes the position with that id. The lookup has to finish
 * before the write because its result is an argument.
 */
package learn

import data.api.services.AccountApi
import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

class SaveLessonAudioPositionUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, SaveLessonAudioPositionUseCase.SaveLessonAudioPositionParams>(dispatcherProvider.weightProvider) {

    class SaveLessonAudioPositionParams(val courseId: String, val lessonId: String, val position: Long)

    override suspend fun execute(params: SaveLessonAudioPositionParams) {
        val userId = userRepository.fetchPermissions().id
        /**
         * putLong takes the position first, then course id, lesson id and user id.
         */
        learnRepository.putLong(params.position, params.courseId, params.lessonId, userId)
    }
}
