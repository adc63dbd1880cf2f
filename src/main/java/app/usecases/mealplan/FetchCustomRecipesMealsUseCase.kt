/*
 * Triggers the meal plan repository's fetchPantry with no parameters and returns Unit, so callers
 * get no data back from execute.
 */
package app.usecases.mealplan

import app.provider3.Providers
import app.usecases.base.SuspendUseCase
import app.domain.repository.MealPlanRepository

class FetchCustomRecipesMealsUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : SuspendUseCase<Unit>(dispatcherProvider) {

    override suspend fun execute() {
        mealPlanRepository.fetchPantry()
    }
}
