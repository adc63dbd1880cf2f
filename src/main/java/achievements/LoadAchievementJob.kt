/*
 * A suspend function object that publishes an achievement to the description view model's event
 * flow. When it is constructed with deleteNewAchievement set, it also removes that achievement's
 * new mark.
 */
package achievements

import achievements3.Achievement
import achievements.usecases.DeleteNewAchievementUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LoadAchievementJob(
    private val viewModel: AchievementDescriptionViewModel,
    private val deleteNewAchievement: Boolean
) : suspend (Achievement) -> Unit {

    override suspend fun invoke(achievement: Achievement) {
        // The emit happens before any deletion starts, so observers receive the achievement
        // whether or not the delete later succeeds.
        viewModel.achievementDescriptionEvents.emit(achievement)

        if (deleteNewAchievement) {
            // Deletion runs in its own coroutine in viewModelScope, so invoke returns without
            // waiting for it and the delete lives as long as the view model.
            viewModel.viewModelScope.launch {
                val request =
                    DeleteNewAchievementUseCase.DeleteNewAchievementRequest(achievementId = achievement.id)
                viewModel.deleteNewAchievementUseCase.execute(request)
            }
        }
    }
}
