/*
 * Passes the request's recipeId to fetchByKey on the injected MealPlanRepository and returns its
 * Unit result, with weightProvider handed to the UseCase base.
 */
package app.survey.usecase

import app.provider3.Providers
import repository.MealPlanRepository
import usecase.UseCase

class IncrementRecipeShownUseCase(
    dispatcherProvider: Providers,
    private val analyticsRepository: MealPlanRepository
) : UseCase<Unit, IncrementRecipeShownUseCase.Request>(dispatcherProvider.weightProvider) {
    
    class Request(val recipeId: String)

    override suspend fun execute(request: Request) {
        return analyticsRepository.fetchByKey(request.recipeId)
    }
}
