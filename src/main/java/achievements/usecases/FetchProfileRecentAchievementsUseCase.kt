/*
 * Asks the remote data source to fetch the profile's recent achievements; it takes no input,
 * returns Unit and passes weightProvider to the base use case as its dispatcher.
 */
package achievements.usecases

import app.provider3.Providers
import usecase.SuspendUseCase
import remote.RemoteDataSource

class FetchProfileRecentAchievementsUseCase constructor(
    dispatcherProvider: Providers,
    private val achievementsRepository: RemoteDataSource,
) : SuspendUseCase<Unit>(
    dispatcher = dispatcherProvider.weightProvider,
) {

    override suspend fun execute() {
        achievementsRepository.fetchProfileRecentAchievements()
    }
}
