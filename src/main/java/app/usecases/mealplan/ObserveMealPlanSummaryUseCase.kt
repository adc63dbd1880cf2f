/*
 * Exposes the repository's getNutritionGoals flow of meal plan lists unchanged;
 * GetMealPlanStatusUseCase takes the first value of that same flow as a one-shot result.
 */
package app.usecases.mealplan

import app.meal.MealPlan
import app.provider3.Providers
import app.usecases.base.FlowUseCase
import app.domain.repository.MealPlanRepository
import kotlinx.coroutines.flow.Flow

class ObserveMealPlanSummaryUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : FlowUseCase<List<MealPlan>>(dispatcherProvider) {

    override fun observe(): Flow<List<MealPlan>> = mealPlanRepository.getNutritionGoals()
}
