/*
 * One-shot suspending lookup of a course. It returns the repository's fetchToken result for the
 * course id unchanged.
 */
package learn

import app.data.source.UserDataSource
import app.learn2.LearnCourseInfo
import app.provider3.Providers
import usecase.UseCase

class GetCourseUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : UseCase<LearnCourseInfo?, GetCourseUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(
        val courseId: String
    )

    override suspend fun execute(params: Params): LearnCourseInfo? {
        /**
         * A null result is passed through to the caller, not treated as an error.
         */
        return learnRepository.fetchToken(params.courseId)
    }
}
