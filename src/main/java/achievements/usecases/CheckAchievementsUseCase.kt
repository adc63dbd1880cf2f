/*
 * Runs the repository's achievement check as a suspend use case on the dispatcher from
 * weightProvider, returning the repository's Boolean.
 */
package achievements.usecases

import achievements.repository.AchievementsRepository
import app.provider3.Providers
import usecase.SuspendUseCase

class CheckAchievementsUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: AchievementsRepository
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute() = achievementsRepository.checkAchievements()
}
