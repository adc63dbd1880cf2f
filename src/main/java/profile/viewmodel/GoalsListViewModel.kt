/*
 * Turns each emitted user profile into a GoalsState for the goals list. Each weight goal becomes
 * one AchievementsState, holding a title row and one item per achievement with its progress and
 * colour pair. The whole list is rebuilt and replaced on every profile emission.
 * startCheckingMapScore separately launches the goals-screen score check in viewModelScope.
 */
package profile.viewmodel

import com.veltelio.uniwell.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection.presenter.ObserveUserProfileUseCase
import app.mapscore.MapScoreUseCase
import app.math.FloatInterpolator
import app.base.UiText
import app.amounts.UnitFormatter
import extensions.logErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profile.AchievementsState
import profile.GoalsState

class GoalsListViewModel(
    val mapScoreUseCase: MapScoreUseCase,
    private val converter: FloatInterpolator,
    private val unitFormatter: UnitFormatter,
    subscribeProfileUpdatesUseCase: ObserveUserProfileUseCase
) : ViewModel() {
    /**
     * Starts as GoalsNone until the first profile arrives, and is then always GoalsLoaded. A
     * profile with no weight goals still yields GoalsLoaded with an empty list.
     */
    private val mutableGoals = MutableStateFlow<GoalsState>(GoalsState.GoalsNone)
    val goals = mutableGoals.asStateFlow()

    init {
        subscribeProfileUpdatesUseCase()
            .onEach { profile ->
                val goals = mutableListOf<AchievementsState>()
                profile.weightGoals.forEach { goal ->
                    val achievements = mutableListOf<AchievementsState.AchievementItem>()
                    goal.achievements.forEach { achievement ->
                        val progress = profile.progressFor(achievement, converter)
                        val isCompleted = achievement.completed
                        // There are three cases. An achievement that is not completed with
                        // progress above zero gets the inactive colours. A completed one with
                        // progress exactly 100 gets the active background in both slots.
                        // Everything else is transparent; for example, completed at 99.5 or not
                        // completed at 0 both fall to transparent.
                        val (backgroundColor, cardIconColor) = if (!isCompleted && progress > 0f) {
                            R.color.achievement_inactive_bg to R.color.achievement_inactive_card_icon
                        } else {
                            if (isCompleted && progress == 100f) {
                                R.color.achievement_active_bg to R.color.achievement_active_bg
                            } else {
                                R.color.transparent to R.color.transparent
                            }
                        }
                        achievements.add(
                            AchievementsState.AchievementItem(
                                achievement = achievement,
                                progress = progress,
                                backgroundColor = backgroundColor,
                                cardIconColor = cardIconColor
                            )
                        )
                    }
                    // The title reads start weight, arrow, end weight, each formatted by
                    // unitFormatter with the second argument true.
                    val from = unitFormatter.formatAmount(goal.weightStart, true).format()
                    val to = unitFormatter.formatAmount(goal.weightEnd, true).format()
                    val title = UiText.Simple("$from → $to")
                    val isCompleted = goal.isCompleted
                    // Completed goals get the completed icon and blue; other goals get no icon and
                    // gray. textColor is passed as the title's icon colour.
                    val icon = if (isCompleted) R.drawable.ic_goal_completed else null
                    val textColor = if (isCompleted) R.color.blue else R.color.gray
                    goals.add(AchievementsState(
                        AchievementsState.AchievementTitleItem(
                            icon = icon,
                            iconColor = textColor,
                            title = title
                        ), achievements)
                    )
                }
                val goalState = GoalsState.GoalsLoaded(goals)
                mutableGoals.value = goalState
            }
            .logErrors()
            .launchIn(viewModelScope)
    }

    /** Runs the goals-screen score check ([checkMapScore]) once, in the view model's scope. */
    fun startCheckingMapScore() {
        viewModelScope.launch { checkMapScore() }
    }
}
