/*
 * Returns the QuariRix that the meal plan repository's fetchMealsForDay gives for the course id,
 * adding no logic of its own; the dispatcher provider goes to the UseCase base.
 */
package app.usecase.mealplan

import app.model5.QuariRix
import app.provider3.Providers
import app.usecases.base.UseCase
import app.data.repository.MealPlanRepositoryImpl

class FetchCourseStatusUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepositoryImpl
) : UseCase<QuariRix, FetchCourseStatusUseCase.FetchCourseStatusParams>(dispatcherProvider) {

    class FetchCourseStatusParams(val courseId: String)

    override suspend fun execute(params: FetchCourseStatusParams): QuariRix {
        return mealPlanRepository.fetchMealsForDay(params.courseId)
    }
}
