/*
 * Requests a fresh fetch of food details, then starts observing the tracker food in the view model
 * scope. Each emission goes to ObtainDetailsResultApplier, and flow errors go to
 * ObtainDetailsErrorHandler. A failed fetch is logged but does not stop the observation, while
 * cancellation is rethrown.
 */
package app.tracker.foodinfo

import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import logging.ErrorLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import servings.ServingId
import app.domain.trackers.FetchTrackedFoodDetailsUseCase
import usecases.ObserveTrackerFoodUseCase

internal class TrackerFoodInfoObtainDetailsAction(
    private val viewModel: TrackerFoodInfoViewModel,
    private val foodId: String,
    private val foodType: TrackerFood.Type,
    private val keepAction: Boolean,
    private val preferredServingId: ServingId?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // custom entries are fetched by the id stored on the tracked item
            val detailsId = when (foodType) {
                TrackerFood.Type.Custom,
                TrackerFood.Type.CustomLanvaNor,
                TrackerFood.Type.MealCalculation -> viewModel.trackedItem!!.foodId ?: ""
                else -> foodId
            }
            val isExtraMeal = viewModel.alteTor == AlteTor.ExtraMeal
            viewModel.fetchFoodDetailsUseCase.execute(FetchTrackedFoodDetailsUseCase.Params(detailsId, foodType, isExtraMeal))
        }.onFailure { if (it is CancellationException) throw it; ErrorLogger.logError(it) }

        // Observation is keyed by the action's foodId, and launchIn returns at once, so collection
        // outlives this call and runs until viewModelScope is cancelled.
        viewModel.observeTrackerFoodUseCase.observe(ObserveTrackerFoodUseCase.Params(foodId))
            .onEach(ObtainDetailsResultApplier(viewModel, keepAction, preferredServingId))
            .catch(ObtainDetailsErrorHandler())
            .launchIn(viewModel.viewModelScope)
    }
}
