/*
 * Triggers an achievements fetch on the remote data source with no input and no result, and gives
 * weightProvider to the base use case as its dispatcher.
 */
package achievements.usecases

import app.provider3.Providers
import usecase.SuspendUseCase
import remote.RemoteDataSource

class FetchAchievementsUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: RemoteDataSource
) : SuspendUseCase<Unit>(
    dispatcher = dispatcherProvider.weightProvider
) {
    override suspend fun execute() {
        achievementsRepository.fetchAchievements()
    }
}
