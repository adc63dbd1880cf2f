/*
 * Logs a tracked item to a meal slot on a date. ExtraMeal entries go to fetchDailyTotals and
 * return its result with no further work. Other slots are written with updateFoodEntry. On
 * success, the DiarySource is fetched, the track counter goes up and the slot's meal log for that
 * date is fetched again. The write's result is returned in every case.
 */
package app.domain.trackers

import app.model5.Result
import app.provider3.Providers
import app.rating.IncrementTrackCounterUseCase
import app.diary.source.DiarySource
import usecase.UseCase
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.domain.models.trackers.TrackedItem
import data.api.services.FoodLogApi
import java.time.LocalDate
import tracker.food.models.TrackedFoodRecord

class TrackFoodUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi,
    private val rateUsManager: DiarySource,
    private val incrementTrackCounterUseCase: IncrementTrackCounterUseCase
) : UseCase<Result<TrackedFoodRecord>, TrackFoodUseCase.TrackFoodParams>(dispatcherProvider.weightProvider) {

    class TrackFoodParams(
        val alteTor: AlteTor,
        val food: TrackedItem,
        val date: LocalDate
    )

    override suspend fun execute(params: TrackFoodParams): Result<TrackedFoodRecord> {
        // Extra meals are tracked without the follow-up updates
        if (params.alteTor == AlteTor.ExtraMeal) return trackersRepository.fetchDailyTotals(params.date, params.food)

        return trackersRepository.updateFoodEntry(params.alteTor, params.food, params.date).also {
            // A failed write skips all three follow-ups, so the counter only rises after
            // successful tracks.
            if(it is Result.Success) {
                rateUsManager.fetch()
                incrementTrackCounterUseCase.execute()

                trackersRepository.fetchMealLog(params.date, params.alteTor)
            }
        }
    }
}
