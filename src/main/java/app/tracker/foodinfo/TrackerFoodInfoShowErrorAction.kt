/*
 * Sends the TrackedThreeOrMoreExtraMeals event on the view model's error request channel, then
 * records a MoreThan3Meals error for the tracker food info screen through trackError.
 */
package app.tracker.foodinfo

import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.customentry.FoodInfoEvent
import kotlinx.coroutines.CoroutineScope
import app.errors.trackError

internal class TrackerFoodInfoShowErrorAction(
    private val viewModel: TrackerFoodInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorRequests.send(FoodInfoEvent.TrackedThreeOrMoreExtraMeals)
        trackError(ErrorType.MoreThan3Meals, Screen.TrackerFoodInfo, viewModel.analytics)
    }
}
