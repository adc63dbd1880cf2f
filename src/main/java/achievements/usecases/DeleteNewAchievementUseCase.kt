/*
 * Deletes one new achievement by id through the remote data source, and hands the providers'
 * weightProvider to the base use case as its dispatcher.
 */
package achievements.usecases

import app.provider3.Providers
import usecase.UseCase
import remote.RemoteDataSource

class DeleteNewAchievementUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: RemoteDataSource
) : UseCase<Unit, DeleteNewAchievementUseCase.DeleteNewAchievementRequest>(
    dispatcher = dispatcherProvider.weightProvider
) {
    override suspend fun execute(request: DeleteNewAchievementRequest) {
        achievementsRepository.deleteNewAchievement(request.achievementId)
    }

    /**
     * No range check is made here, so any Int id is passed to the data source unchanged.
     */
    class DeleteNewAchievementRequest(val achievementId: Int)
}
