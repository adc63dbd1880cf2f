/*
 * Returns the user data source's getCache stream, typed as a list of RecentSearchItem, as this use
 * case's flow without transformation.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import app.search.RecentSearchItem
import usecase.FlowUseCase

class ObserveLearnLessonsUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : FlowUseCase<List<RecentSearchItem>>(dispatcherProvider.weightProvider) {

    override fun execute() = learnRepository.getCache()
}
