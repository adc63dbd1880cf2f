/*
 * Calls removeItem on the user data source with ContentType.Discover each time it runs; Params
 * carries no data and is ignored.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import app.explore.ContentType
import usecase.UseCase

class DiscoverLearnUseCase(
    dispatcherProvider: Providers,
    private val learnRepository: UserDataSource,
) : UseCase<Unit, DiscoverLearnUseCase.Params>(
    dispatcherProvider.weightProvider
) {

    override suspend fun execute(params: Params) {
        trackDiscover()
    }

    /**
     * Also callable directly, without building Params, and does the same work as execute.
     */
    suspend fun trackDiscover() {
        learnRepository.removeItem(ContentType.Discover)
    }

    class Params
}
