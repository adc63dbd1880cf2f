/*
 * Streams the LearnItem list for one learn category. Execute forwards the category id to the
 * repository's fetchDetails and returns that flow as it is.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.FlowUseCase2
import app.learn.LearnItem
import kotlinx.coroutines.flow.Flow

class GetLearnCategoryUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : FlowUseCase2<GetLearnCategoryUseCase.Params, List<LearnItem>>(dispatcherProvider.weightProvider) {

    class Params(
        val learnCategoryId: String
    )

    override fun execute(params: Params): Flow<List<LearnItem>> {
        return learnRepository.fetchDetails(params.learnCategoryId)
    }
}
