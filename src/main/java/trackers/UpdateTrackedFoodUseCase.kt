package trackers

import app.model5.UnitResult
import app.provider3.Providers
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import data.api.services.FoodLogApi
import java.time.LocalDate
import usecase.UseCase

class UpdateTrackedFoodUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi
) : UseCase<UnitResult, UpdateTrackedFoodUseCase.UpdateTrackedFoodParams>(dispatcherProvider.weightProvider) {

    class UpdateTrackedFoodParams(
        val alteTor: AlteTor,
        val trackedFood: TrackedItem,
        val date: LocalDate
    )

    /**
     * Saves the edited entry; like a removal, the meal log of that date and eating type is
     * re-fetched only when the save succeeded.
     */
    override suspend fun execute(params: UpdateTrackedFoodParams): UnitResult {
        val response = trackersRepository.saveFoodEntry(params.alteTor, params.trackedFood, params.date)
        if (response is UnitResult.Success) {
            trackersRepository.fetchMealLog(params.date, params.alteTor)
        }
        return response
    }
}
