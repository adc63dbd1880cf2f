/*
 * Returns the LearnCourseInfo that the user data source's deleteById produces for the course id in
 * Params, with no further processing.
 */
package learn

import app.data.source.UserDataSource
import app.learn2.LearnCourseInfo
import app.provider3.Providers
import usecase.UseCase

class FetchLessonsByCourseUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<LearnCourseInfo, FetchLessonsByCourseUseCase.Params>(
    dispatcherProvider.weightProvider
) {

    override suspend fun execute(params: Params): LearnCourseInfo {
        // Whatever deleteById returns or throws passes straight to the caller.
        return learnRepository.deleteById(params.courseId)
    }

    class Params(
        val courseId: String
    )
}
