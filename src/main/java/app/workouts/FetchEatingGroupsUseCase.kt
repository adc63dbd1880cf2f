/*
 * Calls MealPlanApi.fetchEatingGroups with no parameters and returns nothing to the caller. The
 * base SuspendUseCase receives weightProvider.
 */
package app.workouts

import app.provider3.Providers
import usecase.SuspendUseCase
import data.api.services.MealPlanApi

class FetchEatingGroupsUseCase constructor(
    dispatcherProvider: Providers,
    private val mealPlanRepository: MealPlanApi
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {
    override suspend fun execute() {
        mealPlanRepository.fetchEatingGroups()
    }
}
