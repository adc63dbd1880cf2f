/*
 * Holds the use cases for an achievement description screen along with an achievement event
 * stream. LoadAchievementJob writes to the mutable flow, and observers read the read-only view of
 * it.
 */
package achievements

import achievements3.Achievement
import achievements.usecases.DeleteNewAchievementUseCase
import achievements.usecases.GetAchievementPageUseCase
import achievements.usecases.ObserveRecentAchievementsUseCase
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class AchievementDescriptionViewModel(
    val subscribeAchievementUseCase: GetAchievementPageUseCase,
    val subscribeNewAchievementUseCase: ObserveRecentAchievementsUseCase,
    val deleteNewAchievementUseCase: DeleteNewAchievementUseCase
) : ViewModel() {

    /**
     * With replay set to 1, a subscriber that arrives after an emit still receives the most
     * recently emitted achievement.
     */
    val achievementDescriptionEvents = MutableSharedFlow<Achievement>(replay = 1)

    val achievementDescriptionEventsFlow = achievementDescriptionEvents.asSharedFlow()
}
