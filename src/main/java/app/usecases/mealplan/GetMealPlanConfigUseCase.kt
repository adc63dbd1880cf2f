package app.usecases.mealplan

import app.provider3.Providers
import app.usecases.base.SuspendUseCase
import app.domain.repository.MealPlanRepository

class GetMealPlanConfigUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : SuspendUseCase<Any>(dispatcherProvider) {

    /**
     * Returns the repository's favorites typed as Any.
     */
    override suspend fun execute() = mealPlanRepository.fetchFavorites()
}
