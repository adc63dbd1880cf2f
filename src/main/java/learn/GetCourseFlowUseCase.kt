/*
 * Exposes a course as a Flow of nullable LearnCourseInfo. The non-suspending execute returns the
 * repository's getStore flow for the course id without mapping or filtering it.
 */
package learn

import app.data.source.UserDataSource
import app.learn2.LearnCourseInfo
import app.provider3.Providers
import usecase.FlowUseCase2
import kotlinx.coroutines.flow.Flow

class GetCourseFlowUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : FlowUseCase2<GetCourseFlowUseCase.Params, LearnCourseInfo?>(dispatcherProvider.weightProvider) {

    class Params(
        val courseId: String
    )

    override fun execute(params: Params): Flow<LearnCourseInfo?> {
        return learnRepository.getStore(params.courseId)
    }
}
