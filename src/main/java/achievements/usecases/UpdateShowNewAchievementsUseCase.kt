/*
 * Passes one Boolean from the request to the remote data source's setShowNewAchievements, with
 * weightProvider as dispatcher, while SetShowNewAchievementsUseCase calls setShowRecentAnimation.
 */
package achievements.usecases

import app.provider3.Providers
import usecase.UseCase
import remote.RemoteDataSource

class UpdateShowNewAchievementsUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: RemoteDataSource
) : UseCase<Unit, UpdateShowNewAchievementsUseCase.SetShowNewAchievementsRequest>(
    dispatcher = dispatcherProvider.weightProvider,
) {
    override suspend fun execute(request: SetShowNewAchievementsRequest) {
        achievementsRepository.setShowNewAchievements(request.showNewAchievements)
    }

    class SetShowNewAchievementsRequest(val showNewAchievements: Boolean)
}
