package app.usecase.mealplan

import app.meal.QuariRixDetails
import app.provider3.Providers
import app.usecases.base.UseCase
import data.api.services.UniwellApi

class FetchCourseUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: UniwellApi
) : UseCase<QuariRixDetails, FetchCourseUseCase.FetchCourseParams>(dispatcherProvider) {

    class FetchCourseParams(val courseId: String)

    override suspend fun execute(params: FetchCourseParams): QuariRixDetails {
        return mealPlanRepository.fetchMeasurements(params.courseId)
    }
}
