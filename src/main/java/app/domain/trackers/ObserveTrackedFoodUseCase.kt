/*
 * Streams one tracked food record by its id by handing the id straight to the food-log service's
 * getMealSummary flow.
 */
package app.domain.trackers

import kotlinx.coroutines.flow.Flow
import app.provider3.Providers
import usecase.FlowUseCase2
import data.api.services.FoodLogApi
import tracker.food.models.TrackedFoodRecord

class ObserveTrackedFoodUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : FlowUseCase2<ObserveTrackedFoodUseCase.ObserveTrackedFoodParams, TrackedFoodRecord>(dispatcherProvider.weightProvider) {

    class ObserveTrackedFoodParams(val trackedId: String)

    /**
     * No mapping or filtering happens here, so every emission of the service flow reaches the
     * collector unchanged.
     */
    override fun execute(params: ObserveTrackedFoodParams): Flow<TrackedFoodRecord> = trackersRepository.getMealSummary(params.trackedId)
}
