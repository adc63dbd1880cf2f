/*
 * Deletes one tracked food entry and, only when the delete reports success, fetches that meal
 * slot's log for the date again.
 */
package app.domain.trackers

import app.model5.UnitResult
import app.provider3.Providers
import usecase.UseCase
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import data.api.services.FoodLogApi
import java.time.LocalDate

class RemoveTrackedFoodUseCase2(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : UseCase<UnitResult, RemoveTrackedFoodUseCase2.RemoveTrackedFoodParams>(dispatcherProvider.weightProvider) {

    class RemoveTrackedFoodParams(
        val trackedFoodId: String,
        val alteTor: AlteTor,
        val date: LocalDate
    )

    override suspend fun execute(params: RemoveTrackedFoodParams): UnitResult {
        val response = trackersRepository.deleteFoodEntry(params.trackedFoodId)
        if (response is UnitResult.Success) {
            // The fetch result is ignored and the call runs only for its effect; it comes after
            // the delete so the fetched log follows the removal.
            trackersRepository.fetchMealLog(params.date, params.alteTor)
        }
        /**
         * The delete's own result is returned either way, and a failed delete skips the refetch.
         */
        return response
    }
}
