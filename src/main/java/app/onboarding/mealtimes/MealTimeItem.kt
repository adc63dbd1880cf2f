/*
 * Wraps a single meal-time row as a composable object, turning the MealTimeClickAction into a
 * plain function reference and passing the modifier and meal time through unchanged.
 */
package app.onboarding.mealtimes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meal.schedule.UIMealTiming as MealTimeUiModel

class MealTimeItem(
    private val modifier: Modifier,
    private val mealTime: MealTimeUiModel,
    private val onTimeClick: MealTimeClickAction,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MealTimeItem(
            modifier = modifier,
            mealTime = mealTime,
            onTimeClick = onTimeClick::invoke,
        )
    }
}
