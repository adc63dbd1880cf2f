/*
 * Records a food entry for one day by passing the params' AlteTor, tracked item and date to
 * FoodLogApi.saveFoodEntry and returning its UnitResult unchanged. The work runs on the
 * weightProvider that Providers hands to the UseCase base.
 */
package app.domain.trackers

import app.provider3.Providers
import app.model5.UnitResult
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import data.api.services.FoodLogApi
import java.time.LocalDate
import usecase.UseCase

class TrackFoodUseCase2(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi,
) :
    UseCase<UnitResult, TrackFoodUseCase2.TrackFoodParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: TrackFoodParams): UnitResult {
        return trackersRepository.saveFoodEntry(
            alteTor = params.alteTor,
            food = params.food,
            date = params.date,
        )
    }

    /**
     * A plain holder rather than a data class, so it has no generated equals or copy.
     */
    class TrackFoodParams(
        val alteTor: AlteTor,
        val food: TrackedItem,
        val date: LocalDate,
    )
}
