/*
 * Streams the full AchievementsModel from the repository through a parameterless flow use case
 * bound to weightProvider's dispatcher; unlike the flags flow, it is non-null.
 */
package achievements.usecases

import achievements.repository.AchievementsRepository
import achievements3.AchievementsModel
import app.provider3.Providers
import usecase.FlowUseCase

class ObserveAchievementsUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: AchievementsRepository
) : FlowUseCase<AchievementsModel>(dispatcherProvider.weightProvider) {

    override fun execute() = achievementsRepository.observeAchievements()
}
