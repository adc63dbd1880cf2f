/*
 * Fetches the user's permissions profile, then passes the course id, lesson id and the profile's
 * id to removeValue. The profile is requested first because removeValue needs its id, so a failure
 * fetching it throws before the repository is called.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import data.api.services.AccountApi
import usecase.UseCase

class RemoveLessonAudioPositionUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource
) : UseCase<Unit, RemoveLessonAudioPositionParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: RemoveLessonAudioPositionParams) {
        val profile = userRepository.fetchPermissions()
        learnRepository.removeValue(
            params.courseId,
            params.lessonId,
            profile.id
        )
    }
}
