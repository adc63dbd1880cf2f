/*
 * Asks the food log API to fetch foods for an id and a tracker food type, passing the selected
 * flag along. Any value fetchFoodsByType returns is dropped, and the use case yields Unit.
 */
package app.domain.trackers

import app.provider3.Providers
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import data.api.services.FoodLogApi
import javax.inject.Inject
import usecase.UseCase

class FetchTrackedFoodDetailsUseCase @Inject constructor(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : UseCase<Unit, FetchTrackedFoodDetailsUseCase.Params>(dispatcherProvider.weightProvider) {

    /**
     * All three values go unchanged to fetchFoodsByType, in this order.
     */
    class Params(
        val id: String,
        val type: TrackerFood.Type,
        val selected: Boolean
    )

    override suspend fun execute(parameters: Params) {
        trackersRepository.fetchFoodsByType(parameters.id, parameters.type, parameters.selected)
    }
}
