/*
 * Deletes a tracked food entry by id through the food log API. It returns the TrackedFoodRecord
 * that deleteMealLog gives back.
 */
package app.domain.trackers

import app.provider3.Providers
import data.api.services.FoodLogApi
import javax.inject.Inject
import tracker.food.models.TrackedFoodRecord
import usecase.UseCase

class RemoveTrackedFoodUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : UseCase<TrackedFoodRecord, RemoveTrackedFoodUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(val trackedFoodId: String)

    /**
     * Exceptions from deleteMealLog are not caught here.
     */
    override suspend fun execute(parameters: Params): TrackedFoodRecord {
        return trackersRepository.deleteMealLog(parameters.trackedFoodId)
    }
}
