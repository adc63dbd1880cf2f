/*
 * Looks up one achievement by its id: execute passes AchievementParams.achievementId to the user
 * repository's getAchievement and returns that result unchanged, with the weightProvider from
 * Providers handed to the UseCase base class.
 */
package app.injection.presenter

import app.model2.AchievementResult
import app.provider3.Providers
import usecase.UseCase
import app.domain.repository.UserRepository

class AchievementUseCase(
    dispatcherProvider: Providers,
    private val userRepository: UserRepository
) : UseCase<AchievementResult, AchievementUseCase.AchievementParams>(
    dispatcherProvider.weightProvider
) {
    class AchievementParams(
        val achievementId: String
    )

    override suspend fun execute(
        params: AchievementUseCase.AchievementParams
    ): AchievementResult {
        return userRepository.getAchievement(params.achievementId)
    }
}
