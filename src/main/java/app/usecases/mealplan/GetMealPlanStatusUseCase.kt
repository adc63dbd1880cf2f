package app.usecases.mealplan

import app.provider3.Providers
import app.usecases.base.SuspendUseCase
import app.domain.repository.MealPlanRepository
import app.meal.MealPlan
import kotlinx.coroutines.flow.first

class GetMealPlanStatusUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : SuspendUseCase<List<MealPlan>>(dispatcherProvider) {

    /**
     * One read of the user's meal plans: the current value of the summary flow that
     * ObserveMealPlanSummaryUseCase observes.
     */
    override suspend fun execute(): List<MealPlan> = mealPlanRepository.getNutritionGoals().first()
}
