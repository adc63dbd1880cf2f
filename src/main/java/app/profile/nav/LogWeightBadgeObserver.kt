/*
 * Reacts to each emitted achievement by navigating to the goal description dialog with the
 * achievement's id and its new-goal flag.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment
import profile.Achievement

class LogWeightBadgeObserver(
    private val fragment: LogWeightFragment,
) : suspend (Achievement) -> Unit {
    override suspend fun invoke(state: Achievement) {
        fragment.navigateTo(
            ActionLogWeightToGoalDescriptionDialog(state.achievementId, state.shouldSetNewGoal),
            null,
        )
    }
}
