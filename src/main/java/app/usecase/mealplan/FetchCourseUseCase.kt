package app.usecase.mealplan

import app.meal.QuariRixDetails
import app.provider3.Providers
import app.usecases.base.UseCase
import app.data.repository.MealPlanRepositoryImpl

class FetchCourseUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepositoryImpl
) : UseCase<QuariRixDetails?, FetchCourseUseCase.FetchCourseParams>(dispatcherProvider) {

    class FetchCourseParams(val courseId: String)

    // The course calculation's details, fetched from the server and stored, as they stand in the plan's slot.
    override suspend fun execute(params: FetchCourseParams): QuariRixDetails? {
        mealPlanRepository.syncMeal(params.courseId)
        return mealPlanRepository.getQuariRixDetails(params.courseId)
    }
}
