/*
 * Exposes a flow of one achievement page, keyed by id, from the repository, run on
 * weightProvider's dispatcher.
 */
package achievements.usecases

import achievements.repository.AchievementsRepository
import achievements3.Achievement
import app.provider3.Providers
import usecase.FlowUseCase2

class GetAchievementPageUseCase(
    dispatcherProvider: Providers,
    private val achievementsRepository: AchievementsRepository
) : FlowUseCase2<GetAchievementPageUseCase.Params, Achievement?>(dispatcherProvider.weightProvider) {

    /**
     * Only the id is passed on, and the flow may emit null.
     */
    override fun execute(params: Params) = achievementsRepository.observeAchievementPage(params.achievementId)

    class Params(val achievementId: Int)
}
