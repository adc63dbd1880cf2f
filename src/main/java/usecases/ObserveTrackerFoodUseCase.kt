package usecases

import app.provider3.Providers
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import data.api.services.FoodLogApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Follows a stored food (one a search or a details fetch stored) by its id. */
class ObserveTrackerFoodUseCase(
    private val dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi,
) {
    class Params(val foodId: String)

    fun observe(params: Params): Flow<TrackerFood> =
        trackersRepository.observeFood(params.foodId).flowOn(dispatcherProvider.weightProvider)
}
