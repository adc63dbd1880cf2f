/*
 * Routes a tap on an untracked food to one of two view-model senders: meal calculations send only
 * the id, other types send an OpenTrackFood.
 */
package app.logmeal

import app.tracker.ui.OpenTrackFood
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import kotlinx.coroutines.CoroutineScope

class OnUntrackedItemClickedCoroutine(
    private val food: TrackerFood,
    private val viewModel: LogMealViewModel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val foodType = food.type
        val foodId = food.id

        if (foodType == TrackerFood.Type.MealCalculation) {
            viewModel.mealCalculationSender.send(foodId)
        } else {
            // isDisabledLogMeal is true only for an index above 0, so index 0 gives false and
            // index 2 gives true.
            viewModel.openTrackFoodSender.send(
                OpenTrackFood(
                    foodId = foodId,
                    type = foodType,
                    isDisabledLogMeal = index > 0
                )
            )
        }

    }
}
