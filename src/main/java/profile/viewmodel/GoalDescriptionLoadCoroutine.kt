/*
 * Fetches the achievement for goalId and stores the result in goalState.
 */
package profile.viewmodel

import app.injection.presenter.AchievementUseCase

internal suspend fun GoalDescriptionViewModel.load(goalId: String) {
    goalState.value = getAchievementUseCase.execute(AchievementUseCase.AchievementParams(goalId))
}
