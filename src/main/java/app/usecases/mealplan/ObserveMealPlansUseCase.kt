/*
 * Exposes the repository's getSyncStatus flow as a stream of custom recipe meal lists, with no
 * mapping, filtering or error handling added here.
 */
package app.usecases.mealplan

import app.meal.CustomRecipeMeal
import app.provider3.Providers
import app.usecases.base.FlowUseCase
import app.domain.repository.MealPlanRepository
import kotlinx.coroutines.flow.Flow

class ObserveMealPlansUseCase(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanRepository
) : FlowUseCase<List<CustomRecipeMeal>>(dispatcherProvider) {

    override fun observe(): Flow<List<CustomRecipeMeal>> = mealPlanRepository.getSyncStatus()
}
