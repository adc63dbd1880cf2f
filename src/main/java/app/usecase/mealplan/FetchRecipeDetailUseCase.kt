package app.usecase.mealplan

import app.provider3.Providers
import app.usecases.base.UseCase
import data.api.services.UniwellApi

class FetchRecipeDetailUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: UniwellApi
) : UseCase<Unit, FetchRecipeDetailUseCase.FetchRecipeDetailParams>(dispatcherProvider) {

    class FetchRecipeDetailParams(val courseId: String)

    override suspend fun execute(params: FetchRecipeDetailParams) {
        mealPlanRepository.fetchCourse(params.courseId)
    }
}
