/*
 * Returns a nullable String for a course and the current account, reading the account id from
 * fetchPermissions before querying the repository.
 */
package learn

import data.api.services.AccountApi
import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.UseCase

/*
 * Returns the last opened lesson ID of a course.
 */
internal class GetLastOpenedLessonIdUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi,
    private val learnRepository: UserDataSource
) : UseCase<String?, GetLastOpenedLessonIdUseCase.CourseIdInput>(dispatcherProvider.weightProvider) {

    override suspend fun execute(param: CourseIdInput): String? {
        val user = userRepository.fetchPermissions()
        // Null is passed straight through to the caller; no default is substituted.
        return learnRepository.getString(param.courseId, user.id)
    }

    class CourseIdInput(
        val courseId: String
    )
}
