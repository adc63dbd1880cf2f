/*
 * Logs a water amount for a date by passing both to FoodLogApi.fetchDayNutrition, on the
 * weightProvider from Providers. Whatever that call returns is dropped, so callers only get Unit.
 */
package app.domain.trackers

import app.provider3.Providers
import app.model5.Amount
import data.api.services.FoodLogApi
import java.time.LocalDate
import usecase.UseCase

class TrackWaterUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi,
) :
    UseCase<Unit, TrackWaterUseCase.TrackWaterParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: TrackWaterParams) {
        trackersRepository.fetchDayNutrition(params.date, params.amount)
    }

    class TrackWaterParams(val date: LocalDate, val amount: Amount)
}
