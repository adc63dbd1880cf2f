/*
 * Returns the user data source's getRemoteStore stream, typed as a list of RecentSearchQuery, as
 * this use case's flow without transformation.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import app.search.RecentSearchQuery
import usecase.FlowUseCase

internal class ObserveLearnTopicsUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : FlowUseCase<List<RecentSearchQuery>>(dispatcherProvider.weightProvider) {

    override fun execute() = learnRepository.getRemoteStore()
}
