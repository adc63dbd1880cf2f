/*
 * Looks up the current account through fetchPermissions, then asks the user data source to delete
 * the record for the given course and that account's id.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import data.api.services.AccountApi
import usecase.UseCase

class RemoveLastOpenedLessonIdUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, RemoveLastOpenedLessonIdUseCase.Params>(
    dispatcherProvider.weightProvider
) {

    override suspend fun execute(params: Params) {
        // Must come first because deleteRecord needs student.id; if this call throws, no delete
        // happens.
        val student = userRepository.fetchPermissions()
        learnRepository.deleteRecord(
            courseId = params.courseId,
            profileId = student.id,
        )
    }

    class Params(
        val courseId: String
    )
}
