package app.usecases.mealplan

import app.domain.meal.MealTiming
import app.provider3.Providers
import app.usecases.base.SuspendUseCase
import app.domain.repository.MealPlanRepository

class GetMealsUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : SuspendUseCase<List<MealTiming>>(dispatcherProvider) {

    /**
     * The user's meal times (reminder id, title, switch, time and meal type) from the server.
     */
    override suspend fun execute() = mealPlanRepository.fetchUserSummary()
}
