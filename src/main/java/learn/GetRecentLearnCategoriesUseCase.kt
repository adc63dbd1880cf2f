/*
 * Returns the repository's getSubscription flow of LearnItem lists unchanged. It takes no
 * parameters and gives the provider's weightProvider to the FlowUseCase base.
 */
package learn

import app.learn.LearnItem
import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class GetRecentLearnCategoriesUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource
) : FlowUseCase<List<LearnItem>>(dispatcherProvider.weightProvider) {

    override fun execute(): Flow<List<LearnItem>> {
        return learnRepository.getSubscription()
    }
}
