/*
 * Applies each food emitted by the tracker-food flow to the view model. On the first emission it
 * builds the tracked item and picks a log action, and it picks a serving once; every emission then
 * recomputes totals and publishes a new FoodInfoState. Later emissions keep the tracked item and
 * serving already chosen.
 */
package app.tracker.foodinfo

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import app.customentry.FoodInfoState
import foodtypes.mapFoodType
import mappers.toTrackedFood
import servings.ServingId

internal class ObtainDetailsResultApplier(
    private val viewModel: TrackerFoodInfoViewModel,
    private val keepAction: Boolean,
    private val preferredServingId: ServingId?
) : suspend (TrackerFood) -> Unit {

    override suspend fun invoke(food: TrackerFood) {
        // Only the first load sets the log action: keepAction gives no action, extra meals
        // otherwise log, and meal calculations otherwise get no action.
        if (viewModel.trackedItem == null) {
            viewModel.trackedItem = food.toTrackedFood(viewModel.alteTor == AlteTor.ExtraMeal)
            val type = food.type
            viewModel.onFoodLoaded(food, mapFoodType(type))
            viewModel.logAction = if (keepAction) {
                FoodInfoState.FoodLogAction.NoAction
            } else if (viewModel.alteTor == AlteTor.ExtraMeal) {
                FoodInfoState.FoodLogAction.Log
            } else {
                when (type) {
                    TrackerFood.Type.MealCalculation -> FoodInfoState.FoodLogAction.NoAction
                    else -> FoodInfoState.FoodLogAction.Log
                }
            }
        }
        if (viewModel.selectedServing == null) {
            // preferred serving first, then the default one, then the first available
            val serving = preferredServingId?.let { id -> food.servings.firstOrNull { it.id == id } }
                ?: food.servings.firstOrNull { it.isDefault }
                ?: food.servings.firstOrNull()
            viewModel.selectedServing = serving
            // Non-null here, because the block above fills it when it is empty; an item that
            // already has a serving keeps that serving and its amount.
            val trackedItem = viewModel.trackedItem!!
            if (trackedItem.serving == null) {
                viewModel.trackedItem = trackedItem.copy(serving = serving, amount = 1.0f)
            }
        }
        viewModel.updateTotals()
        viewModel.viewState.j(
            FoodInfoState(food, viewModel.amount, viewModel.selectedServing, viewModel.logAction, null)
        )
    }
}
