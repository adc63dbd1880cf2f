/*
 * Resolves the LessonType of a course for the current profile. The profile id comes from
 * AccountApi.fetchPermissions and is passed with the course id to the repository's getCursor.
 */
package learn

import app.data.source.UserDataSource
import app.learn2.LessonType
import app.provider3.Providers
import usecase.UseCase
import data.api.services.AccountApi

class GetLessonTypeUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource
) : UseCase<LessonType, GetLessonTypeUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(
        val courseId: String
    )

    override suspend fun execute(params: Params): LessonType {
        /**
         * Any failure of the account call propagates to the caller.
         */
        val profileId = userRepository.fetchPermissions().id
        return learnRepository.getCursor(params.courseId, profileId)
    }
}
