/*
 * Logs a chosen food. It hides the soft keyboard when a controller exists, then has the view model
 * log the food for the fragment's alteTor, date value and meal plan day. On success it opens the
 * meal overview with the values the callback returns.
 */
package app.logmeal.navigation

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import app.logmeal.LogMealViewModel

class FoodSelectedHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val fragment: LogMealFragment,
    private val viewModel: LogMealViewModel
) : (TrackerFood) -> Unit {

    override fun invoke(food: TrackerFood) {
        keyboardController?.hide()

        val args = fragment.args
        viewModel.logFood(
            trackerFood = food,
            alteTor = args.alteTor,
            date = args.date.value,
            mealPlanDay = args.mealPlanDay,
            onSuccess = { alteTor, date, mealName ->
                fragment.openMealOverview(alteTor, date, mealName)
            }
        )
    }
}
