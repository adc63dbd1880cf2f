/*
 * Fetches the user's permissions profile and hands its id to putString along with the course and
 * lesson ids. The two calls run in sequence, and an exception from fetchPermissions propagates
 * before putString runs.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import data.api.services.AccountApi
import usecase.UseCase

class RemoveLessonLastSlideIdUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource
) : UseCase<Unit, RemoveLessonLastSlideIdParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: RemoveLessonLastSlideIdParams) {
        val profile = userRepository.fetchPermissions()
        learnRepository.putString(
            params.courseId,
            params.lessonId,
            profile.id
        )
    }
}
