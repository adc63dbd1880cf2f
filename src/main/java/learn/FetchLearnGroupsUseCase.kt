/*
 * Use case with no parameters or result that only calls syncAll on the UserDataSource, handing the
 * Providers weightProvider to SuspendUseCase.
 */
package learn

import app.data.source.UserDataSource
import app.provider3.Providers
import usecase.SuspendUseCase

class FetchLearnGroupsUseCase(
        dispatcherProvider: Providers,
        private val learnRepository: UserDataSource,
        ) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        learnRepository.syncAll()
    }
}
