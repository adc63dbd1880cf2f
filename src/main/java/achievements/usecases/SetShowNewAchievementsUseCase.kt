/*
 * Passes one Boolean to the remote data source's setShowRecentAnimation, with weightProvider as
 * the base use case's dispatcher; UpdateShowNewAchievementsUseCase calls setShowNewAchievements
 * instead.
 */
package achievements.usecases

import app.provider3.Providers
import usecase.UseCase
import remote.RemoteDataSource

class SetShowNewAchievementsUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: RemoteDataSource
) : UseCase<Unit, SetShowNewAchievementsUseCase.Params>(
    dispatcher = dispatcherProvider.weightProvider,
) {
    /** Sets whether the recent-achievements animation is shown. */
    override suspend fun execute(params: Params) {
        achievementsRepository.setShowRecentAnimation(params.show)
    }

    /**
     * The flag is forwarded unchanged.
     */
    class Params(val show: Boolean)
}
