/*
 * Stores one Achievement as new through the remote data source, taking it from the request, and
 * hands weightProvider to the base use case as its dispatcher.
 */
package achievements.usecases

import achievements3.Achievement
import app.provider3.Providers
import usecase.UseCase
import remote.RemoteDataSource

class SaveNewAchievementUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: RemoteDataSource
) : UseCase<Unit, SaveNewAchievementUseCase.SaveNewAchievementRequest>(
    dispatcher = dispatcherProvider.weightProvider,
) {
    override suspend fun execute(request: SaveNewAchievementRequest) {
        achievementsRepository.saveNewAchievement(request.achievement)
    }

    /**
     * The wrapped achievement goes to saveNewAchievement without any change.
     */
    class SaveNewAchievementRequest(val achievement: Achievement)
}
