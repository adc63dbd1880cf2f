package app.usecases.mealplan

import app.provider3.Providers
import app.usecases.base.SuspendUseCase
import app.domain.repository.MealPlanRepository

class GetMealsUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : SuspendUseCase<Any>(dispatcherProvider) {

    /**
     * Result type is Any, so callers must cast the weight history value.
     */
    override suspend fun execute() = mealPlanRepository.fetchWeightHistory()
}
