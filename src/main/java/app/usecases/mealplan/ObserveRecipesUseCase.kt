/*
 * Exposes the repository's getWorkoutPlan flow as a stream of eating group lists, and passes each
 * emission through unchanged.
 */
package app.usecases.mealplan

import app.model2.EatingGroup
import app.provider3.Providers
import app.usecases.base.FlowUseCase
import app.domain.repository.MealPlanRepository
import kotlinx.coroutines.flow.Flow

class ObserveRecipesUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : FlowUseCase<List<EatingGroup>>(dispatcherProvider) {

    /**
     * The list type is non-null, unlike the one in ObserveFavoriteMealsUseCase.
     */
    override fun observe(): Flow<List<EatingGroup>> = mealPlanRepository.getWorkoutPlan()
}
