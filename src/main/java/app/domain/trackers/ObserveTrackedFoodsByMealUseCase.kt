/*
 * Streams the tracked items logged for one meal slot on one date by forwarding the AlteTor value
 * and the date to the food-log service's getMealLog flow.
 */
package app.domain.trackers

import kotlinx.coroutines.flow.Flow
import app.provider3.Providers
import usecase.FlowUseCase2
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import data.api.services.FoodLogApi
import java.time.LocalDate

class ObserveTrackedFoodsByMealUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : FlowUseCase2<ObserveTrackedFoodsByMealUseCase.ObserveTrackedFoodsByMealParams, List<TrackedItem>>(dispatcherProvider.weightProvider) {

    class ObserveTrackedFoodsByMealParams(val alteTor: AlteTor, val date: LocalDate)

    /**
     * getMealLog takes the AlteTor first and the date second, while fetchMealLog, used by the
     * other use cases, takes the date first.
     */
    override fun execute(params: ObserveTrackedFoodsByMealParams): Flow<List<TrackedItem>> = trackersRepository.getMealLog(params.alteTor, params.date)
}
