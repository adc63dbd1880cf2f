/*
 * Checks a calorie value typed into a custom entry when run as a suspending action. Above 5000, it
 * pushes an error text into the view model's error stream and logs an analytics event; otherwise
 * it clears the error.
 */
package app.tracker.foodinfo

import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import com.veltelio.uniwell.R
import kotlinx.coroutines.CoroutineScope
import app.base.UiText

internal class CustomEntryCaloriesChangedAction(
    private val calories: Float?,
    private val viewModel: CustomEntryViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val caloriesValue = calories
        val caloriesFloat = caloriesValue ?: 0.0f // default to 0.0 if null

        // A null value counts as zero, so an empty field clears the error, and exactly 5000 still
        // passes because the check is strictly greater.
        if (caloriesFloat > 5000.0f) {
            // 2132017639 is the string resource shown for the 5000 kcal limit
            viewModel.caloriesError.emit(UiText.Resource(R.string.custom_entry_max_calories_error))
            viewModel.analytics.logEvent(ErrorShownOnScreen(ErrorType.Max5000Cals, Screen.CustomEntry))
        } else {
            viewModel.caloriesError.emit(null)
        }
    }
}
