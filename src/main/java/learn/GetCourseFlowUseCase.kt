package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import app.usecase.FlowUseCase2
import kotlinx.coroutines.flow.Flow

/**
 * Streams a course by id as a flow, unlike the one-shot course lookup, so updates keep arriving.
 */
class GetCourseFlowUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : FlowUseCase2<GetCourseFlowUseCase.Params, Any>(dispatcherProvider.weightProvider) {

    class Params(
        val courseId: String
    )

    override fun run(params: Params): Flow<Any> {
        return learnRepository.getStore(params.courseId)
    }
}
