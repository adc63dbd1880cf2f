/*
 * Asks the repository, as a suspend use case on weightProvider's dispatcher, whether the
 * recent-achievements animation should show, and returns its Boolean.
 */
package achievements.usecases

import achievements.repository.AchievementsRepository
import app.provider3.Providers
import usecase.SuspendUseCase

class GetShowRecentAchievementsAnimationUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: AchievementsRepository
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute() = achievementsRepository.getShowRecentAchievementsAnimation()
}
