/*
 * Hands the meal times, the loading flag and three callbacks to MealTimesSection, renaming
 * isLoading to isSaving and inverting isEnabled into isReadOnly.
 */
package app.onboarding.mealtimes

import androidx.compose.runtime.Composable
import app.meal.schedule.UIMealTiming as MealTimeUiModel

class EatingScheduleBody(
    private val mealTimes: List<MealTimeUiModel>,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val onChangeTimeClick: (MealTimeUiModel) -> Unit,
    private val onChangeMealsPerDayClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        MealTimesSection(
            mealTimes = mealTimes,
            isSaving = isLoading,
            isReadOnly = !isEnabled,
            onChangeTimeClick = onChangeTimeClick,
            onChangeMealsPerDayClick = onChangeMealsPerDayClick,
            onConfirmClick = onConfirmClick,
        )
    }
}
