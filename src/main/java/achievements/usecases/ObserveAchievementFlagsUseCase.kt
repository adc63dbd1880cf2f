/*
 * Streams the repository's achievement flags as a nullable AchievementsSection flow, running on
 * the dispatcher that weightProvider supplies; the use case takes no parameters.
 */
package achievements.usecases

import achievements.repository.AchievementsRepository
import achievements3.AchievementsSection
import app.provider3.Providers
import usecase.FlowUseCase

class ObserveAchievementFlagsUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: AchievementsRepository
) : FlowUseCase<AchievementsSection?>(dispatcherProvider.weightProvider) {

    override fun execute() = achievementsRepository.observeAchievementFlags()
}
