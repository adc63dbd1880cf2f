/*
 * Click handler tied to one position in a meal-time list; invoking it passes the entry at that
 * index to onChangeTimeClick.
 */
package app.onboarding.mealtimes

import app.meal.schedule.UIMealTiming as MealTimeUiModel

class MealTimeClickAction(
    private val mealTimes: List<MealTimeUiModel>,
    private val index: Int,
    private val onChangeTimeClick: (MealTimeUiModel) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onChangeTimeClick(mealTimes[index])
    }
}
