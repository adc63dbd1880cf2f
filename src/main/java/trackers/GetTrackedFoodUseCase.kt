/*
 * Reads one tracked food once: execute takes the first record that the repository's meal-summary
 * flow emits for the id, on the dispatcher the UseCase base was given.
 */
package trackers

import app.provider3.Providers
import data.api.services.FoodLogApi
import kotlinx.coroutines.flow.first
import tracker.food.models.TrackedFoodRecord
import usecase.UseCase

class GetTrackedFoodUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : UseCase<TrackedFoodRecord, GetTrackedFoodUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(val trackedId: String)

    /** The stored tracked food with this id, as it is now. */
    override suspend fun execute(params: Params): TrackedFoodRecord =
        trackersRepository.getMealSummary(params.trackedId).first()
}
