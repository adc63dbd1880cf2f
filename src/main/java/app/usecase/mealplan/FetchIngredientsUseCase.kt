/*
 * Reads the RecipeChangeIngredient list for one ingredient id and returns it unchanged. Unlike the
 * other meal plan use cases shown, it depends on the MealPlanRepository interface rather than
 * MealPlanRepositoryImpl.
 */
package app.usecase.mealplan

import app.meal.RecipeChangeIngredient
import app.provider3.Providers
import app.usecases.base.UseCase
import app.domain.repository.MealPlanRepository

class FetchIngredientsUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : UseCase<List<RecipeChangeIngredient>, FetchIngredientsUseCase.FetchIngredientsParams>(dispatcherProvider) {

    class FetchIngredientsParams(val ingredientId: String)

    override suspend fun execute(params: FetchIngredientsParams): List<RecipeChangeIngredient> {
        return mealPlanRepository.getRecipeChangeIngredients(params.ingredientId)
    }
}
