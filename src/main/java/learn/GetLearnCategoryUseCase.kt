package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import app.usecase.FlowUseCase2
import kotlinx.coroutines.flow.Flow

/**
 * Exposes one learn category as a flow; collectors see each value the data source emits for that
 * id.
 */
class GetLearnCategoryUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : FlowUseCase2<GetLearnCategoryUseCase.Params, Any>(dispatcherProvider.weightProvider) {

    class Params(
        val learnCategoryId: String
    )

    override fun run(params: Params): Flow<Any> {
        return learnRepository.fetchDetails(params.learnCategoryId)
    }
}
