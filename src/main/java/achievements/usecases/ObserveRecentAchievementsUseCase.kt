/*
 * Streams the repository's recent achievements as a flow of nullable Achievement, a parameterless
 * flow use case on weightProvider's dispatcher.
 */
package achievements.usecases

import achievements.repository.AchievementsRepository
import achievements3.Achievement
import app.provider3.Providers
import usecase.FlowUseCase

class ObserveRecentAchievementsUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: AchievementsRepository
) : FlowUseCase<Achievement?>(dispatcherProvider.weightProvider) {

    override fun execute() = achievementsRepository.observeRecentAchievements()
}
