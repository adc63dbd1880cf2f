/*
 * Tracks or untracks a meal plan course by its calculation id through the service's
 * setFoodFavorite call, with the increment flag choosing the direction. After the call returns,
 * the matching counter use case runs and then the DiarySource fetch. The service's CourseNutrition
 * is returned.
 */
package app.domain.trackers

import app.diary.source.DiarySource
import app.model2.CourseNutrition
import app.provider3.Providers
import app.rating.DecrementTrackCounterUseCase
import app.rating.IncrementTrackCounterUseCase
import usecase.UseCase
import data.api.services.FoodLogApi

class TrackMealPlanCourseUseCase(
    dispatcherProvider: Providers,
    private val trackersRepository: FoodLogApi,
    private val rateUsManager: DiarySource,
    private val incrementTrackCounterUseCase: IncrementTrackCounterUseCase,
    private val decrementTrackCounterUseCase: DecrementTrackCounterUseCase
) :
    UseCase<CourseNutrition, TrackMealPlanCourseUseCase.TrackMealPlanCourseParams>(dispatcherProvider.weightProvider) {

    class TrackMealPlanCourseParams(
        val courseCalculationId: String,
        val increment: Boolean
    )

    override suspend fun execute(params: TrackMealPlanCourseParams): CourseNutrition {

        return trackersRepository.setFoodFavorite(params.courseCalculationId, params.increment).also {
            // There is no success check here: the counter changes whenever setFoodFavorite
            // returns. An exception from that call skips both follow-ups.
            if (params.increment) incrementTrackCounterUseCase.execute() else decrementTrackCounterUseCase.execute()
            rateUsManager.fetch()
        }
    }
}
