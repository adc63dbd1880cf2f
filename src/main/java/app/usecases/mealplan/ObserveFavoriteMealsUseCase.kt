/*
 * Exposes the repository's getUserPreferences flow as a nullable list of favorite meals, so
 * collectors must handle a null emission.
 */
package app.usecases.mealplan

import app.meal.FavoriteMeal
import app.provider3.Providers
import app.usecases.base.FlowUseCase
import app.domain.repository.MealPlanRepository
import kotlinx.coroutines.flow.Flow

class ObserveFavoriteMealsUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : FlowUseCase<List<FavoriteMeal>?>(dispatcherProvider) {

    /**
     * The flow is returned as is, with no mapping or filtering.
     */
    override fun observe(): Flow<List<FavoriteMeal>?> = mealPlanRepository.getUserPreferences()
}
