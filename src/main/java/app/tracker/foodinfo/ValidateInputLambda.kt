/*
 * Checks the tracked item twice, and both checks always run. First, a serving amount above 10 puts
 * the max-servings error in state and logs an analytics event, and any other amount clears the
 * error. Second, the amount times the serving's calories above 5000 emits the max-calories message
 * on navigationEvents and reports it; otherwise null is emitted.
 */
package app.tracker.foodinfo

import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.base.UiText
import com.veltelio.uniwell.R
import reporting.ErrorReporter

internal class ValidateInputLambda(private val viewModel: TrackerFoodInfoViewModel) {
    suspend fun invoke() {
        val item = viewModel.trackedItem
        val servingAmount = item.servingAmount
        val stateLd = viewModel.state
        // Exactly 10 servings passes; only larger amounts set the error.
        if (servingAmount > 10.0f) {
            val current = stateLd.value
            // When state holds no value, copy is skipped and null is written back.
            val updated = current?.copy(
                errorMessage = UiText.Resource(R.string.tracker_max_servings_error)
            )
            stateLd.value = updated
            val event = ErrorShownOnScreen(
                ErrorType.MaxServingSize10,
                Screen.TrackerFoodInfo
            )
            viewModel.analytics.track(event)
        } else {
            val current = stateLd.value
            val updated = current?.copy(errorMessage = null)
            stateLd.value = updated
        }

        val item2 = viewModel.trackedItem
        val food = item2.serving
        // A missing serving or missing calories count as zero, so the quantity check then always
        // passes.
        val servingSize = if (food != null) {
            val amtNs = food.calories
            if (amtNs != null) {
                amtNs.value
            } else {
                0.0f
            }
        } else {
            0.0f
        }
        // For example, 3 servings of 2000 calories gives 6000, over the cap; 2 servings give 4000
        // and emit null. Exactly 5000 passes.
        val quantity = item2.servingAmount * servingSize
        val nav = viewModel.navigationEvents
        if (quantity > 5000.0f) {
            nav.emit(UiText.Resource(R.string.custom_entry_max_calories_error))
            ErrorReporter.report(
                ErrorType.Max5000Cals,
                Screen.TrackerFoodInfo,
                viewModel.analytics
            )
        } else {
            nav.emit(null)
        }
    }
}
