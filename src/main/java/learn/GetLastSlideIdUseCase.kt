/*
 * Finds a nullable slide id for a lesson. It first asks AccountApi.fetchPermissions for the
 * current profile id, then passes the course id, lesson id and that id to the repository's
 * getValue.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase
import data.api.services.AccountApi

class GetLastSlideIdUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource
) : UseCase<String?, GetLastSlideIdUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(
        val courseId: String,
        val lessonId: String
    )

    override suspend fun execute(params: Params): String? {
        /**
         * The account call must finish first because its id is the third lookup key. If it fails,
         * getValue is never reached.
         */
        val profileId = userRepository.fetchPermissions().id
        return learnRepository.getValue(params.courseId, params.lessonId, profileId)
    }
}
