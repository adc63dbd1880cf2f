/*
 * Collects food info events and reacts only to the three-or-more-extra-meals event. For that event
 * it shows a snackbar anchored to the fragment's snackbar anchor view, with a
 * SnackbarActionHandler as its action.
 */
package customentry

import com.veltelio.uniwell.presentation.trackers.fragments.TrackerFoodInfoFragment
import app.customentry.FoodInfoEvent
import kotlinx.coroutines.flow.FlowCollector
import listeners.SnackbarActionHandler

class ExtraMealsWarningCollector(
    private val fragment: TrackerFoodInfoFragment
) : FlowCollector<FoodInfoEvent> {
    override suspend fun emit(value: FoodInfoEvent) {
        when (value) {
            FoodInfoEvent.TrackedThreeOrMoreExtraMeals -> {
                val id = fragment.binding.snackbarAnchor.getId()
                fragment.showSnackbar(id, 2132017712, 2132019621, SnackbarActionHandler(fragment, 1), true)
            }
        }
    }
}
