/*
 * Goals state is either a list of achievement states or none.
 */
package profile

sealed class GoalsState {
    class GoalsLoaded(val goals: List<AchievementsState>) : GoalsState()
    object GoalsNone : GoalsState()
}
