package app.usecases.mealplan

import app.meal.Meal
import app.provider3.Providers
import app.usecases.base.SuspendUseCase
import app.domain.repository.MealPlanRepository

class GetMealPlanConfigUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : SuspendUseCase<List<Meal>>(dispatcherProvider) {

    /**
     * Returns the plan's meals (id, name, tracker type) from the repository.
     */
    override suspend fun execute() = mealPlanRepository.fetchFavorites()
}
