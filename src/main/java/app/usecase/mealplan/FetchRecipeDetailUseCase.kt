/*
 * Asks the meal plan repository to sync the meal for a course id and returns nothing. Any result
 * must be read separately, as FetchCourseUseCase does with getQuariRixDetails after the same
 * syncMeal call.
 */
package app.usecase.mealplan

import app.provider3.Providers
import app.usecases.base.UseCase
import app.data.repository.MealPlanRepositoryImpl

class FetchRecipeDetailUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepositoryImpl
) : UseCase<Unit, FetchRecipeDetailUseCase.FetchRecipeDetailParams>(dispatcherProvider) {

    class FetchRecipeDetailParams(val courseId: String)

    override suspend fun execute(params: FetchRecipeDetailParams) {
        mealPlanRepository.syncMeal(params.courseId)
    }
}
