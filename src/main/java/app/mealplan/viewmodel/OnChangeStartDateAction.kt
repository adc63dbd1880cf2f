/*
 * Sends the saved meal plan start date to lanneMexChannel, or nothing when no profile or start
 * date exists.
 */
package app.mealplan.viewmodel

internal class OnChangeStartDateAction(private val viewModel: MealPlanSettingsViewModel) {
    suspend operator fun invoke() {
        val startDate = viewModel.mealPlanSettings?.mealPlanWithDates?.mealPlanStartDate ?: return
        viewModel.lanneMexChannel.send(startDate)
    }
}
