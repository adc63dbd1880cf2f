/*
 * Resolves the user through fetchPermissions, then calls insertRecord with the course id, lesson
 * id and profile id. The repository call depends on the profile, so it never runs when fetching
 * the profile throws.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import data.api.services.AccountApi
import usecase.UseCase

class SaveLastOpenedLessonIdUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource
) : UseCase<Unit, SaveLastOpenedLessonIdParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: SaveLastOpenedLessonIdParams) {
        val profile = userRepository.fetchPermissions()
        learnRepository.insertRecord(
            params.courseId,
            params.lessonId,
            profile.id
        )
    }

}
