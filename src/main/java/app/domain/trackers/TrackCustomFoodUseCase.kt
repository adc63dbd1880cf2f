/*
 * Adds a custom food serving to the log for a date and picks the service call by meal slot.
 * ExtraMeal goes to syncMealLog, and every other slot goes to fetchMealEntries with the slot
 * passed along. The TrackedFoodRecord from either call is returned unchanged.
 */
package app.domain.trackers

import app.model5.FoodSource
import app.provider3.Providers
import usecase.UseCase
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import data.api.services.FoodLogApi
import java.time.LocalDate
import tracker.food.models.ServingSummary
import tracker.food.models.TrackedFoodRecord

class TrackCustomFoodUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : UseCase<TrackedFoodRecord, TrackCustomFoodUseCase.TrackCustomFoodParams>(dispatcherProvider.weightProvider) {

    class TrackCustomFoodParams(
        val date: LocalDate,
        val alteTor: AlteTor,
        val customFood: ServingSummary,
        val sourceType: FoodSource
    )

    override suspend fun execute(params: TrackCustomFoodParams): TrackedFoodRecord {
        return if ((params.alteTor == AlteTor.ExtraMeal))
            /**
             * syncMealLog receives no AlteTor; reaching this branch already means the slot is
             * ExtraMeal.
             */
            trackersRepository.syncMealLog(
                params.date,
                params.customFood,
                params.sourceType
            )
        else trackersRepository.fetchMealEntries(
            params.date,
            params.alteTor,
            params.customFood,
            params.sourceType
        )
    }
}
