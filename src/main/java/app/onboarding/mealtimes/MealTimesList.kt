/*
 * Shows the meal times by passing the modifier, the list and both callbacks to MealTimesColumn.
 * onChangeTimeClick receives the tapped meal time, while onChangeMealsPerDayClick takes no
 * arguments.
 */
package app.onboarding.mealtimes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meal.schedule.UIMealTiming

class MealTimesList(
    private val modifier: Modifier,
    private val mealTimes: List<UIMealTiming>,
    private val onChangeTimeClick: (UIMealTiming) -> Unit,
    private val onChangeMealsPerDayClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MealTimesColumn(
            modifier = modifier,
            mealTimes = mealTimes,
            onChangeTimeClick = onChangeTimeClick,
            onChangeMealsPerDayClick = onChangeMealsPerDayClick,
        )
    }
}
