/*
 * Immutable snapshot of the meal-timing rows, eating groups, selected group id and two UI flags.
 */
package app.meal.schedule

import app.model2.EatingGroup

data class EatingScheduleState(
    val mealTimings: List<UIMealTiming>,
    val eatingGroups: List<EatingGroup>,
    val currentEatingGroupId: String,
    val showEatingGroupsDialog: Boolean,
    val isOperationInProgress: Boolean
)
