/*
 * Loads an already tracked food by id, turns it into a tracked item and sets the log action, then
 * hands off to obtainDetails for the full details. Failures are logged and reported through the
 * view model's load error channel.
 */
package app.tracker.foodinfo

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import logging.ErrorLogger
import app.customentry.FoodInfoState
import app.mapper2.toTrackerFoodSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.mapper2.toTrackedItem
import servings.ServingId
import usecases.FetchTrackedFoodUseCase

internal class TrackerFoodInfoLoadAction(
    private val viewModel: TrackerFoodInfoViewModel,
    private val foodId: String,
    private val alteTor: AlteTor,
    private val foodType: TrackerFood.Type
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation propagates; any other failure is kept as the result
        val result = try {
            val trackedFood = viewModel.fetchTrackedFoodDetailsUseCase.execute(FetchTrackedFoodUseCase.Params(foodId))
            val trackedItem = trackedFood.toTrackedItem(alteTor == AlteTor.ExtraMeal)
            val food = trackedItem.food
            viewModel.onFoodLoaded(food, trackedItem.type.toTrackerFoodSource())
            // Custom entries and meal calculations get no action; every other type gets Update
            // rather than Log.
            viewModel.logAction = when (food.type) {
                TrackerFood.Type.MealCalculation,
                TrackerFood.Type.Custom,
                TrackerFood.Type.CustomLanvaNor -> FoodInfoState.FoodLogAction.NoAction
                else -> FoodInfoState.FoodLogAction.Update
            }
            Result.success(trackedItem)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        result.onSuccess { trackedItem ->
            viewModel.trackedItem = trackedItem
            viewModel.amount = trackedItem.amount
            // the default serving id means no preferred serving
            val servingId = trackedItem.serving?.id?.takeIf { it != ServingId.Default }
            // Passes this action's foodType, not the loaded food's own type, and the stored
            // serving id becomes the preferred serving.
            viewModel.obtainDetails(viewModel.trackedItem!!.food.id, foodType, servingId)
        }
        result.onFailure { error ->
            ErrorLogger.logError(error)
            // On failure, the tracked item and amount stay as they were, and only the stored load
            // error value is sent.
            viewModel.loadErrorEvents.send(viewModel.loadErrorValue)
        }
    }
}
