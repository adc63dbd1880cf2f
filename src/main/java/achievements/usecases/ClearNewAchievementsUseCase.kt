/*
 * Clears new achievements through the remote data source, on the dispatcher that Providers exposes
 * as weightProvider; execute completes once that call returns.
 */
package achievements.usecases

import app.provider3.Providers
import usecase.UseCase
import remote.RemoteDataSource

class ClearNewAchievementsUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: RemoteDataSource
) : UseCase<Unit, ClearNewAchievementsRequest>(
    dispatcher = dispatcherProvider.weightProvider,
) {
    override suspend fun execute(request: ClearNewAchievementsRequest) {
        achievementsRepository.clearNewAchievements()
    }
}

class ClearNewAchievementsRequest(val id: Int)
