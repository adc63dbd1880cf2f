/*
 * Returns the user data source's getCacheStore stream, typed as a list of LearnItem, as this use
 * case's flow without transformation.
 */
package learn

import app.learn.LearnItem
import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.FlowUseCase

internal class ObserveLearnCategoriesUseCase2(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : FlowUseCase<List<LearnItem>>(dispatcherProvider.weightProvider) {

    override fun execute() = learnRepository.getCacheStore()
}
